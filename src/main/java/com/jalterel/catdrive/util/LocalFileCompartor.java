/*
 * Sorts files for display. Null entries come first and folders come before plain files. Within
 * each group, names are converted with PinyinUtils.ccs2Pinyin and compared ignoring case, so
 * Chinese names fall among Latin ones by their pinyin spelling.
 */
package com.jalterel.catdrive.util;

import com.jalterel.catdrive.utils.PinyinUtils;

import java.io.File;
import java.util.Comparator;

public class LocalFileCompartor implements Comparator<File> {

    @Override
    public int compare(File lhs, File rhs) {
        if (lhs == null || rhs == null) {
            return lhs == null ? -1 : 1;
        } else {
            if (lhs.isDirectory() && rhs.isDirectory()) {
                return compares(lhs.getName(),rhs.getName());
            } else if (lhs.isDirectory() && !rhs.isDirectory()) {
                return -1;
            } else if (rhs.isDirectory() && !lhs.isDirectory()) {
                return 1;
            } else {
                return compares(lhs.getName(),rhs.getName());
            }
        }
    }
    private int compares(String lhs,String rhs){
        return PinyinUtils.ccs2Pinyin(lhs).compareToIgnoreCase(PinyinUtils.ccs2Pinyin(rhs));
    }
}

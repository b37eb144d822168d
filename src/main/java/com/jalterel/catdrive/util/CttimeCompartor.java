/*
 * Sorts BeanFile items newest first by comparing the second item's creation time against the
 * first's.
 */
package com.jalterel.catdrive.util;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.Compareutils;

import java.util.Comparator;

/**
 * 日期降序排序
 */

public class CttimeCompartor implements Comparator<BeanFile> {
    @Override
    public int compare(BeanFile arg0, BeanFile arg1) {
        return Compareutils.LongCompare(arg1.getCtRealTime(), arg0.getCtRealTime());
    }
}

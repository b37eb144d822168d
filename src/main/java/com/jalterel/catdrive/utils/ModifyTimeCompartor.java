/*
 * Orders BeanFile objects by their time value, passing the second file before the first to
 * Compareutils.LongCompare.
 */
package com.jalterel.catdrive.utils;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.Comparator;

/**
 * 按修改时间倒序排列
 */
public class ModifyTimeCompartor implements Comparator<BeanFile> {

    @Override
    public int compare(BeanFile o1, BeanFile o2) {
        return Compareutils.LongCompare(o2.getTime(), o1.getTime());
    }
}

/*
 * Sorts BeanFile items by time, larger first, by passing the arguments to Compareutils.LongCompare
 * in reverse order.
 */
package com.jalterel.catdrive.utils;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.Comparator;

public class CatDiskBeanFileCompartor implements Comparator<BeanFile> {
    @Override
    public int compare(BeanFile o1, BeanFile o2) {
        // If either side is null, the pair compares as equal and keeps its relative order.
        if (o1 != null && o2 != null) {
            return Compareutils.LongCompare(o2.getTime(), o1.getTime());//大的在前
        }
        return 0;
    }
}

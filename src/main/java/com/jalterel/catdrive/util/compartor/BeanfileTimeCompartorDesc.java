/*
 * Same ordering as BeanFileUploadTimeCompartor: udtime newest first, from passing o2 before o1 to
 * Compareutils.LongCompare.
 */
package com.jalterel.catdrive.util.compartor;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.Compareutils;

import java.util.Comparator;

/**
 * 任务按加入时间降序排序，最新的在前
 */
public class BeanfileTimeCompartorDesc implements Comparator<BeanFile> {
    @Override
    public int compare(BeanFile o1, BeanFile o2) {
        return Compareutils.LongCompare(o2.getUdtime(), o1.getUdtime());
    }
}

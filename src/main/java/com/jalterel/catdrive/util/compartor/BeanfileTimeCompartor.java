/*
 * Orders files by udtime oldest first by passing o1 then o2 to Compareutils.LongCompare;
 * BeanfileTimeCompartorDesc swaps them.
 */
package com.jalterel.catdrive.util.compartor;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.Compareutils;

import java.util.Comparator;

/**
 * 任务按加入时间升序排序（udtime 为任务加入时间，秒）
 */
public class BeanfileTimeCompartor implements Comparator<BeanFile> {
    @Override
    public int compare(BeanFile o1, BeanFile o2) {
        return Compareutils.LongCompare(o1.getUdtime(), o2.getUdtime());
    }
}

/*
 * Orders files by udtime newest first by passing o2 before o1 to Compareutils.LongCompare, the
 * reverse of BeanfileTimeCompartor.
 */
package com.jalterel.catdrive.util.compartor;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.Compareutils;

import java.util.Comparator;

/**
 * 按上传时间倒序排列，最新上传的在前
 */
public class BeanFileUploadTimeCompartor implements Comparator<BeanFile> {
    @Override
    public int compare(BeanFile o1, BeanFile o2) {
        return Compareutils.LongCompare(o2.getUdtime(), o1.getUdtime());
    }
}

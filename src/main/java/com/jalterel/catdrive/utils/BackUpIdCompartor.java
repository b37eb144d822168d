/*
 * Orders BeanFile objects by system id, highest first; a null on either side compares as equal.
 */
package com.jalterel.catdrive.utils;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.Comparator;

public class BackUpIdCompartor implements Comparator<BeanFile> {
    @Override
    public int compare(BeanFile lhs, BeanFile rhs) {

        if (lhs != null && rhs != null) {

            // The arguments are swapped: compare(id 9, id 4) returns -1, which puts 9 first.
            return Compareutils.LongCompare(rhs.getSysTemId(), lhs.getSysTemId());
        }
        return 0;
    }
}

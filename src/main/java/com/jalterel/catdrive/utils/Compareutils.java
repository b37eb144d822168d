/*
 * Compares longs in a way that also works on older API levels, and orders BeanFile objects by
 * ctRealTime ascending, breaking ties by id descending.
 */
package com.jalterel.catdrive.utils;

import android.os.Build;

import com.jalterel.catdrive.projo.BeanFile;

public class Compareutils {
    // 兼容
    public static int LongCompare(long x, long y) {

        // Both branches give a result of the same sign; Long.compare is used from KITKAT on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            return Long.compare(x, y);

        } else {

            //大于返回1

            if (x < y) {
                return -1;

            } else if (x == y) {

                return 0;
            }

            return 1;
        }
    }

    public static int compare(BeanFile lhs, BeanFile rhs) {

        if (lhs.getCtRealTime() < rhs.getCtRealTime()) {
            return -1;
        } else if (lhs.getCtRealTime() == rhs.getCtRealTime()) {
            // The arguments are swapped: equal times with ids 3 and 7 give 1, so id 7 sorts first.
            return Compareutils.LongCompare(rhs.getId(), lhs.getId());
        }
        return 1;
    }
}

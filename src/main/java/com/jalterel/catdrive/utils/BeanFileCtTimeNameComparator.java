/*
 * Orders BeanFile objects by cttime, newest first, and breaks ties by name in ascending order. If
 * either side is null, or lhs has the smaller cttime, it returns 1.
 */
package com.jalterel.catdrive.utils;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.Comparator;

public class BeanFileCtTimeNameComparator implements Comparator<BeanFile> {
    @Override
    public int compare(BeanFile lhs, BeanFile rhs) {

        if (lhs != null && rhs != null && lhs.getCttime() >= rhs.getCttime()){

            if (lhs.getCttime() == rhs.getCttime()) {

                return lhs.getName().compareTo(rhs.getName());

            } else {

                return -1;

            }

        }else {

            return 1;

        }
    }
}

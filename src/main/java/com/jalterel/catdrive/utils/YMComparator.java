/*
 * Orders GridItem objects by getTimeMill, giving the reverse of Compareutils.LongCompare's order,
 * because the second item's time is passed as the first argument.
 */
package com.jalterel.catdrive.utils;

import com.jalterel.catdrive.projo.GridItem;

import java.util.Comparator;

public class YMComparator implements Comparator<GridItem> {

    @Override
    public int compare(GridItem first, GridItem second) {
        return Compareutils.LongCompare(second.getTimeMill(),first.getTimeMill());
    }

}

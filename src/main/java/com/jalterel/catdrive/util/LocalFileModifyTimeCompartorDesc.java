/*
 * Sorts files newest first by passing rhs and lhs to the long comparison in swapped order.
 */
package com.jalterel.catdrive.util;

import com.jalterel.catdrive.utils.Compareutils;

import java.io.File;
import java.util.Comparator;

public class LocalFileModifyTimeCompartorDesc implements Comparator<File> {

    @Override
    public int compare(File lhs, File rhs) {
        return Compareutils.LongCompare(rhs.lastModified(), lhs.lastModified());
    }
}

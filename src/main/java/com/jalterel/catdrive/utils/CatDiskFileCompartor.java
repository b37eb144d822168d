/*
 * Sorts files by last-modified time, larger first, by passing the arguments to LongCompare in
 * reverse order.
 */
package com.jalterel.catdrive.utils;

import java.io.File;
import java.util.Comparator;

public class CatDiskFileCompartor implements Comparator<File> {
    @Override
    public int compare(File o1, File o2) {
        return Compareutils.LongCompare(o2.lastModified(), o1.lastModified());
    }
}

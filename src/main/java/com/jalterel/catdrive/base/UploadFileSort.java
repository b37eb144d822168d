/*
 * Orders files by the number in their names between the last "*-" and the last "."; when a name
 * can't be parsed, it falls back to last-modified time.
 */
package com.jalterel.catdrive.base;

import com.jalterel.catdrive.utils.Compareutils;

import java.io.File;
import java.util.Comparator;

public class UploadFileSort implements Comparator<File> {
    @Override
    public int compare(File o1, File o2) {
        int i = 0;
        try {
            String s1 = o1.getName();
            String s2 = o2.getName();
            // For example, "img*-3.jpg" against "img*-12.jpg" gives 3 - 12 = -9, so the first
            // sorts earlier; a missing "." or non-numeric text goes to the catch.
            i = Integer.parseInt(s1.substring(s1.lastIndexOf("*-")+"*-".length(), s1.lastIndexOf(".")))
                    - Integer.parseInt(s2.substring(s2.lastIndexOf("*-")+"*-".length(), s2.lastIndexOf(".")));
            return i;
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            long s1time=o1.lastModified();
            long s2time=o2.lastModified();
            i= Compareutils.LongCompare(s1time,s2time);
        }

        return i;
    }
}

/*
 * Orders files by compareName ignoring case, falling back to the plain name for any file whose
 * compareName is null, so one file's compareName may be compared with another's plain name.
 */
package com.jalterel.catdrive.util.compartor;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.Comparator;

/**
 * 按名称升序排列，比较拼音名（compareName），忽略大小写
 */
public class BeanFileNameComparatorAsc implements Comparator<BeanFile> {
    @Override
    public int compare(BeanFile o1, BeanFile o2) {
        String name1 = o1.getCompareName() != null ? o1.getCompareName() : o1.getName();
        String name2 = o2.getCompareName() != null ? o2.getCompareName() : o2.getName();
        return name1.compareToIgnoreCase(name2);
    }
}

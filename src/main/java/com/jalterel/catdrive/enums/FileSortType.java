/*
 * Maps a stored numeric sort id to a sort mode that carries an icon resource, a label resource and
 * a comparator over BeanFile. A static map filled from values() at class load backs fromId, which
 * falls back to udTime for unknown ids.
 */
package com.jalterel.catdrive.enums;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.compartor.BeanFileNameComparatorAsc;
import com.jalterel.catdrive.util.compartor.BeanFileUploadTimeCompartor;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public enum FileSortType {
    udTime(0, R.mipmap.icon_main_sort_time, R.string.sorder_by_udtime, new BeanFileUploadTimeCompartor()),
    fileName(1, R.mipmap.icon_main_sort_name, R.string.sorder_by_name, new BeanFileNameComparatorAsc()),
    /**
     * total has no icon, label or comparator, so getComparator returns null for it.
     */
    total(2, 0, 0, null);
    private static final Map<Integer, FileSortType> content2DeptType = new HashMap<Integer, FileSortType>();

    static {
        FileSortType[] depts = values();
        for (FileSortType dept : depts) {
            content2DeptType.put(dept.getId(), dept);
        }
    }

    public static FileSortType fromId(int contentId) {
        // Example: fromId(1) gives fileName, while fromId(7) finds no entry and gives udTime.
        return content2DeptType.get(contentId) == null ? FileSortType.udTime : content2DeptType.get(contentId);
    }
    private int id;
    private int resId;
    private int descId;
    private Comparator<BeanFile> comparator;

    FileSortType(int id, int resId, int descId, Comparator<BeanFile> comparator) {
        this.id = id;
        this.resId = resId;
        this.descId = descId;
        this.comparator = comparator;
    }

    public Comparator<BeanFile> getComparator() {
        return comparator;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public int getDescId() {
        return descId;
    }
}

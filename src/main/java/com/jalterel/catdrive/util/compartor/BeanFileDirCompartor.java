/*
 * Orders files so every directory comes before every non-directory, then within each group by the
 * names after PinyinUtils.ccs2Pinyin conversion, compared ignoring case.
 */
package com.jalterel.catdrive.util.compartor;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.PinyinUtils;

import java.util.Comparator;

/**
 * 文件夹在前，再按名称（拼音）升序排列，忽略大小写
 */
public class BeanFileDirCompartor implements Comparator<BeanFile> {
    @Override
    public int compare(BeanFile o1, BeanFile o2) {
        if (o1.isDirectory() != o2.isDirectory()) {
            return o1.isDirectory() ? -1 : 1;
        }
        // Both names are converted again on every comparison.
        return PinyinUtils.ccs2Pinyin(o1.getName()).compareToIgnoreCase(PinyinUtils.ccs2Pinyin(o2.getName()));
    }
}

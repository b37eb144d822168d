/*
 * Carries a tag and a list of files to restore. getRestorePicBeanList filters that list down to
 * the entries whose type is "pic".
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.ArrayList;
import java.util.List;

public class RestoreMessage {
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<BeanFile> getRestoreBeanList() {
        return restoreBeanList;
    }

    // 只取图片类型
    public List<BeanFile> getRestorePicBeanList() {
        // A new list is built on every call, so filtering never changes restoreBeanList.
        List<BeanFile> picList = new ArrayList<>();
        // A null or empty source list returns an empty list instead of null.
        if (restoreBeanList == null || restoreBeanList.size() <= 0) {
            return picList;
        }
        for (BeanFile file : restoreBeanList) {
            // The match is exact and case-sensitive. Each element and its getType() result must be
            // non-null, because equals is called on the type.
            if (file.getType().equals("pic")) {
                picList.add(file);
            }
        }
        return picList;
    }

    public void setRestoreBeanList(List<BeanFile> restoreBeanList) {
        this.restoreBeanList = restoreBeanList;
    }

    private String tag;
    private List<BeanFile> restoreBeanList;

    @Override
    public String toString() {
        return "RestoreMessage{" +
                "tag='" + tag + '\'' +
                ", restoreBeanList=" + restoreBeanList +
                '}';
    }
}

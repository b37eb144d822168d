/*
 * Holds the state of one batch upload: a tag, a total count, the files queued, the files that
 * succeeded, the failed entries as strings, and the file now in progress. getAllUploadMap and
 * getAllSuccessMap group the queued and successful files by each file's getDir() value.
 * setAllUploadList stores clones in a list of its own. Every other setter keeps the reference it
 * is given.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadMessage {
    private String tag;
    /**
     * Set on its own and never worked out from allUploadList, so it can differ from that list's
     * size.
     */
    private int allUploadCount;
    private List<String> failList;
    private List<BeanFile> allUploadList;
    private List<BeanFile> successList;
    private BeanFile currentUpLoadFile;


    public int getAllUploadCount() {
        return allUploadCount;
    }

    public void setAllUploadCount(int allUploadCount) {
        this.allUploadCount = allUploadCount;
    }


    /**
     * Builds a new map on each call, keyed by getDir(), with files kept in list order. For
     * example, a and b in dir X and c in dir Y give {X:[a,b], Y:[c]}. A null or empty list gives
     * an empty map, never null.
     */
    public HashMap<String, List<BeanFile>> getAllUploadMap() {
        final HashMap<String, List<BeanFile>> uploadMap = new HashMap<>();
        if (allUploadList != null && allUploadList.size() != 0) {

            for (BeanFile bean : allUploadList) {
                if (uploadMap.containsKey(bean.getDir())) {
                    uploadMap.get(bean.getDir()).add(bean);
                } else {
                    List<BeanFile> chilidList = new ArrayList<>();
                    chilidList.add(bean);
                    uploadMap.put(bean.getDir(), chilidList);
                }
            }
        }
        return uploadMap;
    }

    /**
     * Groups successList the same way getAllUploadMap groups the queued files, and returns an
     * empty map when successList is null or empty.
     */
    public HashMap<String, List<BeanFile>> getAllSuccessMap() {
        final HashMap<String, List<BeanFile>> uploadMap = new HashMap<>();
        if (successList != null && successList.size() != 0) {

            for (BeanFile bean : successList) {
                if (uploadMap.containsKey(bean.getDir())) {
                    uploadMap.get(bean.getDir()).add(bean);
                } else {
                    List<BeanFile> chilidList = new ArrayList<>();
                    chilidList.add(bean);
                    uploadMap.put(bean.getDir(), chilidList);
                }
            }
        }
        return uploadMap;
    }


    public List<BeanFile> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<BeanFile> successList) {
        this.successList = successList;
    }

    public List<String> getFailList() {
        return failList;
    }


    public void setFailList(List<String> failList) {
        this.failList = failList;
    }

    public List<BeanFile> getAllUploadList() {
        return allUploadList;
    }

    public void setAllUploadList(List<BeanFile> allUploadList) {
        // A fresh list means that later adds or removes on the caller's list do not change this
        // one. The argument must not be null, because the loop iterates it directly.
        this.allUploadList = new ArrayList<>();
        for (BeanFile beanFile : allUploadList) {
            this.allUploadList.add(beanFile.clone());
        }
    }

    public BeanFile getCurrentUpLoadFile() {
        return currentUpLoadFile;
    }

    public void setCurrentUpLoadFile(BeanFile currentUpLoadFile) {
        this.currentUpLoadFile = currentUpLoadFile;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Shows only the tag, the count and the current file; the three lists are left out.
        return "UploadMessage{" +
                "tag='" + tag +
                ", allUploadCount=" + allUploadCount +
                ", currentUpLoadFile=" + currentUpLoadFile +
                '}';
    }
}

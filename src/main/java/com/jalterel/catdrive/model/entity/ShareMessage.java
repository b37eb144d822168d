/*
 * Carries the result of share and unshare actions between screens. It holds a tag, a pid, the file
 * being handled, the files that were shared or failed, cancelled share records and the paths whose
 * share was removed. Only getCancelList replaces null with an empty list; every other getter
 * returns its field exactly as set. getSuccessMap groups the shared files by their pid.
 */
package com.jalterel.catdrive.model.entity;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @decrpt     数据传递接受成功和失败文件的列表，
 * 需要注册和反注册 文件分享和删除分享
 */
public class ShareMessage {
    private String tag = "";
    private String pid = "";
    private BeanFile currentFile;//单个文件
    private List<BeanFile> allList;//删除分享5个文件
    private List<BeanFile> successList;//分享成功文件列表
    private List<String> failList;//分享失败文件列表
    private List<SItem> cancelList;//取消文件列表 pid和index
    private List<String> delShareSuccessPaths;//点击确定取消分享的path 多选返回到首页

    public List<SItem> getCancelList() {
        // When no list is set, a new empty list is returned each time, so adding to it does not
        // store anything in the message.
        return cancelList == null ? new ArrayList<>() : cancelList;
    }

    public void setCancelList(List<SItem> cancelList) {
        this.cancelList = cancelList;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


    public List<String> getDelShareSuccessPaths() {
        return delShareSuccessPaths;
    }

    public void setDelShareSuccessPaths(List<String> delShareSuccessPaths) {
        this.delShareSuccessPaths = delShareSuccessPaths;
    }

    public List<BeanFile> getSuccessList() {
        return successList;
    }

    /**
     * This returns null, not an empty map, when there are no successful files. Example: files a
     * with pid "1", b with pid "2" and c with pid "1" give {"1": [a, c], "2": [b]}, with each file
     * kept in list order. The lists are newly built, so successList itself is not changed.
     */
    public HashMap<String, List<BeanFile>> getSuccessMap() {
        if (successList == null || successList.size() == 0) return null;
        HashMap<String, List<BeanFile>> map = new HashMap<>();
        for (BeanFile beanFile : successList) {
            List<BeanFile> beanFiles = null;
            String pid = beanFile.getPid();
            if (map.containsKey(pid)) {
                beanFiles = map.get(pid);
                beanFiles.add(beanFile);
            } else {
                beanFiles = new ArrayList<>();
                beanFiles.add(beanFile);
            }
            // For a pid already in the map, this puts back the same list that was just added to,
            // so the entry is unchanged.
            map.put(pid, beanFiles);
        }
        return map;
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


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BeanFile getCurrentFile() {
        return currentFile;
    }

    public void setCurrentFile(BeanFile currentFile) {
        this.currentFile = currentFile;
    }

    public List<BeanFile> getAllList() {
        return allList;
    }

    public void setAllList(List<BeanFile> allList) {
        this.allList = allList;
    }

    @Override
    public String toString() {
        return "ShareMessage{" +
                "tag='" + tag + '\'' +
                ", currentFile=" + currentFile +
                ", allList=" + allList +
                ", successList=" + successList +
                ", failList=" + failList +
                '}';
    }
}

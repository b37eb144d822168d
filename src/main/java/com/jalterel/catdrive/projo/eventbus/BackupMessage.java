/*
 * Reports the progress of an upload-based backup. It holds the success count, the current index
 * and the total count, a flag that backup is still running, lists of succeeded, failed and all
 * uploaded files, the file being uploaded and a tag naming the kind of message. Senders fill it
 * through setters, and receivers read it back through getters.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

public class BackupMessage {

    public int getUploadSuccessCount() {
        return uploadSuccessCount;
    }

    public void setUploadSuccessCount(int uploadSuccessCount) {
        this.uploadSuccessCount = uploadSuccessCount;
    }

    private int uploadSuccessCount; //当前上传成功数

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    private int currIndex; //当前上传位置

    public boolean isBackUpIng() {
        return isBackUpIng;
    }

    public void setBackUpIng(boolean backUpIng) {
        isBackUpIng = backUpIng;
    }

    private boolean isBackUpIng; //是否还在备份中

    public int getAllUploadCount() {
        return allUploadCount;
    }

    public void setAllUploadCount(int allUploadCount) {
        this.allUploadCount = allUploadCount;
    }

    private int allUploadCount; //上传总数

    /**
     * Every call writes the whole success list to the error log before returning it, so repeated
     * reads repeat the log line.
     */
    public List<BeanFile> getSuccessList() {
        LogUtils.LogE("backup success:" + successList);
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
        this.allUploadList = allUploadList;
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

    /**
     * Holds BeanFile objects, while failList holds only strings, so a failed entry carries less
     * information than a successful one.
     */
    private List<BeanFile> successList;

    private List<String> failList;

    private List<BeanFile> allUploadList; //所有上传的集合

    private BeanFile currentUpLoadFile; //当前在上传的item

    private String tag; // 发消息类别

    @Override
    public String toString() {
        // uploadSuccessCount is not included in the printed text.
        return "BackupMessage{" +
                "successList=" + successList +
                ", failList=" + failList +
                ", allUploadList=" + allUploadList +
                ", currentUpLoadFile=" + currentUpLoadFile +
                ", tag='" + tag + '\'' +
                ", allUploadCount=" + allUploadCount +
                ", isBackUpIng=" + isBackUpIng +
                ", currIndex=" + currIndex +
                '}';
    }
}

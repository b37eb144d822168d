/*
 * Holds the mutable state of one download: what to fetch, where it lands, how far it has got and
 * its state. DownloadManager creates these entries and looks them up by taskKey. DownloadTask
 * updates them from a worker thread, and listeners read them on the main thread.
 */
package com.jalterel.catdrive.network.okserver.download;

import com.jalterel.catdrive.network.okserver.listener.DownloadListener;
import com.lzy.okgo.request.BaseRequest;

/**
 * 一个下载任务的状态：以 taskKey 区分，state 取 DownloadManager 的常量
 */
public class DownloadInfo {

    private String taskKey;
    private String fileName;
    private String targetFolder;
    /**
     * Set by DownloadTask when it starts running, as the folder joined with fileName; it is null
     * before the first run, which is why removal checks it before deleting.
     */
    private String targetPath;
    private BaseRequest request;
    /**
     * -1 when the server sent no content length, and 0 after a restart until the next response
     * arrives.
     */
    private long totalLength;
    /**
     * Bytes already on disk; a resume starts its Range header here only if the file length still
     * matches.
     */
    private long downloadLength;
    private float progress;//0 到 1
    private long networkSpeed;//字节/秒
    private int state = DownloadManager.NONE;
    private DownloadListener listener;
    /**
     * The newest task made for this entry; older tasks compare themselves with it and stay silent
     * once they have been replaced.
     */
    private DownloadTask task;

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public void setRequest(BaseRequest request) {
        this.request = request;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        listener = null;
    }

    public DownloadTask getTask() {
        return task;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }
}

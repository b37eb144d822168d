/*
 * Holds the changing state of one upload. Its UploadTask writes it on the worker thread, and the
 * listener reads it on the main thread. currentChunk and uploadLength record how far the server
 * has confirmed, so a new task built on the same object resumes from there. task names the one
 * task that is allowed to report on it.
 */
package com.jalterel.catdrive.network.okserver.upload;

import com.jalterel.catdrive.network.okserver.listener.UploadListener;

/**
 * 一个上传任务的状态：以 taskKey 区分，state 取 UploadManager 的常量；文件按 4 MiB 分块上传。
 */
public class UploadInfo {

    private String taskKey;
    private String localPath;
    private String fileNmae;
    private int chunkCount;
    /**
     * Index of the next chunk to send; the task moves it forward only after a chunk's reply has
     * been parsed without error.
     */
    private int currentChunk;
    private long totalLength;
    /**
     * Bytes confirmed so far, capped at totalLength; for example, 2 confirmed chunks of a
     * 10,000,000-byte file give 8,388,608.
     */
    private long uploadLength;
    private float progress;//0 到 1
    private long networkSpeed;//字节/秒
    private int state;
    /**
     * Every callback first checks that this still points at the posting task, so setting a new
     * task silences the old one.
     */
    private UploadTask task;
    private UploadListener listener;

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setFileNmae(String fileNmae) {
        this.fileNmae = fileNmae;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public void setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
    }

    public int getCurrentChunk() {
        return currentChunk;
    }

    public void setCurrentChunk(int currentChunk) {
        this.currentChunk = currentChunk;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getUploadLength() {
        return uploadLength;
    }

    public void setUploadLength(long uploadLength) {
        this.uploadLength = uploadLength;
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

    public UploadTask getTask() {
        return task;
    }

    public void setTask(UploadTask task) {
        this.task = task;
    }

    public UploadListener getListener() {
        return listener;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the task posts after this find null and are dropped.
     */
    public void removeListener() {
        listener = null;
    }
}

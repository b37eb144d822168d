/*
 * Callbacks that DownloadTask posts for one entry; every state change other than finish and error
 * goes to onProgress.
 */
package com.jalterel.catdrive.network.okserver.listener;

import com.jalterel.catdrive.network.okserver.download.DownloadInfo;

/**
 * 下载回调，均在主线程调用
 */
public abstract class DownloadListener {

    /**
     * 状态或进度变化（等待、下载中、暂停、停止）
     */
    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    /**
     * e is null for HTTP failures and set only when an IOException caused the error.
     */
    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);
}

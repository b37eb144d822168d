/*
 * Upload callbacks with empty defaults, so subclasses override only what they need; only
 * parseNetworkResponse must be implemented.
 */
package com.jalterel.catdrive.network.okserver.listener;

import com.jalterel.catdrive.network.okserver.upload.UploadInfo;

/**
 * 上传回调，均在主线程调用；T 为最后一块上传成功后服务器返回的数据
 */
public abstract class UploadListener<T> {

    /**
     * 状态或进度变化（等待、上传中、暂停、停止）
     */
    public void onProgress(UploadInfo uploadInfo) {
    }

    /**
     * Receives the value that parseNetworkResponse produced, not the UploadInfo.
     */
    public void onFinish(T t) {
    }

    public void onError(UploadInfo uploadInfo, String errorMsg, Exception e) {
    }

    public void onRemove(UploadInfo uploadInfo) {
    }

    /**
     * 把服务器的回复转成 T；在上传线程调用，回复不对时抛出异常
     */
    public abstract T parseNetworkResponse(String response) throws Exception;
}

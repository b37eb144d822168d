/*
 * Callback set that a download's caller implements. DownLoadProgressObserver calls onStart on
 * subscribe, and for each chunk onUpdate, onStop or onCancel on the main thread. At the end it
 * calls onComplete or onError.
 */
package com.jalterel.catdrive.core.http.download;

import com.jalterel.catdrive.core.http.vo.FileInfo;

/**
 * Callbacks for one file's download lifecycle, each passed the same FileInfo whose status has
 * already been updated.
 */
public interface DownloadListener {

    void onStart(FileInfo fileInfo);
    void onUpdate(FileInfo fileInfo);
    void onComplete(FileInfo fileInfo);
    void onError(FileInfo fileInfo, String error);
    void onStop(FileInfo fileInfo);
    void onCancel(FileInfo fileInfo);
}

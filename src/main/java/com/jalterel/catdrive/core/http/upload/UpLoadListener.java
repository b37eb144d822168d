/*
 * Callbacks for one file upload's lifecycle; each receives the tracked FileInfo, and onError also
 * gets the failure message.
 */
package com.jalterel.catdrive.core.http.upload;

import com.jalterel.catdrive.core.http.vo.FileInfo;

public interface UpLoadListener {

    void onStart(FileInfo fileInfo);
    void onUpdate(FileInfo fileInfo);
    void onComplete(FileInfo fileInfo);
    void onError(FileInfo fileInfo, String error);
    void onStop(FileInfo fileInfo);
    void onCancel(FileInfo fileInfo);
}

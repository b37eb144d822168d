/*
 * Base for upload listeners: every progress, success and error hook defaults to doing nothing, and
 * parsing the reply is left to subclasses through Convert.
 */
package com.jalterel.catdrive.network;

public abstract class UploadCallBack<T> implements Convert<T> {
    public void UploadStart(long totalByte) {
    }

    public void Uploading(long currentByte, long totalByte, float percent,
            long netSpeed) {
    }

    public void UploadEnd(long totalByte) {
    }

    public void UploadSuccess(String response, T Obj) {
    }

    public void UploadError(Exception exception) {}


}

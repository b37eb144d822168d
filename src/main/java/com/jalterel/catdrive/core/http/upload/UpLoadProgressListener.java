/*
 * Receives byte progress: the count written so far and the body's declared total length.
 */
package com.jalterel.catdrive.core.http.upload;

public interface UpLoadProgressListener {

    void onUpdate(long currentSize, long contentLength);
}

/*
 * Callback that receives an integer download percentage from ProgressResponseBody.
 */
package com.jalterel.catdrive.core.util.glide.progress;

public interface ProgressListener {
    void onProgress(int progress);
}

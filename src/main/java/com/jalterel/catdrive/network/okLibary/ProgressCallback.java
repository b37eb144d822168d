/*
 * Hooks for the start of an upload, each progress step with its fraction, and the end.
 */
package com.jalterel.catdrive.network.okLibary;

interface ProgressCallback {
    void onProgressStart(long totalBytes);

    void onProgressChanged(long numBytes, long totalBytes, float percent);

    void onProgressFinish(long totalBytes);
}

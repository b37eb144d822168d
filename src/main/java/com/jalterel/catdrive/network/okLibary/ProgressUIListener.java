/*
 * Turns progress calls made on any thread into main-thread calls. Each final method posts a
 * Runnable to one static handler on the main looper, and that Runnable calls the matching onUI
 * method. Subclasses must implement onUIProgressChanged; the start and finish hooks do nothing by
 * default.
 */
package com.jalterel.catdrive.network.okLibary;

import android.os.Handler;
import android.os.Looper;

/**
 * Progress listener whose callbacks run on the main thread.
 */
public abstract class ProgressUIListener extends ProgressListener {

    /**
     * One handler shared by all instances; posts run in the order they were made, so start, change
     * and finish calls keep their order on the main thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, long speed);

    public void onUIProgressStart(long totalBytes) {
    }

    public void onUIProgressFinish(long totalBytes) {
    }

    @Override
    public final void onProgressStart(final long totalBytes) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressStart(totalBytes);
            }
        });
    }

    @Override
    public final void onProgressChanged(final long numBytes, final long totalBytes, final float percent, final long speed) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressChanged(numBytes, totalBytes, percent, speed);
            }
        });
    }

    @Override
    public final void onProgressFinish(final long totalBytes) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIProgressFinish(totalBytes);
            }
        });
    }
}

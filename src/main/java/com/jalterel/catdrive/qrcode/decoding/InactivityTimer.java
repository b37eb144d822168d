/*
 * Uses one daemon scheduler thread holding at most one pending task. Every onActivity cancels that
 * task and schedules a new finish five minutes ahead. When the task fires, it posts finish to the
 * UI thread. After shutdown, onActivity schedules nothing.
 */
package com.jalterel.catdrive.qrcode.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Finishes the scan screen after five minutes without a scan, so the camera is not left on.
 * onActivity restarts the wait; shutdown stops it.
 */
public final class InactivityTimer {

    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final ScheduledExecutorService inactivityTimer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Daemon, so a pending timer never keeps the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Activity activity;
    /**
     * The pending finish task, or null when none is scheduled.
     */
    private ScheduledFuture<?> inactivityFuture = null;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        cancel();
        // A shut-down executor rejects new tasks, so the call is skipped rather than left to
        // throw.
        if (!inactivityTimer.isShutdown()) {
            inactivityFuture = inactivityTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    // Activity.finish has to run on the main thread, not the scheduler's.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    });
                }
            }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void cancel() {
        if (inactivityFuture != null) {
            // Interrupting is harmless here: the task only posts to the UI thread.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        cancel();
        inactivityTimer.shutdown();
    }
}

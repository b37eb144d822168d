/*
 * Debounces MediaStore change notifications. Every onChange cancels any pending timer and
 * schedules a new one, so a burst of changes starts BackupAlbumService with
 * ACTION_BACKUP_NEW_IMAGE only once, 30 seconds after the last change.
 */
package com.jalterel.catdrive.util;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.activity.BackupAlbumService;

import java.util.Timer;
import java.util.TimerTask;

public class NewPicObserver extends ContentObserver {
    private String TAG = NewPicObserver.class.getSimpleName();
    private TimerTask mTimerTask;
    private Timer mTimer;
    private int delayTime = 30 * 1000;//30秒
    private Context mContext;

    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public NewPicObserver(Handler handler, Context context) {
        super(handler);
        mContext = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        startTimer();
    }

    private void startTimer() {
        // Cancelling first keeps at most one start pending. Each Timer owns a background thread,
        // and cancel ends it.
        stopTimer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                UiUtlis.intentService(mContext, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_NEW_IMAGE, null);
            }
        };
        mTimer = new Timer();
        // The task runs once after delayTime milliseconds and does not repeat.
        mTimer.schedule(mTimerTask, delayTime);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }
}

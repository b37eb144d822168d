// Stand-in for the Baidu cloud media player's BDCloudMediaPlayer (com.baidu.cloud.media.player), a
// vendor jar that no registry serves. Only what VideoPlayerBDImpl calls. There is no decoder here:
// the player takes a data source and a display, and prepareAsync reports onError
// (MEDIA_ERROR_UNKNOWN) on the main looper. It never plays.
package com.baidu.cloud.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class BDCloudMediaPlayer implements IMediaPlayer {
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Only the error listener is kept: no other event ever happens here.
    private OnErrorListener onErrorListener;

    public BDCloudMediaPlayer(Context context) {
    }

    public void setDataSource(String path) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(BDCloudMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void seekTo(long msec) {
    }

    public boolean isPlaying() {
        return false;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}

package com.jalterel.catdrive.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalterel.catdrive.utils.ijkplayer.VideoPlayerIJK;

/**
 * Listens for the screen going on and off and for the user unlocking it. Given a player, it
 * pauses it when the screen goes off and, if it was playing then, plays on once the user is back;
 * otherwise it tells the ScreenStateListener passed to begin.
 */
public class ScreenListener {

    private final Context mContext;
    private VideoPlayerIJK mVideoPlayer;
    private ScreenStateListener mScreenStateListener;
    private boolean mRegistered;
    private boolean mPausedByScreen;

    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (mScreenStateListener != null) {
                    mScreenStateListener.onScreenOn();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (mScreenStateListener != null) {
                    mScreenStateListener.onScreenOff();
                } else if (mVideoPlayer != null) {
                    if (mVideoPlayer.isPlaying()) {
                        mPausedByScreen = true;
                    }
                    mVideoPlayer.pause();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                if (mScreenStateListener != null) {
                    mScreenStateListener.onUserPresent();
                } else if (mVideoPlayer != null) {
                    if (mPausedByScreen) {
                        mVideoPlayer.start();
                    }
                    mPausedByScreen = false;
                }
            }
        }
    };

    public ScreenListener(Context context) {
        mContext = context;
    }

    public ScreenListener(Context context, VideoPlayerIJK videoPlayer) {
        mContext = context;
        mVideoPlayer = videoPlayer;
    }

    /**
     * Starts listening on behalf of the player given to the constructor.
     */
    public void begin() {
        registerListener();
    }

    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        registerListener();
    }

    private void registerListener() {
        if (mRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
        mRegistered = true;
    }

    public void unregister() {
        if (mRegistered) {
            mContext.unregisterReceiver(mScreenReceiver);
            mRegistered = false;
        }
    }

    /**
     * Stops listening and forgets the listener.
     */
    public void unregisterListener() {
        unregister();
        mScreenStateListener = null;
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}

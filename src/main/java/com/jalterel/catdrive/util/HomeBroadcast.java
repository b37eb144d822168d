/*
 * Wraps a BroadcastReceiver for ACTION_CLOSE_SYSTEM_DIALOGS that reacts only when the reason extra
 * is "homekey". begin registers it once with the given context, optionally storing a listener
 * first, and unregister removes it. When the broadcast arrives, a listener that is set takes
 * priority; otherwise the player passed to the constructor is paused.
 */
package com.jalterel.catdrive.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalterel.catdrive.utils.ijkplayer.VideoPlayerIJK;

/**
 * Listens for the Home key (the system closing its dialogs for reason "homekey"). Given a
 * player, it pauses it; otherwise it tells the HomekeyListener passed to begin.
 */
public class HomeBroadcast {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final Context mContext;
    private VideoPlayerIJK mVideoPlayer;
    private HomekeyListener mHomekeyListener;
    /**
     * Tracks registration so repeated begin calls register only once and unregister is a no-op
     * when nothing is registered; unregistering a receiver that is not registered would throw.
     */
    private boolean mRegistered;

    private final BroadcastReceiver mHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                    && SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))) {
                // If both a listener and a player are set, only the listener is called and the
                // player is not paused.
                if (mHomekeyListener != null) {
                    mHomekeyListener.onHomekeyDownListener();
                } else if (mVideoPlayer != null) {
                    mVideoPlayer.pause();
                }
            }
        }
    };

    public HomeBroadcast(Context context) {
        mContext = context;
    }

    public HomeBroadcast(Context context, VideoPlayerIJK videoPlayer) {
        mContext = context;
        mVideoPlayer = videoPlayer;
    }

    /**
     * Starts listening on behalf of the player given to the constructor.
     */
    public void begin() {
        register();
    }

    public void begin(HomekeyListener listener) {
        // The listener is stored before registering, so the first broadcast already sees it.
        // Calling begin again replaces the listener but keeps the single registration.
        mHomekeyListener = listener;
        register();
    }

    private void register() {
        if (mRegistered) {
            return;
        }
        mContext.registerReceiver(mHomeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        mRegistered = true;
    }

    public void unregister() {
        if (mRegistered) {
            mContext.unregisterReceiver(mHomeReceiver);
            mRegistered = false;
        }
    }

    public interface HomekeyListener {
        void onHomekeyDownListener();
    }
}

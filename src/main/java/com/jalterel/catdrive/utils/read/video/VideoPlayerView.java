/*
 * Listener side of playback, implemented by the activity: it takes touch events and the player's
 * buffering, completion, error, info and prepared callbacks, plus updateUi hooks that show player
 * state in the UI.
 */
package com.jalterel.catdrive.utils.read.video;

import android.view.View;

import com.baidu.cloud.media.player.IMediaPlayer;

public interface VideoPlayerView extends View.OnTouchListener,IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {

    void updateUiIdle();

    void updateUiPreparing();

    void updateUiPrepared();

    void updateUiCompleted();

    void updateUiPlaying();

    void updateUiPaused();

    void updateUiMaxDuration();
}

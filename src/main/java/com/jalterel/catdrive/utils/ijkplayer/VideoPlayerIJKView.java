/*
 * Listener contract for the player: ijk media player events plus the updateUi* state callbacks
 * that VideoPlayerIJKImpl delivers on the main thread.
 */
package com.jalterel.catdrive.utils.ijkplayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VideoPlayerIJKView extends IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {
    void updateUiPreparing();

    void updateUiPrepared();

    void updateUiPlaying();

    void updateUiPaused();

    void updateUiCompleted();

    void updateUiIdle();

    void updateUiMaxDuration();
}

// Stand-in for the Baidu cloud media player's BDCloudMediaPlayer (com.baidu.cloud.media.player), a
// vendor jar that no registry serves. Only what VideoPlayerBDImpl calls. Like the real player, it
// runs on ijkplayer: it hands each call to the ijkplayer stand-in (IjkMediaPlayer), which decodes
// nothing but reports preparing, the first frame, a running position, buffering and the end as a
// phone's decoder does, and passes that player's events on as its own.
package com.baidu.cloud.media.player;

import android.content.Context;
import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class BDCloudMediaPlayer implements IMediaPlayer {
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    private final IjkMediaPlayer player = new IjkMediaPlayer();

    public BDCloudMediaPlayer(Context context) {
    }

    public void setDataSource(String path) {
        player.setDataSource(path);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }

    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(mp -> listener.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(mp -> listener.onCompletion(this));
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    public void setOnInfoListener(OnInfoListener listener) {
        player.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
    }

    public void setOnErrorListener(OnErrorListener listener) {
        player.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
    }
}

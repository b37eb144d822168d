/*
 * Playback contract the activity drives: init it with a context, a VideoPlayerView for callbacks
 * and a URL, attach getVideoView, control it with start, pause and seekTo, and end with
 * stopPlayback.
 */
package com.jalterel.catdrive.utils.read.video;

import android.content.Context;
import android.view.View;

public interface VideoPlayer {

    public void init(Context context, VideoPlayerView videoPlayerView, String url);

    public View getVideoView();

    public int getDuration();

    public int getCurrentPosition();

    public void seekTo(int msec);

    public boolean isPlaying();

    public void start();

    public void pause();

    public void stopPlayback();

    public void enterBackground();

    public void enterForeground();
}

/*
 * Player contract the control bar drives: init binds the listener and source and returns the path
 * actually used, and the other methods control playback and report duration and position in
 * milliseconds.
 */
package com.jalterel.catdrive.utils.ijkplayer;

import android.content.Context;

import com.jalterel.catdrive.ijkui.IjkVideoView;

public interface VideoPlayerIJK {

    String init(Context context, VideoPlayerIJKView communicationListener, String url, boolean isLocation);

    IjkVideoView getVideoView();

    void pause();

    void enterForeground();

    void enterBackground();

    void start();

    void seekTo(int position);

    void stopPlayback();

    boolean isPlaying();

    boolean isPlayCompleted();

    int getDuration();

    int getCurrentPosition();

    void selectTrack(int position);

    int getSelectedTrack(int trackType);

    void setSubTitle(String path);
}

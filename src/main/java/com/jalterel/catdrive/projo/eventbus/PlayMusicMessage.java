/*
 * Passes a playing state for music, which defaults to false.
 */
package com.jalterel.catdrive.projo.eventbus;

/**
 * @desc：控制音乐播放状态
 */
public class PlayMusicMessage {
    public boolean isPlaying = false;
}

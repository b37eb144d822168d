/*
 * Holds two static values: an action string for the service intent and one shared bean that stays
 * for the whole process and is null until something sets it.
 */
package com.jalterel.catdrive.view.playmusic;

import com.jalterel.catdrive.bean.TransforBean;

/**
 * Actions the music service answers, and the source bean of the last PlayMusicActivity launch,
 * kept so that a launch from the notification can restore it.
 */
public class Actions {
    /**
     * The action NoisyAudioStreamReceiver sends with PlayService.startCommand.
     */
    public static final String ACTION_MEDIA_PLAY_PAUSE = "me.wcy.music.ACTION_MEDIA_PLAY_PAUSE";

    /**
     * Static and shared by every screen; it is overwritten on each launch that sets it, and
     * nothing here resets it.
     */
    public static TransforBean transforBean;
}

/*
 * Forwards each broadcast it receives to PlayService as a start command carrying its own
 * play/pause action string, without reading the incoming intent.
 */
package com.jalterel.catdrive.view.playmusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 耳机拔出系统action
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {
    private static final String ACTION_MEDIA_PLAY_PAUSE = "me.wcy.music.ACTION_MEDIA_PLAY_PAUSE";

    @Override
    public void onReceive(Context context, Intent intent) {
        PlayService.startCommand(context, ACTION_MEDIA_PLAY_PAUSE);
    }
}

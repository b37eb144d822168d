/*
 * Routes the button broadcasts of the music notification to the running PlayService. The "extra"
 * string on the intent picks play/pause or skip to next.
 */
package com.jalterel.catdrive.view.playmusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalterel.catdrive.utils.AppManager;

/**
 * Receives the play/pause and next buttons of the music notification; the "extra" string tells
 * them apart, since both use the same action.
 */
public class StatusBarReceiver extends BroadcastReceiver {
    private static final String EXTRA = "extra";
    private static final String EXTRA_PLAY_PAUSE = "play_pause";
    private static final String EXTRA_PLAY_NEXT = "play_next";

    @Override
    public void onReceive(Context context, Intent intent) {
        PlayService playService = AppManager.getPlayService();
        // With no service there is nothing to control, so the broadcast is dropped. An extra that
        // matches neither constant is ignored as well.
        if (playService == null) {
            return;
        }
        String extra = intent.getStringExtra(EXTRA);
        if (EXTRA_PLAY_PAUSE.equals(extra)) {
            playService.playPause();
        } else if (EXTRA_PLAY_NEXT.equals(extra)) {
            playService.next();
        }
    }
}

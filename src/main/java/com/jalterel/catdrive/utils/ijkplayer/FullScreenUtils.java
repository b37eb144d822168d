/*
 * Toggles immersive full screen for an activity's window by flipping three system UI visibility
 * flags on its decor view.
 */
package com.jalterel.catdrive.utils.ijkplayer;

import android.app.Activity;
import android.view.View;

/**
 * Immersive full screen for the players and the picture viewer.
 */
public class FullScreenUtils {

    /**
     * Hides the status and navigation bars when they show, and shows them when hidden; the bars
     * stay hidden until toggled again or swiped in for a moment.
     */
    public static void toggleHideyBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        // XOR flips each flag from its current state, so one call hides the bars and the next call
        // shows them again; the flags only stay in step if nothing else sets one of them alone.
        uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }
}

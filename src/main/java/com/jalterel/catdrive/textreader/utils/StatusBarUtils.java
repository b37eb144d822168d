/*
 * Toggles system UI visibility bits on the window's decor view. It always ORs bits into, or masks
 * bits out of, the current value, so bits set by other calls survive. It also measures an
 * on-screen navigation bar from the display metrics.
 */
package com.jalterel.catdrive.textreader.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

/**
 * Shows and hides the status and navigation bars of the reader. The "stable" hides keep the
 * layout where it is, so the page does not jump when the bars come and go.
 */
public class StatusBarUtils {

    public static void hideStableStatusBar(Activity activity) {
        addFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Only FULLSCREEN is cleared; LAYOUT_STABLE and LAYOUT_FULLSCREEN stay set, so content keeps
     * its size under the status bar.
     */
    public static void showUnStableStatusBar(Activity activity) {
        clearFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void hideStableNavBar(Activity activity) {
        addFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void showUnStableNavBar(Activity activity) {
        // Only HIDE_NAVIGATION is cleared; the layout bits stay, so the content does not resize
        // when the bar returns.
        clearFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Height of an on-screen navigation bar: the real display height less the usable one, 0
     * without such a bar.
     */
    public static int getVirtualBarHeigh(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics gives the height left to apps, without system decorations, while
        // getRealMetrics gives the full panel. For example, 2340 real and 2208 usable give 132.
        display.getMetrics(metrics);
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        return realMetrics.heightPixels - metrics.heightPixels;
    }

    private static void addFlags(Activity activity, int flags) {
        View decorView = activity.getWindow().getDecorView();
        // Read-modify-write keeps every bit that was already set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    private static void clearFlags(Activity activity, int flags) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
    }
}

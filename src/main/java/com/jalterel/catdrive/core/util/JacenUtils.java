/*
 * Static helpers shared by screens: starting another activity with optional extras and optionally
 * finishing the current one, a tap throttle, lenient JSON parsing with Gson, and bulk
 * click-listener setup. The tap throttle keeps one timestamp for the whole process, so every
 * caller of isFastClick shares it, whatever delay each one passes.
 */
package com.jalterel.catdrive.core.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

/**
 * Small helpers of the module screens: opening a screen, dropping repeated taps, reading a saved
 * JSON string back into an object and giving several views one click listener.
 */
public class JacenUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Shared by all callers; holds the time of the last tap that was let through, and is 0 before
     * the first.
     */
    private static long LAST_CLICK_TIME = 0;

    /**
     * Opens intent_class with the bundle as extras; flag true also finishes the current screen.
     */
    public static void intentUI(Activity context, Class intent_class, Bundle bundle, boolean flag) {
        // Does nothing for a null activity or a null class.
        if (context == null || intent_class == null) return;
        Intent intent = new Intent(context, intent_class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        if (flag) {
            // finish comes after startActivity, so the new screen has already been requested when
            // this one closes.
            context.finish();
        }
    }

    /**
     * Same as intentUI, but for a result under requestCode.
     */
    public static void intentUI(Activity context, Class intent_class, int requestCode, Bundle bundle, boolean flag) {
        if (context == null || intent_class == null) return;
        Intent intent = new Intent(context, intent_class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, requestCode);
        if (flag) {
            context.finish();
        }
    }

    /**
     * True when the tap came under 500 ms after the last accepted one, so it should be ignored.
     */
    public static boolean isFastClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }

    /**
     * True when the tap came under delay ms after the last accepted one; only accepted taps move
     * the timestamp.
     */
    public static boolean isFastClick(int delay) {
        long currentTime = System.currentTimeMillis();
        // Example with the 500 ms default: a tap at 1000 ms is let through and stored. A tap at
        // 1300 is refused (300 < 500) and does not move the mark. A tap at 1600 is let through
        // (600) and becomes the new mark.
        if (currentTime - LAST_CLICK_TIME < delay) {
            return true;
        }
        LAST_CLICK_TIME = currentTime;
        return false;
    }

    /**
     * Null for an empty or unreadable string.
     */
    public static <T> T parseJson2Object(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A new Gson is made per call; a syntax error or type mismatch is caught and turned
            // into null, the same result as an empty input.
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets the listener on every view given; null views are skipped.
     */
    public static void setViewOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}

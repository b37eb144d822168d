/*
 * Reads the system brightness value and mode through Settings.System. Sets a per-window override
 * through WindowManager.LayoutParams.screenBrightness, which takes a fraction from 0 to 1 rather
 * than the 0..255 setting.
 */
package com.jalterel.catdrive.textreader.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness of the reader window, on the system's 0..255 scale.
 */
public class BrightnessUtils {

    /**
     * The system brightness setting; 255 when it cannot be read.
     */
    public static int getScreenBrightness(Activity activity) {
        // The three-argument getInt returns the default instead of throwing when the setting is
        // missing.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static boolean isAutoBrightness(Activity activity) {
        // Defaults to manual, so a missing mode setting reads as not automatic.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * Sets the window's brightness only, not the system setting; 0 is raised to 1 so the screen
     * never goes black.
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamps to 1..255, then scales to a fraction: 0 becomes 1/255 ≈ 0.004, 300 becomes 1.0
        // and 128 becomes ≈ 0.502.
        lp.screenBrightness = Math.max(1, Math.min(brightness, 255)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}

/*
 * Wraps SPUtils reads and writes under fixed keys behind a lazily created singleton. Each getter
 * supplies the default that applies until a value is saved. The class keeps no fields besides the
 * instance, so every call goes to SPUtils.
 */
package com.jalterel.catdrive.textreader.utils;

import com.jalterel.catdrive.utils.SPUtils;

/**
 * The reader's saved settings: brightness (0..255) or the system's, and text size in pixels or
 * the default of 16dp.
 */
public class ReadSettingManager {
    private static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    private static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_TEXT_DEFAULT = "shared_read_text_default";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";

    /**
     * volatile is needed for double-checked locking, so another thread never sees a partly
     * constructed instance.
     */
    private static volatile ReadSettingManager sInstance;

    public static ReadSettingManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer one from creating two instances.
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    private ReadSettingManager() {
    }

    public int getBrightness() {
        // Until a brightness is saved this returns 40.
        return SPUtils.getInt(SHARED_READ_BRIGHTNESS, 40);
    }

    public void setBrightness(int brightness) {
        SPUtils.saveInt(SHARED_READ_BRIGHTNESS, brightness);
    }

    public boolean isBrightnessAuto() {
        return SPUtils.getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, false);
    }

    public void setAutoBrightness(boolean isAuto) {
        SPUtils.saveBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, isAuto);
    }

    /**
     * The text size in pixels, 16dp until one is set.
     */
    public int getTextSize() {
        // The default is converted at each read, so it follows the display density: 16dp at
        // density 3 gives 48 pixels.
        return SPUtils.getInt(SHARED_READ_TEXT_SIZE, ScreenUtils.dpToPx(16));
    }

    public void setTextSize(int textSize) {
        SPUtils.saveInt(SHARED_READ_TEXT_SIZE, textSize);
    }

    /**
     * A separate flag from the stored size; setting either one leaves the other unchanged.
     */
    public boolean isDefaultTextSize() {
        return SPUtils.getBoolean(SHARED_READ_TEXT_DEFAULT, false);
    }

    public void setDefaultTextSize(boolean isDefault) {
        SPUtils.saveBoolean(SHARED_READ_TEXT_DEFAULT, isDefault);
    }

    /**
     * Whether the bottom menu sits above a hidden navigation bar; the reader has no switch for it, so
     * it stays false.
     */
    public boolean isFullScreen() {
        return SPUtils.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }
}

/*
 * Turns elapsed milliseconds into player time labels and drops any part below a whole second.
 */
package com.jalterel.catdrive.view.playmusic;

import java.util.Locale;

/**
 * Time labels of the music and video players.
 */
public class StringUtils {

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour up; 75000 gives "01:15".
     */
    public static String generateTime(long time) {
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // Minutes wrap at 60 only because hours take the rest: 3725000 ms is 3725 s and gives
        // "1:02:05".
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}

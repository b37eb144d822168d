/*
 * Null checks, plus conversion between a millisecond count and the HH:MM:SS text used for
 * AVTransport seek targets. getStringTime and getIntTime undo each other to the whole second.
 */
package com.jalterel.catdrive.dlna.cling.util;

import java.util.Formatter;
import java.util.Locale;

public class Utils {
    public static boolean isNull(Object obj){
        return obj == null;
    }

    public static boolean isNotNull(Object obj){
        return !isNull(obj);
    }

    /**
     * The argument is treated as milliseconds and truncated to whole seconds: 3725000 gives 3725
     * s, printed as 01:02:05. Hours do not wrap, so 100 hours print as 100:00:00.
     */
    public static String getStringTime(int seconds) {
        StringBuilder mFormatBuilder = new StringBuilder();
        // ASCII digits whatever the default locale, as renderers parse only those.
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.US);
        int secondsTemp = seconds / 1000;
        int second = secondsTemp % 60;
        int minute = (secondsTemp / 60) % 60;
        int hour = secondsTemp / 3600;
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hour, minute, second).toString();
    }

    /**
     * Parses H:M:S into milliseconds: "01:02:05" gives 3725000. Null or fewer than three parts
     * give 0, parts after the third are ignored, and a non-numeric part throws
     * NumberFormatException.
     */
    public static int getIntTime(String progress){
        if(isNull(progress)){
            return 0;
        }
        String[] integerTemp = progress.split(":");
        if(integerTemp.length < 3){
            return 0;
        }
        int hour = Integer.valueOf(integerTemp[0]);
        int min = Integer.valueOf(integerTemp[1]);
        int second = Integer.valueOf(integerTemp[2]);
        return (hour*60*60 + min*60 + second)*1000;
    }
}

/*
 * Formats timestamps for display, first normalising them to milliseconds, then choosing a shorter
 * pattern the closer the time is to now, in the device's default time zone.
 */
package com.jalterel.catdrive.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 照片墙和共享圈的时间显示。时间戳为10位时按秒处理，其它按毫秒。
 */
public class TimeUtil {

    private static long toMillis(long time) {
        // Counts decimal digits, so only 10-digit values count as seconds: 1500000000 becomes
        // 1500000000000, while a 13-digit value, or a 9-digit seconds value, passes unchanged.
        if (String.valueOf(time).length() == 10) {
            time *= 1000;
        }
        return time;
    }

    /**
     * 日期 yyyy-MM-dd，例如 1500000000 得到 2017-07-14
     */
    public static String getTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(toMillis(time)));
    }

    /**
     * 今天只显示 HH:mm，今年显示 MM-dd HH:mm，更早显示 yyyy-MM-dd HH:mm
     */
    public static String sortTime(long time) {
        time = toMillis(time);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        // The year is checked first, so the same day of a different year still gets the full
        // pattern.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern).format(then.getTime());
    }
}

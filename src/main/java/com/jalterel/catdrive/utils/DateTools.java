/*
 * Converts between date strings, timestamps and durations with plain SimpleDateFormat and
 * String.format.
 */
package com.jalterel.catdrive.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期与时长的转换
 */
public class DateTools {

    /**
     * yyyy-MM-dd 转为毫秒时间戳，解析失败为0
     */
    public static long getLongTim_(String date) {
        try {
            // Parses in the device's default time zone, so the result is midnight local time of
            // that day.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 时长（秒）显示为 mm:ss，超过一小时为 HH:mm:ss，例如 75 得到 01:15
     */
    public static String getTimeStr(int seconds) {
        // Example: 3725 seconds gives hour 1, minute 2, second 5, shown as "01:02:05"; 125 gives
        // "02:05" with no hour field.
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device language is.
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minute, second);
    }
}

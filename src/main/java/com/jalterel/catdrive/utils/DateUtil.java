/*
 * Formats timestamps for display, choosing a Chinese or English pattern from the device language.
 * Every public formatter goes through toMillis first, so callers may pass either seconds or
 * milliseconds. showRecentlyTimeMMdd adds a "today" label from resources.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.jalterel.catdrive.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间格式化：中文和英文各用各的格式。时间戳为10位时按秒处理，其它按毫秒。
 */
public class DateUtil {

    /**
     * Only the digit count decides the unit. 1546661400 has 10 digits and becomes 1546661400000
     * ms, while a 13-digit millisecond value is left unchanged.
     */
    private static long toMillis(long time) {
        if (String.valueOf(time).length() == 10) {
            time *= 1000;
        }
        return time;
    }

    private static boolean isChinese(Context context) {
        // Only the language code is checked, so zh_CN, zh_TW and any other zh region all get the
        // Chinese pattern.
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
    }

    private static String format(Context context, long time, String chPattern, String enPattern) {
        if (isChinese(context)) {
            // The locale is fixed per branch so that month names ("MMM") are English in the
            // English pattern whatever the device region is.
            return new SimpleDateFormat(chPattern, Locale.CHINA).format(toMillis(time));
        }
        return new SimpleDateFormat(enPattern, Locale.ENGLISH).format(toMillis(time));
    }

    /**
     * 2019年01月05日 / Jan 05, 2019
     */
    public static String getyyyyMMMdd_CH_EN(Context context, long time) {
        return format(context, time, "yyyy年MM月dd日", "MMM dd, yyyy");
    }

    public static String getyyyyMMMdd_CH_EN(Context context, String time) {
        // The string must be a plain decimal number; Long.parseLong throws NumberFormatException
        // otherwise.
        return getyyyyMMMdd_CH_EN(context, Long.parseLong(time));
    }

    /**
     * 2019年01月05日 12:30 / Jan 05, 2019 12:30
     */
    public static String getyyyyMMMddHHmm_CH_EN(Context context, long time) {
        return format(context, time, "yyyy年MM月dd日 HH:mm", "MMM dd, yyyy HH:mm");
    }

    /**
     * 2019年01月05日 12:30:00 / Jan 05, 2019 12:30:00
     */
    public static String getyyyyMMMddHHmmss_CH_EN(Context context, long time) {
        return format(context, time, "yyyy年MM月dd日 HH:mm:ss", "MMM dd, yyyy HH:mm:ss");
    }

    /**
     * 最近列表的日期：今天显示“今天”，其它显示月日
     */
    public static String showRecentlyTimeMMdd(Context context, long time) {
        // DateUtils.isToday compares against the current day in the default time zone, after the
        // seconds-to-millis conversion.
        if (DateUtils.isToday(toMillis(time))) {
            return context.getString(R.string.today);
        }
        return format(context, time, "MM月dd日", "MMM dd");
    }

    /**
     * 12:30
     */
    public static String showTimeHHmm(long time) {
        // Uses the default locale and time zone, and the same 10-digit seconds rule applies.
        return new SimpleDateFormat("HH:mm").format(toMillis(time));
    }

    /**
     * yyyy-MM-dd 转为毫秒时间戳，解析失败为0
     */
    public static long getDateyyyyMMdd2LongTime(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 昨天的日期 yyyy-MM-dd
     */
    public static String getYestertDay() {
        // Subtracts exactly 24 hours from now and formats the result in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
    }
}

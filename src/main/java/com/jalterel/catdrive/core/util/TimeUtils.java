/*
 * Converts between compact digit strings, epoch-millisecond timestamps, display strings and
 * clock-style durations. Every formatter is created per call with the default locale and time
 * zone, so results depend on the device zone, and each parse method returns 0 instead of throwing
 * when the text does not match its pattern.
 */
package com.jalterel.catdrive.core.util;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * 时间转换工具类
 */
public class TimeUtils {

    /**
     * 把时间转换为date类型时间戳
     */
    public static long formatString2Long(String timeString) {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing, e.g. month 13 becomes January of the following year. A null string throws
        // NullPointerException, which is not caught here.
        long timestamp = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            Date date = formatter.parse(timeString);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }


    /**
     * 把时间转换为date类型时间戳
     */
    public static long parseTimeyyyyMMddHH(String timeString) {
        long timestamp = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH");
        try {
            Date date = formatter.parse(timeString);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 把时间转换为date类型时间戳
     */
    public static long parseTimeyyyyMMdd(String timeString) {
        // Yields local midnight of the given day, the same result as formatString2LongyyyyMMdd.
        long timestamp = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = formatter.parse(timeString);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 把时间转换为date类型时间戳
     */
    public static long formatString2LongyyyyMMdd(String timeString) {
        long timestamp = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = formatter.parse(timeString);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 把时间戳转换为date类型时间
     */
    public static String formatLong2String(long timestamp) {
        // DateFormat.format accepts the long because it is boxed to a Number and read as epoch
        // milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(timestamp);
    }

    /**
     * 把时间戳转换为date类型时间
     */
    public static String formatLong2String1(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(timestamp);
    }

    /**
     * 把时间戳转换为date类型 月份添加
     */
    public static String formatMMddHHmmss(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        return dateFormat.format(timestamp);
    }

    /**
     * 把时间戳转换为date类型 月份添加
     */
    public static String formatyyyyMMddHHmmss(long timestamp) {
        // Produces only year, month and day, the same output as formatLong2String.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(timestamp);
    }

    /**
     * 把时间戳转换为date类型 月份添加
     */
    public static String formatyyyyMMddHHmmssPath(long timestamp) {
        // Digits only with no separators, the same pattern parseTimeyyyyMMdd reads back.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(timestamp);
    }


    /**
     * cnt is in milliseconds. Example: 3,725,000 gives hour 1, minute 2, second 5 and returns
     * "01:02:05"; 65,000 gives hour 0 and returns "01:05". Hours are not wrapped, so 100 hours
     * prints as "100:00:00", and the hour field is left out when it is zero.
     */
    public static String getStringTime(int cnt) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int second = cnt / 1000 % 60;
        int minute = cnt / 1000 / 60 % 60;
        int hour = cnt / 1000 / 3600;
        mFormatBuilder.setLength(0);
        if (hour != 0)
            return mFormatter.format("%02d:%02d:%02d", hour, minute, second).toString();
        else
            return mFormatter.format("%02d:%02d", minute, second).toString();
    }

    /**
     * stringTime is expected to be "HHmmss". It is parsed on a fixed date, that date's midnight in
     * the same time zone is subtracted, and the result is converted to seconds. It returns 0 on a
     * parse failure.
     */
    public static int getStringTime(String stringTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        int time = 0;
        try {
            // Example: "013005" parses to 1:30:05 on the fixed day, 5,405,000 ms after its
            // midnight, so 5405 is returned.
            Date date = dateFormat.parse("20180101" + stringTime);
            time = (int) (date.getTime() - dateFormat.parse("20180101000000").getTime());
            time = time / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


}

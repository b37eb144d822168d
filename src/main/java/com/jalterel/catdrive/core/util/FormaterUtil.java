/*
 * Turns byte counts and timestamps into display strings. forMatSize and getRomTotalSize both go
 * through formatSizeBean, which steps in decimal units of 1000 and keeps one truncated digit after
 * the point. getTime reads its pattern from the app's string resources, so BaseApplication must
 * already have an instance.
 */
package com.jalterel.catdrive.core.util;

import android.os.Environment;
import android.os.StatFs;

import com.jalterel.catdrive.core.R;
import com.jalterel.catdrive.core.base.BaseApplication;
import com.jalterel.catdrive.core.bean.FormatSizeBean;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class FormaterUtil {


    public static String forMatSize(long size) {
        StringBuilder sb = new StringBuilder();
        FormatSizeBean formatSizeBean = formatSizeBean(size);
        sb.append(formatSizeBean.getSize());
        sb.append(formatSizeBean.getUnit());
        return sb.toString();
    }

    public static String getRomTotalSize() {
        StringBuilder sb = new StringBuilder();
        File root = Environment.getDataDirectory();
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSize();
        long totalBlocks = sf.getBlockCount();
        // Total bytes of the data partition: block count times block size.
        long totalSize = totalBlocks * blockSize;
        FormatSizeBean formatSizeBean = formatSizeBean(totalSize);
        sb.append(formatSizeBean.getSize());
        sb.append(formatSizeBean.getUnit());

        return sb.toString();
    }


    /**
     * One shared formatter for every call; formatSizeBean resets its rounding mode each time
     * before use.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.0");

    public static FormatSizeBean formatSizeBean(long bytes) {
        // DOWN truncates instead of rounding: 1,999 bytes becomes 1.9KB, and 1,500,000 bytes
        // becomes 1.5MB.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        String unit = "";
        String size = "";
        if (bytes >= 1000L * 1000L * 1000L * 1000L) {
            size = decimalFormat.format(bytes / 1000.0 / 1000.0 / 1000.0 / 1000.0);
            unit = "TB";
        } else if (bytes >= 1000L * 1000L * 1000L) {
            size = decimalFormat.format(bytes / 1000.0 / 1000.0 / 1000.0);
            unit = "GB";
        } else if (bytes >= 1000L * 1000L) {
            size = decimalFormat.format(bytes / 1000.0 / 1000.0);
            unit = "MB";
        } else if (bytes >= 1000L) {
            size = decimalFormat.format(bytes / 1000.0);
            unit = "KB";
        } else if (bytes < 0) {
            size = "0";
            unit = "B";
        } else {
            size = "" + bytes;
            unit = "B";
        }
        return new FormatSizeBean(size, unit);
    }

    /**
     * 根据时间戳得到一个固定格式时间信息
     */
    public static String getTime(long time) {

        // Zero, or any value with fewer than 10 digits, falls back to the current time in
        // milliseconds.
        if (time == 0 || String.valueOf(time).length() < 10) {
            time = System.currentTimeMillis();
        }

        // Exactly 10 digits is read as seconds and multiplied by 1000; longer values are taken as
        // milliseconds as they are.
        boolean haveMillions = String.valueOf(time).length() == 10 ? true : false;

        SimpleDateFormat sim = new SimpleDateFormat(BaseApplication.getInstance().getResources().getString(R.string.yearmonthdayhhmm));
        if (haveMillions) {
            //秒级时间戳转换为毫秒
            time = time * 1000;
        }
        return sim.format(time);
    }


}

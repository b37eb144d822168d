/*
 * Holds a click throttle whose single static timestamp is shared by every caller in the process,
 * and a check that a string is an absolute http or https address with a host.
 */
package com.jalterel.catdrive.util;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 点击防抖和地址检查
 */
public class Utils {

    private static long lastClickTime;

    /**
     * 距上一次点击不少于 delay 毫秒时返回 true（这次点击有效），否则返回 false
     */
    public static boolean isFastClick(int delay) {
        long curClickTime = System.currentTimeMillis();
        // lastClickTime is overwritten even when the click is rejected: with delay 500, taps at
        // 1000, 1300 and 1700 ms give true, false, false, because each gap is measured from the
        // previous tap.
        boolean flag = curClickTime - lastClickTime >= delay;
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 是否为带主机名的 http/https 地址
     */
    public static boolean isURL(String url) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        try {
            return !TextUtils.isEmpty(new URL(url).getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }
}

/*
 * Holds the task status codes that BaiduTaskBean compares against, plus two static strings shared
 * across screens. Both strings are mutable statics. mBindBaiduUrl copies FileManager.userUrl once,
 * when this class loads, so any later reassignment of userUrl does not reach it.
 */
package com.jalterel.catdrive.baidu.util;

import com.jalterel.catdrive.utils.FileManager;

/**
 * Shared Baidu values: the task states of a transfer task and the parameters every request
 * carries.
 */
public class BaiduUtils {
    public static final int TASK_WAITING = 0;
    public static final int TASK_ING = 1;
    public static final int TASK_SUCCESS = 2;
    public static final int TASK_FAILED = 3;
    public static final int TASK_PAUSE = 4;

    /**
     * Signed query suffix (token, rand, device id, time), set by each new presenter.
     */
    public static String mCommParameter = "";

    /**
     * The drive's user endpoint, which holds the drive's Baidu binding; taken from the settings
     * when this class is first used, so after login.
     */
    public static String mBindBaiduUrl = FileManager.userUrl;
}

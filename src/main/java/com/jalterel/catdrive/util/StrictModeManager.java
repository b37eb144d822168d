/*
 * Enables Android StrictMode only when a marker file exists under external storage. A second
 * marker file switches the VM policy from a set of specific leak checks to detectAll.
 * checkStrictModeCfg reads both files once and caches the result in static flags, so later changes
 * to the files are ignored until the process restarts. init installs a VM policy that logs, writes
 * to DropBox and kills the process, and a network-detecting thread policy that shows a dialog.
 * handleException turns caught exceptions into crashes only in strict mode.
 */
package com.jalterel.catdrive.util;

import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import java.io.File;

public class StrictModeManager {

    private static final boolean DEBUG = false;

    /**
     * 是否打开严格模式的配置文件路径
     */
    private final static String STRICT_MODE_CFG = "com.heiluo.catdrive/cfg/strict_mode/enable";

    /**
     * 是否打开Activity泄露和未关闭资源泄露检测，注意：该配置与{@link #STRICT_MODE_CFG}是从属关系
     */
    private final static String ACTIVITY_LEAKS_DETECT_CFG = "com.heiluo.catdrive/cfg/strict_mode/enable/activity_leaks_detect";

    private static boolean sIsInStrictMode = false;

    private static boolean sEnableActivityLeaksDetect = false;

    private static boolean sIsFlgChecked = false;

    public static void init() {
        checkStrictModeCfg();

        if (!sIsInStrictMode) {
            return;
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        if (sEnableActivityLeaksDetect) {
            builder.detectAll();
        } else {
            // Each nested check is available only from the API level named in its condition, so
            // older devices get only the checks they support.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                builder.detectLeakedClosableObjects();// 检测未关闭的资源
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    builder.detectLeakedRegistrationObjects();// 检测未注销的BroadcastReceiver和ServiceConnection
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                        builder.detectFileUriExposure();// 检测file:// URI暴露给其他应用
                    }
                }
            }
            builder.detectLeakedSqlLiteObjects();
        }

        // penaltyDeath means any VM-policy violation crashes the app.
        builder.penaltyLog().penaltyDropBox().penaltyDeath();

        StrictMode.setVmPolicy(builder.build());
        // setThreadPolicy applies only to the thread that calls init, so network access is flagged
        // only on that thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectNetwork() // or .detectAll() for all detectable
                // problems
                .penaltyLog().penaltyDropBox().penaltyDialog().build());
    }

    public static boolean isInStrictMode() {
        checkStrictModeCfg();
        return sIsInStrictMode;
    }

    public static void handleException(Exception e, String msg) {
        if (isInStrictMode()) {
            // Wraps e with msg, so errors that callers would otherwise swallow surface as crashes.
            // Outside strict mode this does nothing.
            throw new RuntimeException(msg, e);
        }
    }

    private static void checkStrictModeCfg() {
        // The files are read only on the first call. Later calls return the cached flags.
        if (!sIsFlgChecked) {
            sIsInStrictMode = new File(Environment.getExternalStorageDirectory(),
                    StrictModeManager.STRICT_MODE_CFG).exists();

            sEnableActivityLeaksDetect = new File(Environment.getExternalStorageDirectory(),
                    StrictModeManager.ACTIVITY_LEAKS_DETECT_CFG).exists();

            sIsFlgChecked = true;
        }
    }

}

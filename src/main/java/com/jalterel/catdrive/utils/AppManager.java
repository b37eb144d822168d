/*
 * Keeps a process-wide list of open activities and a PlayService reference in a lazily created
 * singleton. addActivity appends activities, and the remove and finish methods drop them and call
 * finish on them. currentActivity treats the last element as the foreground activity, and the tap
 * handler in AnimateToast, exit and ToHome rely on it.
 */
package com.jalterel.catdrive.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.view.playmusic.PlayService;

import java.util.LinkedList;

/**
 * @Description: 创建应用程序栈管理类
 */
public class AppManager {

    /**
     * Ordered by insertion, so the last element is the most recently added activity. It holds no
     * duplicates, because addActivity checks contains first.
     */
    private LinkedList<Activity> activityStack;

    private PlayService mPlayService;

    /**
     * Static shortcut to the field on the singleton; it returns null until setPlayService is
     * called.
     */
    public static PlayService getPlayService() {
        return getInstance().mPlayService;
    }

    public static void setPlayService(PlayService mPlayService) {
        getInstance().mPlayService = mPlayService;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * runs it once.
     */
    private static class SingletonHolder {
        private static AppManager sAppManager = new AppManager();
    }

    private AppManager() {
        activityStack = new LinkedList<Activity>();
    }

    public static AppManager getInstance() {
        return SingletonHolder.sAppManager;
    }

    /**
     * Returns the live list, so callers' changes affect the stack directly.
     */
    public LinkedList<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        //判断是否存在里面
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 移除一个Activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        if (activityStack.contains(activity)) {    //判断是否存在里面
            activityStack.remove(activity);    //从栈里移除该Activity
            // An activity that is already finishing is only removed, not finished again.
            if (!activity.isFinishing()) {    //判断该Activity是否正在finish,如果没有正在finish则进行以下操作

                activity.finish();

            }
        }
    }

    /**
     * 获取当前Activity（现实状态的Activity）堆栈中最后一个压入的
     *
     * @return
     */
    public Activity currentActivity() {
        Activity activity = null;
        // At most one finishing activity is dropped from the end. With [A, B] and B finishing, B
        // is removed and A is returned, unless A is also finishing, which gives null. A single
        // finishing entry is removed and null is returned.
        if (activityStack.size() > 0) {
            activity = activityStack.getLast();
            if (activity != null) {
                if (activity.isFinishing()) {
                    activityStack.removeLast();
                    if (activityStack.size() > 0) {
                        activity = activityStack.getLast();
                    }
                }
                if (activity == null || activity.isFinishing()) {
                    return null;
                }
            }
        }
        return activity;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishCurrentActivity() {
        // removeLast throws NoSuchElementException on an empty stack, so at least one tracked
        // activity must exist.
        Activity activity = activityStack.removeLast();
        activity.finish();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {

                activity.finish();

            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {

        // Any exception thrown while scanning is caught and ignored.
        try {
            for (Activity activity : activityStack) {

                if (activity.getClass().equals(cls)) {

                    finishActivity(activity);

                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }

        activityStack.clear();
    }

    /**
     * 此类包名 + 路径，清除栈中对应activity
     *
     * @param packageurl
     */

    public void finishActivityclass(String packageurl) {
        if (TextUtils.isEmpty(packageurl) || activityStack == null) {

            return;

        }

        for (Activity activity : activityStack) {

            // Builds the package name, a dot and the local class name; for example, "com.example"
            // and "ui.MainActivity" give "com.example.ui.MainActivity", which is compared with
            // packageurl.
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(activity.getPackageName())
                    .append(".")
                    .append(activity.getLocalClassName());

            if (stringBuilder.toString().equals(packageurl)) {

                activityStack.remove(activity);

                finishActivity(activity);

                // Stops at the first match right after the list was modified, so the loop does not
                // go on over the changed list.
                break;
            }
        }
    }

    /**
     * 退出应用程序
     */

    public void exit() {

        try {

            // If currentActivity() returns null, the NullPointerException is caught and printed,
            // and neither finishAllActivity nor System.exit runs.
            ActivityManager activityManager =
                    (ActivityManager) currentActivity()
                            .getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.killBackgroundProcesses
                    (currentActivity().getPackageName());

            finishAllActivity();
            System.exit(0);
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    public void ToHome() {

        try {
            // With no current activity, this only prints a trace.
            currentActivity().startActivity(CommonUtil.getHomeIntent());
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    public void LoGacti() {

        for (Activity activity :
                activityStack) {

            // Logs each tracked activity in stack order.
            LogUtils.LogE("==================" + activity);

        }
    }
}

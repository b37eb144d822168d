/*
 * Static UI helpers: click debouncing through one shared timestamp, navigation bar detection and
 * translucency, drawing a view into a bitmap, dp to pixel conversion, and starting services or
 * activities with optional extras, optionally finishing the caller.
 */
package com.jalterel.catdrive.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;


import java.lang.reflect.Method;

public class UiUtlis {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Shared by every caller of isFastClick, so a click accepted anywhere starts the 500 ms window
     * for all.
     */
    private static long LAST_CLICK_TIME = 0;

    /**
     * Returns true within 500 ms of the last accepted click; only a false result updates the
     * timestamp. With the first call at t, a call at t+300 returns true and one at t+600 returns
     * false.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        if (currentTime - LAST_CLICK_TIME < MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
            LAST_CLICK_TIME = currentTime;
        }
        return flag;
    }


    /**
     * 判断是否存在NavigationBar
     *
     * @param context
     * @return
     */
    public static boolean isHaveNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // The resource value is the default; the qemu.hw.mainkeys property can override it.
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        String sNavBarOverride = null;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class);
            sNavBarOverride = (String) m.invoke(c, "qemu.hw.mainkeys");
            // A value of 1 means hardware keys and no bar, 0 means a bar; any other value, or a
            // reflection failure, keeps the resource value.
            if ("1".equals(sNavBarOverride)) {
                return false;
            } else if ("0".equals(sNavBarOverride)) {
                return true;
            }
        } catch (Exception e) {
            Log.w("TAG", e);
        }
        return hasNavigationBar;
    }

    /**
     * 存在NavigationBar时将其设为半透明
     *
     * @param activity
     */
    public static void transportStatus(Activity activity) {
        // FLAG_TRANSLUCENT_NAVIGATION exists from API 19, so older versions leave the window
        // unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            if (isHaveNavigationBar(activity)) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

    /**
     * Lays the view out at the given size, measures it with EXACTLY specs, lays it out again at
     * the measured size, then draws it into a new ARGB_8888 bitmap; returns null when either
     * measured side is 0.
     */
    public static Bitmap getBitmapFromView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        Bitmap bitmap = null;
        if (measuredWidth > 0 && measuredHeight > 0) {
            bitmap = Bitmap.createBitmap(measuredWidth,
                    measuredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }
        return bitmap;
    }

    public static void setScreenOrientation(Activity context, int orientation) {
        if (context == null) {
            return;
        }

        if (context != null) {
            context.setRequestedOrientation(orientation);
        }
    }

    public static int dip2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * m + 0.5f);
    }

    /**
     * 开启服务
     *
     * @param context
     * @param cls
     * @param action
     * @param bundle
     */
    public static void intentService(Context context, Class cls, String action, Bundle bundle) {
        // The action is paired with an explicit component so only cls receives the Intent.
        Intent serviceIntent = new Intent(action);
        serviceIntent.setComponent(new ComponentName(context, cls));
        if (bundle != null) {
            serviceIntent.putExtras(bundle);
        }
        // From Android 8 the service is started in the foreground and must then call
        // startForeground promptly; exceptions from that start are printed and swallowed, while
        // startService on older versions can throw to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                context.startForegroundService(serviceIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            context.startService(serviceIntent);
        }
    }

    /**
     * 设置控件点击事件
     *
     * @param clickListener
     * @param views
     */
    public static void setViewOnClickListener(View.OnClickListener clickListener, View... views) {
        // A null array or listener does nothing; null entries are skipped and all views share one
        // listener.
        if (views == null) return;
        if (clickListener == null) return;
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setOnClickListener(clickListener);
            }
        }
    }

    /**
     * 跳转界面方法,从当前界面跳转至另一个界面
     *
     * @param context
     * @param intent_class
     * @param bundle
     * @param flag
     */
    public static void intentUI(Activity context, Class intent_class, Bundle bundle, boolean flag) {
        // Null context or class returns without starting anything; flag true finishes the calling
        // activity after the start.
        if (context == null) return;
        if (intent_class == null) return;
        Intent intent = new Intent(context, intent_class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        if (flag) {
            context.finish();
        }
    }

    /**
     * 跳转界面方法,从当前界面跳转至另一个界面
     *
     * @param context
     * @param intent_class
     * @param bundle
     * @param requestCode
     * @param flag
     */
    public static void intentUI(Activity context, Class intent_class, int requestCode, Bundle bundle, boolean flag) {
        if (context == null) return;
        if (intent_class == null) return;
        Intent intent = new Intent(context, intent_class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result returns to context's onActivityResult with requestCode.
        context.startActivityForResult(intent, requestCode);
        if (flag) {
            context.finish();
        }
    }

    /**
     * 跳转界面方法,从当前界面跳转至另一个界面,fragment onActivityResult用此方法
     *
     * @param fragment
     * @param context
     * @param intent_class
     * @param requestCode
     * @param bundle
     */
    public static void intentUI(Fragment fragment, Activity context, Class intent_class, int requestCode, Bundle bundle) {
        // context only builds the Intent; the result goes to the fragment's onActivityResult.
        if (context == null) return;
        if (intent_class == null) return;
        Intent intent = new Intent(context, intent_class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转界面方法,从当前界面跳转至另一个界面,设置参数addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
     * 主要应用于没有Activity作为context的
     *
     * @param context
     * @param intent_class
     * @param bundle
     */
    public static void intentUI4NewTask(Context context, Class intent_class, Bundle bundle) {
        if (context == null) return;
        if (intent_class == null) return;
        Intent intent = new Intent(context, intent_class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity requires this new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

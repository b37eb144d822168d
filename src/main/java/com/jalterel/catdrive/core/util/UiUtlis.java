/*
 * Collects UI helpers: a global click debounce, navigation-bar detection used to make the
 * navigation bar translucent, drawing a view into a bitmap, dp-to-px conversion, and starting
 * services and activities with optional extras. The navigation-bar check combines a framework
 * resource with a system property read by reflection, and the activity-start helpers return
 * silently when the context or target class is null.
 */
package com.jalterel.catdrive.core.util;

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
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class UiUtlis {

    /**
     * Debounce window in milliseconds, shared by every caller because lastClickTime is static.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = 0;

    /**
     * Returns true for a click within 500 ms of the last accepted one and then leaves
     * lastClickTime unchanged. Example: calls at 1000, 1300 and 1600 ms return false, true, false,
     * since the third is 600 ms after the accepted first. The first call returns false because the
     * start value is 0.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = time - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!flag) {
            lastClickTime = time;
        }
        return flag;
    }

    public static boolean isHaveNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the resource does not exist, leaving the default false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // The qemu.hw.mainkeys system property overrides the config value. "0" means a navigation bar
        // is present, "1" means hardware keys. Any other value, or a reflection failure, keeps the
        // config value.
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            Log.w("TAG", e);
        }
        return hasNavigationBar;
    }

    /**
     * Only on API 19+ and only when a navigation bar is detected; otherwise the window is left
     * untouched.
     */
    public static void transportStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isHaveNavigationBar(activity)) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

    /***
     * 根据一个布局转换Bitmap的方法
     */
    public static Bitmap getBitmapFromView(View view, int widthPixels, int heightPixels) {
        // Lays the view out, measures it with EXACTLY specs of the given size, then lays it out
        // again at its measured size so children have positions before drawing. Returns null when
        // either measured dimension is 0 or less; otherwise the caller owns a new ARGB_8888
        // bitmap, e.g. 1080 × 1920 takes about 8.3 MB.
        view.layout(0, 0, widthPixels, heightPixels);
        view.measure(View.MeasureSpec.makeMeasureSpec(widthPixels,
                View.MeasureSpec.EXACTLY), View.MeasureSpec
                .makeMeasureSpec(heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.draw(c);
        }
        return bitmap;
    }

    /**
     * 方法描述：设置屏幕方向
     *
     * @param requestedOrientation 屏幕方向
     */
    public static void setScreenOrientation(Activity activity, int requestedOrientation) {
        if (activity == null || activity == null) {
            return;
        }
        activity.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to nearest, e.g. 10 dp at density 2.75 is 27.5 + 0.5
        // = 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The intent carries both the action and an explicit component. On API 26+ it is started as a
     * foreground service, which must then call startForeground within the system's time limit.
     */
    public static void intentService(Context context, Class target, String action, Bundle bundle) {
        Intent intent = new Intent(action);
        ComponentName componentName = new ComponentName(context, target);
        intent.setComponent(componentName);
        if (bundle != null)
            intent.putExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    /**
     * 设置View OnClickListener
     */
    public static void setViewOnClickListener(View.OnClickListener listener, View... views) {
        if (views == null || listener == null) return;
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) views[i].setOnClickListener(listener);
        }
    }

    //Intent 跳转
    public static void intentUI(Activity currentActivity, Class targetClass, Bundle bundle, boolean isFinish) {
        if (currentActivity == null || targetClass == null) {
            return;
        }
        Intent intent = new Intent(currentActivity, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        currentActivity.startActivity(intent);
        // finish() runs after startActivity, so the current activity closes once the new one has
        // been requested.
        if (isFinish) {
            currentActivity.finish();
        }

    }

    //Intent 跳转 有回调
    public static void intentUI(Activity currentActivity, Class targetClass, int requestCode, Bundle bundle, boolean isFinish) {
        if (currentActivity == null || targetClass == null) {
            return;
        }
        Intent intent = new Intent(currentActivity, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        currentActivity.startActivityForResult(intent, requestCode);
        if (isFinish) {
            currentActivity.finish();
        }

    }

    /**
     * The activity only builds the intent; the result goes to the fragment's onActivityResult, so
     * fragment must not be null.
     */
    public static void intentUI(Fragment fragment, Activity currentActivity, Class targetClass, int requestCode, Bundle bundle) {
        if (currentActivity == null || targetClass == null) {
            return;
        }
        Intent intent = new Intent(currentActivity, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    //Intent 跳转 新任务
    public static void intentUI4NewTask(Context context, Class targetClass, Bundle bundle) {
        if (context == null || targetClass == null) {
            return;
        }
        Intent intent = new Intent(context, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // NEW_TASK lets a non-Activity context, such as a service or the application, start an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}

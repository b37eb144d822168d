/*
 * Screen measurements in pixels: display width and height from the default display's metrics, and
 * the status bar height from the system dimension resource. dp conversion is handed to UiUtlis.
 */
package com.jalterel.catdrive.core.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.jalterel.catdrive.utils.UiUtlis;

/**
 * 屏幕相关
 */
public class ScreenUtils {

    public static int dip2px(Context context, int dpValue) {
        return UiUtlis.dip2px(context, dpValue);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // A new DisplayMetrics is read on every call, so the values follow the current
        // orientation.
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        int statusHeight = 0;
        // Looks up the framework's own dimension named status_bar_height; an id of 0 means it was
        // not found, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        // Needs a Context that can supply the window service; the metrics are read into a new
        // object each time.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }
}

/*
 * Shows short or long toasts from text or string resources through one static Toast that is
 * created on the first accepted call and afterwards only has its text replaced before show() runs
 * again. Each public method first drops a null context and empty text or a zero resource id, then
 * calls the matching private makeText overload, which fills the shared field that the caller then
 * shows.
 */
package com.jalterel.catdrive.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;


public class MyToast {
    /**
     * Shared by every show method and null until the first accepted message, so show() is only
     * reached after makeText has set it.
     */
    private static Toast toast;

    /**
     * Empty or null text and a null context are ignored. Any Exception or Error from showing the
     * toast is passed to printStackTrace, so the caller never sees it.
     */
    public static void showToastShort(Context context, String str) {
        try {
            if (!TextUtils.isEmpty(str) && context != null) {
                makeText(context, str, Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public static void showToastShortCenter(Context context, String str) {
        try {
            if (!TextUtils.isEmpty(str) && context != null) {
                makeText(context, str, Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the toast from the application context, so the long-lived static field holds no
     * reference to a short-lived Activity; on later calls the same toast object is kept and only
     * its text changes.
     */
    private static void makeText(Context context, String str, int length) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), str, length);
        } else {
            toast.setText(str);
        }
    }


    /**
     * The id and context are checked before the try block, so 0 or a null context returns without
     * touching the toast.
     */
    public static void showToastShort(Context context, int strId) {
        if (strId == 0 || context == null) {
            return;
        }
        try {
            makeText(context, strId, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    private static void makeText(Context context, int strId, int length) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), strId, length);
        } else {
            toast.setText(strId);
        }
    }


    public static void showToastLong(Context context, String str) {
        try {
            if (!TextUtils.isEmpty(str) && context != null) {
                makeText(context, str, Toast.LENGTH_LONG);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public static void showToastLong(Context context, int strId) {
        if (strId == 0 || context == null) {
            return;
        }
        try {
            makeText(context, strId, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}

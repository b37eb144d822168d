/*
 * Shows a top-of-screen toast with a custom layout, a colored status icon and a message, through
 * one shared instance held in mToast. The makeTextAnim overloads lead into the five-argument
 * string version, which builds the instance on first use and afterwards only updates text,
 * duration and colors. The count overload instead hides the old toast and rebuilds it as a
 * clickable task-end notice. The constructor reaches the toast's window parameters by reflection
 * to set the animation and size. show posts a delayed message to toastHandler, which cancels
 * whatever instance mToast holds when the delay ends.
 */
package com.jalterel.catdrive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.activity.TaskListActivity;
import com.jalterel.catdrive.view.activity.newLocalFileActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class AnimateToast {
    /**
     * Shared instance. The string overloads reuse it, so the context and animation style from its
     * first creation stay in effect until the count overload replaces it.
     */
    private static AnimateToast mToast;
    private TextView Tv;
    private ImageView iv_wancheng;
    private Toast toast;
    /**
     * Milliseconds that show() waits before the hide message is handled.
     */
    public static final int TOAST_SHOWTIME = 500;
    public static final int TOAST_SHOWTIME_TASKLIST = 2000;
    private static final int toastHide = 2;
    private static final int toastShow = 1;
    /**
     * On a toastHide message this cancels the current mToast, which may be a newer instance than
     * the one whose show() sent the message; other message codes are ignored.
     */
    private static Handler toastHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case toastHide:
                    if (mToast != null)
                        mToast.hide();
                    break;
            }
        }
    };

    private AnimateToast(Context context, String message, int anim, boolean isFailed) {
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 0);
        View toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.transfrom_endall, null);
        Tv = (TextView) toastView.findViewById(R.id.endall_tv);
        iv_wancheng = (ImageView) toastView.findViewById(R.id.iv_wancheng);
        // Colors and icon are set before the text; later setIsFailed calls switch them in place on
        // the same views.
        setIsFailed(isFailed);
        Tv.setText(message);
        toast.setView(toastView);
        try {
            // Reads the toast's private mTN object and then its mParams field to change the window
            // layout used when the toast appears. If either lookup throws, the catch prints the
            // trace and the toast keeps its default animation and size.
            Object mTN = getField(toast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    // anim is a style resource id, such as R.style.Lite_Animation_Toast passed by
                    // the shorter overloads.
                    params.windowAnimations = anim;
                    params.type = WindowManager.LayoutParams.TYPE_TOAST;
                    // Height is a fixed 45 dp converted to pixels. Width spans the full screen
                    // width in pixels, for example 1080 on a 1080-pixel-wide display.
                    params.height = (int) dp2px(context, 45);
                    params.width = context.getResources().getDisplayMetrics().widthPixels;
                    params.flags = 8 | 128;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Short-duration, success-styled message from a string resource, using the Lite animation
     * style.
     */
    public static AnimateToast makeTextAnim(Context context, int resId) {
        return makeTextAnim(context, MyApplication.getInstance().getString(resId), Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast, false);
    }

    public static AnimateToast makeTextAnim(Context context, int resId, int duration, int animStyle) {
        return makeTextAnim(context, MyApplication.getInstance().getString(resId), duration, animStyle, false);
    }

    public static AnimateToast makeTextAnim(Context context, String str, int duration, int animStyle) {
        return makeTextAnim(context, str, duration, animStyle, false);
    }

    public static AnimateToast makeTextAnim(Context context, int resId, int duration, int animStyle, boolean isFailed) {
        return makeTextAnim(context, MyApplication.getInstance().getString(resId), duration, animStyle, isFailed);
    }

    /**
     * Toast.LENGTH_SHORT = 0; 短
     * Toast.LENGTH_LONG = 1; 中
     *
     * @param context
     * @param str
     * @param duration
     * @param animStyle
     * @param isFailed
     * @return
     */

    public static AnimateToast makeTextAnim(Context context, String str, int duration, int animStyle, boolean isFailed) {
        // An instance is constructed only when none exists yet. Otherwise the existing one keeps
        // its original context and animStyle, and only text, duration and colors change.
        if (mToast == null) {
            mToast = new AnimateToast(context, str, animStyle, isFailed);
        }
        // setText also removes any arrow drawable and click listener left by the count overload,
        // so a reused instance shows a plain message.
        mToast.setText(str);
        mToast.setDuration(duration);
        mToast.setIsFailed(isFailed);
        return mToast;
    }

    /**
     * @param count
     * @param isDownload true 下载false 上传
     * @param isFailed   true 失败 false 成功
     * @return
     */
    public static AnimateToast makeTextAnim(Context context, int count, boolean isDownload, boolean isFailed) {
        // Cancels the previous toast before replacing it, because the count notice needs a fresh
        // instance with its own text, arrow and listener.
        if (mToast != null) {
            mToast.hide();
        }
        // Built with an empty message and success colors; isTaskEnd then sets the real text,
        // colors and arrow.
        mToast = new AnimateToast(context, "", R.style.Lite_Animation_Toast, false);

        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.isTaskEnd(count, isDownload, isFailed);
        return mToast;
    }

    /**
     * duration goes straight to Toast, so it takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG as
     * noted above makeTextAnim.
     */
    private void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void setText(String text) {
        Tv.setText(text);
        Tv.setCompoundDrawablePadding(0);
        Tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        Tv.setOnClickListener(null);
    }

    /**
     * Failure gives red text with the hongtan icon; otherwise the text is blue with the wancheng
     * icon.
     */
    public void setIsFailed(boolean isFailed) {
        if (isFailed) {
            Tv.setTextColor(Color.parseColor("#FD5249"));
            iv_wancheng.setImageResource(R.mipmap.hongtan);
        } else {
            Tv.setTextColor(Color.parseColor("#00afec"));
            iv_wancheng.setImageResource(R.mipmap.wancheng);
        }
    }

    /**
     * @param count      数量
     * @param isDownload 下载ture 上传false
     * @param isFailed   失败true 成功false
     */
    private void isTaskEnd(final int count, final boolean isDownload, final boolean isFailed) {
        // The padding separates the text from the right-hand arrow added below; setText resets it
        // to 0.
        Tv.setCompoundDrawablePadding(10);
        String text;
        // Only the failure strings take count as a format argument; the success strings are loaded
        // without it.
        if (isFailed) {
            if (isDownload) {
                text = MyApplication.getInstance().getString(R.string.downloadfailed_with_click, count);
            } else {
                text = MyApplication.getInstance().getString(R.string.uploadfailed_with_click, count);
            }
            Tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.jiantou_failed), null);
        } else {
            if (isDownload) {
                text = MyApplication.getInstance().getString(R.string.downloadsuccess_with_click);
            } else {
                text = MyApplication.getInstance().getString(R.string.uploadsuccess_with_click);
            }
            Tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.jiantou_success), null);
        }
        setIsFailed(isFailed);
        Tv.setText(text);
        // The listener captures isFailed and isDownload, so the screen it opens is fixed when the
        // notice is built.
        Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The target screen is opened from the topmost tracked activity. If AppManager has
                // none, the click does nothing and the toast stays up.
                Activity activity = AppManager.getInstance().currentActivity();
                if (activity != null) {
                    Intent intent;
                    // Failures of either kind and successful uploads open TaskListActivity; only a
                    // successful download opens newLocalFileActivity.
                    if (isFailed) {
                        intent = new Intent(activity, TaskListActivity.class);
                    } else {
                        if (isDownload) {
                            intent = new Intent(activity, newLocalFileActivity.class);
                        } else {
                            intent = new Intent(activity, TaskListActivity.class);
                        }
                    }

                    activity.startActivity(intent);
                    // toast is this instance's own field, so only the clicked toast is cancelled.
                    toast.cancel();
                }

            }
        });
    }

    /**
     * 通过反射获取对象的私有字段值
     *
     * @param object
     * @param fieldName
     * @return
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    private static Object getField(Object object, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField searches only the object's own class, not its superclasses. It throws
        // NoSuchFieldException when the name is absent, and the constructor catches that.
        Field field = object.getClass().getDeclaredField(fieldName);
        Object TNObject = null;
        if (field != null) {
            // setAccessible lets field.get read a private field.
            field.setAccessible(true);
            TNObject = field.get(object);
        }
        return TNObject;
    }

    /**
     * dp 转 px
     *
     * @param context
     * @param value
     * @return
     */
    private static float dp2px(Context context, float value) {
        // Scales by the display density; for example, 45 dp at density 2.0 gives 90.0 px, which
        // the constructor truncates to an int.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 显示自定义 Toast
     */
    public void show() {
        // The hide message is queued before show(), so the toast is cancelled 500 ms
        // (TOAST_SHOWTIME) later whatever its Toast duration.
        toastHandler.sendEmptyMessageDelayed(toastHide, TOAST_SHOWTIME);
        if (toast != null)
            toast.show();
    }

    public void show(long showtime) {
        // Works like show(), with the delay in milliseconds chosen by the caller; for example,
        // TOAST_SHOWTIME_TASKLIST gives 2000.
        toastHandler.sendEmptyMessageDelayed(toastHide, showtime);
        if (toast != null)
            toast.show();
    }

    /**
     * 隐藏Toast
     */
    public void hide() {
        if (toast != null)
            toast.cancel();
    }
}

/*
 * Builds short Toasts. The plain overloads use the system style, and the coloured overloads wrap
 * the text in a padded, centred TextView with resource colours. The int overloads resolve the
 * string resource and then delegate to the CharSequence versions.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.utils.read.DensityUtil;

/**
 * 提示：makeText(...).show()
 */
public class CustomToast {

    public static Toast makeText(Context context, int resId) {
        return makeText(context, context.getResources().getText(resId));
    }

    public static Toast makeText(Context context, CharSequence text) {
        // The application context is used so the toast does not keep an Activity referenced after
        // it closes; the duration is always LENGTH_SHORT.
        return Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, int resId, int bgColorId, int textColorId, int duration) {
        return makeText(context, context.getResources().getText(resId), bgColorId, textColorId, duration);
    }

    /**
     * 指定背景色和文字颜色的提示
     *
     * @param bgColorId   背景颜色资源
     * @param textColorId 文字颜色资源
     * @param duration    Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static Toast makeText(Context context, CharSequence text, int bgColorId, int textColorId, int duration) {
        // The TextView is built with the caller's context so it picks up that theme, while the
        // Toast itself uses the application context.
        TextView textView = new TextView(context);
        int padding = DensityUtil.dip2px(context, 10);
        // Horizontal padding is twice the vertical: 10 dp converted by DensityUtil on top and
        // bottom, and 20 dp at the sides.
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setGravity(Gravity.CENTER);
        // bgColorId and textColorId are colour resource ids, not ARGB values; ContextCompat
        // resolves them for the current theme.
        textView.setBackgroundColor(ContextCompat.getColor(context, bgColorId));
        textView.setTextColor(ContextCompat.getColor(context, textColorId));
        textView.setText(text);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(textView);
        toast.setDuration(duration);
        return toast;
    }
}

/*
 * Converts dp to pixels by passing both arguments straight on to UiUtlis.dip2px.
 */
package com.jalterel.catdrive.utils.read;

import android.content.Context;

import com.jalterel.catdrive.utils.UiUtlis;

public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        return UiUtlis.dip2px(context, dpValue);
    }
}

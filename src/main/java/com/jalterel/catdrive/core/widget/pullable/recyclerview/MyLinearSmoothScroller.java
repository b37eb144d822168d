/*
 * Smooth scroller created by the three layout managers here for smoothScrollToPosition. Its speed
 * and duration overrides only call the parent, so timing matches LinearSmoothScroller.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

public class MyLinearSmoothScroller extends LinearSmoothScroller {
    public MyLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        return super.calculateTimeForScrolling(dx);
    }
}

/*
 * Works as a GridLayoutManager that defaults to three columns when only a Context is given; every
 * constructor hands its arguments to the matching GridLayoutManager constructor.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class VideoGridLayoutManager extends GridLayoutManager {
    public VideoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public VideoGridLayoutManager(Context context) {
        // Default span count of three columns, vertical and not reversed, as set by the
        // two-argument GridLayoutManager constructor.
        this(context, 3);
    }

    public VideoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public VideoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}

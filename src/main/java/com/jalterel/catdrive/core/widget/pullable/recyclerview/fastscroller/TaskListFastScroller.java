/*
 * Configures a FastScroller for a RecyclerView with the same popup text size and colors as
 * SimpleFastScroller. It differs in two ways: a lower list-length threshold and a top padding of
 * 60 density-independent pixels. Every value is computed from the Context on each call rather than
 * stored.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview.fastscroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import com.jalterel.catdrive.core.R;

public class TaskListFastScroller extends FastScroller {

    public TaskListFastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable) {
        super(recyclerView, verticalThumbDrawable, verticalTrackDrawable, horizontalThumbDrawable, horizontalTrackDrawable);
    }

    /**
     * 39 items gives false and 40 gives true, so shorter lists get the scroller than with
     * SimpleFastScroller.
     */
    protected boolean showScrollerCondition(RecyclerView recyclerView) {
        return recyclerView.getLayoutManager().getItemCount() >= 40;
    }

    protected float paddingTop(Context context) {
        // applyDimension multiplies by the display density, so a density of 3.0 gives 180 pixels;
        // the other three paddings stay 0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics());
    }

    protected float paddingBottom(Context context) {
        return 0;
    }

    protected float paddingLeft(Context context) {
        return 0;
    }

    protected float paddingRight(Context context) {
        return 0;
    }

    /**
     * This text size, like the colors below, matches SimpleFastScroller and is read in pixels from
     * a dimension resource.
     */
    protected float verticalPopTextSzie(Context context) {
        return context.getResources().getDimension(R.dimen.textsize_11);
    }

    protected int verticalPopTextColor(Context context) {
        return Color.parseColor("#666666");
    }

    protected int verticalPopBgColor(Context context) {
        return Color.parseColor("#ffffff");
    }

    protected float horizontalPopTextSzie(Context context) {
        return context.getResources().getDimension(R.dimen.textsize_11);
    }

    protected int horizontalPopTextColor(Context context) {
        return Color.parseColor("#666666");
    }

    protected int horizontalPopBgColor(Context context) {
        return Color.parseColor("#ffffff");
    }

}

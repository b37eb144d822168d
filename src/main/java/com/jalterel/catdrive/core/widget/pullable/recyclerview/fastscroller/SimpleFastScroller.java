/*
 * Configures a FastScroller for a RecyclerView by returning fixed values from protected methods.
 * It asks for the scroller only on long lists, uses no padding, and gives the vertical and
 * horizontal popups the same small text size and colors. The constructor passes the thumb and
 * track drawables straight to the base class.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview.fastscroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;

import com.jalterel.catdrive.core.R;

public class SimpleFastScroller extends FastScroller {

    public SimpleFastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable) {
        super(recyclerView, verticalThumbDrawable, verticalTrackDrawable, horizontalThumbDrawable, horizontalTrackDrawable);
    }

    /**
     * The count comes from the layout manager, so 59 items gives false and 60 gives true.
     */
    protected boolean showScrollerCondition(RecyclerView recyclerView) {
        return recyclerView.getLayoutManager().getItemCount() >= 60;
    }

    protected float paddingTop(Context context) {
        return 0;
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
     * getDimension returns the resource value already converted to pixels for the current screen.
     */
    protected float verticalPopTextSzie(Context context) {
        return context.getResources().getDimension(R.dimen.textsize_11);
    }

    protected int verticalPopTextColor(Context context) {
        // A six-digit hex string parses to an opaque color, and it is parsed again on each call.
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

/*
 * Staggered grid manager that catches exceptions from onLayoutChildren and prints them. It uses
 * MyLinearSmoothScroller for smoothScrollToPosition. Unlike the linear and grid managers here, it
 * leaves the smooth-scrollbar setting at the parent's default.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;


public class MyStaggleLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggleLayoutManager(int spanCount, @RecyclerView.Orientation int orientation) {
        super(spanCount, orientation);
    }

    public MyStaggleLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Layout failures go to printStackTrace instead of propagating.
        try {
            super.onLayoutChildren(recycler, state);
        }catch (Exception t) {
            t.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // Each call creates a scroller targeting position; starting it replaces a smooth scroll
        // already in progress.
        MyLinearSmoothScroller linearSmoothScroller =
           new MyLinearSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}

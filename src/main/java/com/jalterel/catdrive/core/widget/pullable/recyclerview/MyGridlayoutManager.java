/*
 * Grid layout manager that catches exceptions thrown by layout and by vertical scrolling and
 * prints them instead of letting them propagate. It turns off predictive item animations and
 * routes smoothScrollToPosition through MyLinearSmoothScroller. Every constructor enables the
 * smooth scrollbar.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;


public class MyGridlayoutManager extends GridLayoutManager {

    public MyGridlayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setSmoothScrollbarEnabled(true);
        // Only the two-argument constructor sets an initial prefetch count of four.
        setInitialPrefetchItemCount(4);
    }

    public MyGridlayoutManager(Context context, int spanCount, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setSmoothScrollbarEnabled(true);
    }

    public MyGridlayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSmoothScrollbarEnabled(true);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the predictive pre-layout pass for this manager.
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception during layout is passed to printStackTrace and dropped, so the frame keeps its
        // previous children instead of crashing.
        try {
            super.onLayoutChildren(recycler, state);
        }catch (Exception t) {
            t.printStackTrace();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the parent scroll throws, 0 is returned, which RecyclerView reads as no distance
        // consumed.
        int code = 0;
        try {
            code = super.scrollVerticallyBy(dy, recycler, state);
        }catch (Exception t) {
            t.printStackTrace();
        }
        return code;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A new scroller is built per call, aimed at position; startSmoothScroll stops any smooth
        // scroll still running.
        MyLinearSmoothScroller linearSmoothScroller =
           new MyLinearSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}

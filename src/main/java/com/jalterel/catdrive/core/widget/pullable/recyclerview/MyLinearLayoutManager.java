/*
 * Linear layout manager that catches exceptions from onLayoutChildren and prints them, and routes
 * smoothScrollToPosition through MyLinearSmoothScroller. Every constructor enables the smooth
 * scrollbar. Scroll calls go straight to the parent, so their exceptions still propagate.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;


public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
        setSmoothScrollbarEnabled(true);
    }
    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSmoothScrollbarEnabled(true);
        // Only this orientation constructor sets a prefetch count of four, and it is the one used
        // by PullableRecyclerView's layout setters.
        setInitialPrefetchItemCount(4);
    }
    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSmoothScrollbarEnabled(true);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An exception from layout is handed to printStackTrace and not rethrown.
        try {
            super.onLayoutChildren(recycler, state);
        }catch (Exception t) {
            t.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A fresh scroller is made per call, and startSmoothScroll stops any smooth scroll still
        // in progress.
        MyLinearSmoothScroller linearSmoothScroller =
           new MyLinearSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}

/*
 * On each touch down, before its normal handling, scans the visible rows and finds the
 * SwipeItemLayout in each. Any open row that the touch does not fall inside is closed. The event
 * is never consumed here; RecyclerView's own interception result is returned, so scrolling and
 * taps carry on as usual.
 */
package com.jalterel.catdrive.view.widget.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView of SwipeItemLayout rows: touching anywhere outside an open row closes it.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /**
     * Reused for every hit test, so no Rect is allocated per touch.
     */
    private final Rect mRect = new Rect();

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                SwipeItemLayout item = findSwipeItem(child);
                if (item != null && item.isOpen()) {
                    // The hit rect is in this view's coordinates, the same frame as the event's x
                    // and y, so the two compare directly.
                    child.getHitRect(mRect);
                    if (!mRect.contains((int) e.getX(), (int) e.getY())) {
                        item.close();
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Depth-first search in which the row view itself counts. The first SwipeItemLayout found is
     * used.
     */
    private SwipeItemLayout findSwipeItem(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout item = findSwipeItem(group.getChildAt(i));
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }
}

/*
 * Draws grid dividers for a RecyclerView from one drawable given by resource id. onDraw paints
 * only when the layout manager is a GridLayoutManager, drawing a horizontal strip under each child
 * and a vertical strip to the right of each child, both sized from the drawable's intrinsic size.
 * getItemOffsets reserves gaps only when the layout manager is a VideoGridLayoutManager, and uses
 * its span lookup and the item position to drop some of them.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线
 */

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // Stops before the last attached child, so that child gets no line below it.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The line is widened by one divider width to also cover the corner where it meets the
            // vertical strip; a child spanning 0..100 with no margins and a 2px divider gives a
            // line from 0 to 102.
            final int right = child.getRight() + params.rightMargin
                    + mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // Starts at the child's right edge plus its margin; with a right edge of 100 and a 2px
            // divider the strip spans 100..102 over the child's full height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager recyclerViewlayoutManager = parent.getLayoutManager();
        if (recyclerViewlayoutManager instanceof VideoGridLayoutManager) {
            GridLayoutManager.SpanSizeLookup SpanSizeLookup = ((VideoGridLayoutManager) recyclerViewlayoutManager).getSpanSizeLookup();
            // Both the left and the bottom gap use the drawable's intrinsic height.
            outRect.left = mDivider.getIntrinsicHeight();
            outRect.bottom = mDivider.getIntrinsicHeight();
            int pos = parent.getChildLayoutPosition(view);
            // An item whose span size is 4 gets no bottom gap.
            if (SpanSizeLookup.getSpanSize(pos) == 4) {
                outRect.bottom = 0;
            }
            // Positions 0, 1, 5, 9 and so on get no left gap, while position 2 keeps a left gap
            // equal to the divider height.
            if (pos % 4 == 1) {
                outRect.left = 0;
            }
            if (pos == 0) {
                outRect.left = 0;
            }

        }

    }
}

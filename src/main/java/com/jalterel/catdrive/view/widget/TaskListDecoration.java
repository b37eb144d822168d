/*
 * Draws a divider under chosen rows of a task list and reserves matching space below them. Drawing
 * and offsets both apply only when the RecyclerView uses a TasklistAdapter with a
 * LinearLayoutManager, and for each row the adapter's canDraw at that row's position decides.
 * getItemOffsets adds the drawable's intrinsic height under the row, and onDrawOver paints the
 * drawable into that gap, so the two must agree for dividers not to overlap content.
 */
package com.jalterel.catdrive.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.base.BaseApplication;
import com.jalterel.catdrive.view.adapter.TasklistAdapter;

public class TaskListDecoration extends RecyclerView.ItemDecoration {


    /**
     * Loaded once per decoration from the application context; its intrinsic height sets both the
     * gap and the divider thickness.
     */
    private Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.commdecorationdrawable);
    /**
     * Indent from the parent's left padding, in pixels; it is truncated to int when drawing.
     */
    private float leftMargin;

    public TaskListDecoration(float LeftMargin) {
        this.leftMargin = LeftMargin;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver paints after the rows, so the divider is drawn above item content.
        super.onDrawOver(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof TasklistAdapter && layoutManager != null) {
            if (layoutManager instanceof LinearLayoutManager) {
                drawVertical((LinearLayoutManager) layoutManager, (TasklistAdapter) adapter, c, parent);
            }
        }
    }

    private void drawVertical(LinearLayoutManager manager, TasklistAdapter adapter, Canvas canvas, RecyclerView parent) {
        // Example: left padding 0 and a leftMargin of 16.8 give left 16. Right stops at the
        // parent's right padding, so dividers span the content area minus the indent.
        int left = (int) (parent.getPaddingLeft() + leftMargin);
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Only attached children are visited, that is, the rows currently laid out.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (canDraw(manager, adapter, child)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starting below the bottom margin puts the divider at the top of the gap that
                // getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + drawable.getIntrinsicHeight();
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }
        }
    }

    private boolean canDraw(LinearLayoutManager manager, TasklistAdapter adapter, View child) {
        // Asks the layout manager for the row's adapter position and lets the adapter decide.
        int childAdapterPosition = manager.getPosition(child);
        return adapter.canDraw(childAdapterPosition);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof TasklistAdapter && layoutManager != null) {
            if (layoutManager instanceof LinearLayoutManager) {
                if (canDraw((LinearLayoutManager) layoutManager, (TasklistAdapter) adapter, view)) {
                    // Only the bottom offset is set, equal to the divider height; rows the adapter
                    // rejects get no gap.
                    outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
                }
            }
        }
    }


}

/*
 * Item decoration that draws a divider drawable under each view-type-0 row of a
 * LinearLayoutManager list and leaves grid layouts untouched. getItemOffsets reserves the
 * drawable's intrinsic height below each such row, and onDrawOver paints into that gap. Both
 * decide through canDraw, so spacing and painting apply to the same rows. The no-argument and
 * single-argument constructors load their defaults from application-wide resources.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterel.catdrive.core.R;
import com.jalterel.catdrive.core.base.BaseApplication;
import com.jalterel.catdrive.core.util.LogUtils;

public class VerticalDecoration extends RecyclerView.ItemDecoration {
    private Drawable drawable;
    private float leftMargin;
    public VerticalDecoration(Drawable drawable, float leftMargin) {
        this.drawable = drawable;
        this.leftMargin = leftMargin;
    }
    /**
     * The default drawable and left inset are read through BaseApplication's instance, so the
     * application must already exist when this runs.
     */
    public VerticalDecoration() {
        this.drawable = ContextCompat
           .getDrawable(BaseApplication.getInstance(), R.drawable.commdecorationdrawable);
        leftMargin = BaseApplication.getInstance().getResources()
           .getDimension(R.dimen.verticaldecoration_leftmargin);
    }
    public VerticalDecoration(float leftMargin) {
        this.drawable = ContextCompat
           .getDrawable(BaseApplication.getInstance(), R.drawable.commdecorationdrawable);
        this.leftMargin = leftMargin;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && layoutManager != null) {
            if(layoutManager instanceof LinearLayoutManager) {
                detachIcon((LinearLayoutManager)layoutManager,adapter,c,parent);
            }
        }
    }

    private void detachIcon(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter, Canvas c,
       RecyclerView parent) {
        // The left edge is padding plus margin, truncated to int: padding 16 and margin 12.5 give
        // 28. The right edge stops at the right padding.
        int left = (int)(parent.getPaddingLeft() + leftMargin);
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (canDraw(layoutManager, adapter, parent, child)) {
                RecyclerView.LayoutParams layoutParams;
                layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
                // The divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height, which is the strip getItemOffsets reserved.
                int top = child.getBottom() + layoutParams.bottomMargin;
                int bottom = top + drawable.getIntrinsicHeight();
                //画入 middle区域
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || layoutManager == null) {
            return;
        }
        //非GridLayoutManager的LinearLayoutManager，且条目类型为0时，底部留出分隔线高度
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager)layoutManager;
            if(canDraw(mLinearLayoutManager,adapter,parent,view)) {
                // The offset equals the drawn height, so the divider fills that gap instead of
                // covering the next row.
                outRect.set(0,0,0,drawable.getIntrinsicHeight());
                return;
            }
        }
    }

    private boolean canDraw(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter, RecyclerView parent,
       View childAt) {
        boolean result = false;
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here; it would
        // otherwise pass the instanceof checks of the callers.
        if(layoutManager instanceof GridLayoutManager){
            return result;
        } else {
            try {
                // Only rows whose view type is 0 get a divider.
                if (adapter.getItemViewType(layoutManager.getPosition(childAt)) == 0) {
                    return true;
                }
            }catch(Exception t) {
                // If the position lookup or the view-type call throws, the exception is logged and
                // the row gets no divider.
                LogUtils.LogE("canDraw异常",t);
                t.printStackTrace();
            }
        }
        return result;
    }
}

/*
 * Sets the spacing around items in a RecyclerView according to its layout manager. In a grid,
 * entries whose BeanFile is a date row get no offset and every other cell gets one pixel on its
 * top and right, which leaves thin lines between photos. In a linear list each item gets a
 * five-pixel gap below it, and any other layout manager uses the default offsets. The drawing
 * callbacks only call through to the base class.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

public class PhotoItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    /**
     * Same data the adapter binds, read by adapter position in getItemOffsets.
     */
    private List<BeanFile> mList;

    final Camera camera;
    final Matrix matrix;

    public PhotoItemDecoration(Context context, List<BeanFile> list) {

        mContext = context;
        mList = list;
        camera = new Camera();
        matrix = new Matrix();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // pos indexes mList directly, so the list must stay in step with the adapter; a
            // NO_POSITION of -1 is treated as a plain item.
            int pos = parent.getChildAdapterPosition(view);
            BeanFile beanFile = pos == RecyclerView.NO_POSITION ? null : mList.get(pos);
            if (beanFile != null && beanFile.isDate()) {
                // Date rows take no offset so they span the grid edge to edge.
                outRect.set(0, 0, 0, 0);
            } else {
                // Arguments are left, top, right, bottom: 1px above and 1px to the right of each
                // photo.
                outRect.set(0, 1, 1, 0);
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            outRect.set(0, 0, 0, 5);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

}

/*
 * Sets up item-touch handling for slidable rows. Swiping toward the start edge is allowed, but
 * dragging and moving are not. During a swipe, onChildDraw moves only the content layout of a
 * BaiduTransportViewHolder, capped at the holder's action width. Every other action state is
 * handed to the base class.
 */
package com.jalterel.catdrive.baidu.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.jalterel.catdrive.recyclerviewslide.SlideTouchHelper;

public class BaiduSlideCallback extends SlideTouchHelper.Callback {
    String type;

    public BaiduSlideCallback(String type) {
        this.type = type;
    }

    @Override
    public String getItemSlideType() {
        return type;
    }

    @Override
    protected int getSlideViewWidth() {
        return 0;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        // No drag directions are allowed, and the only swipe direction is START.
        int swipeFlags = ItemTouchHelper.START;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * This is left empty, so this class does nothing when a swipe completes.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (viewHolder instanceof BaiduTaskListViewImpl.BaiduTransportViewHolder) {
                BaiduTaskListViewImpl.BaiduTransportViewHolder mViewHolder = (BaiduTaskListViewImpl.BaiduTransportViewHolder) viewHolder;
                float actionWidth = mViewHolder.getActionWidth();
                // The translation is capped at the action width. For example, a width of 200 with
                // dX of -350 gives -200, so the content never slides past the revealed delete
                // button. Other holder types get no translation at all.
                if (dX < -actionWidth) {
                    dX = -actionWidth;
                }
                mViewHolder.contentLayout.setTranslationX(dX);
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }
}

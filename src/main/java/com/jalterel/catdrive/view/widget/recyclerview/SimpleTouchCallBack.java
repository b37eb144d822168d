/*
 * Connects ItemTouchHelper to an adapter. The allowed drag and swipe directions come from the
 * constructor, and moves and swipes are passed on as adapter positions. Holders that implement
 * ItemTouchHelperViewHolder are told when they are picked up and when they are released.
 */
package com.jalterel.catdrive.view.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper callback that hands moves and swipes to an ItemTouchHelperAdapter. Dragging is
 * started by the caller (ItemTouchHelper.startDrag), not by a long press on the whole row.
 */
public class SimpleTouchCallBack extends ItemTouchHelper.SimpleCallback {
    private final ItemTouchHelperAdapter mAdapter;

    public SimpleTouchCallBack(ItemTouchHelperAdapter adapter, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Always returns true, so ItemTouchHelper treats every move as done. The adapter must
        // actually move the item and notify, or the rows get out of step with the data.
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDissmiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is skipped because ItemTouchHelper passes no holder then. Release is
        // reported through clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super runs first, so the default view reset is finished before the holder and then the
        // adapter hear that the gesture ended.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
        mAdapter.onItemClear();
    }
}

package com.jalterel.catdrive.view.widget.recyclerview;

/**
 * Adapter side of a drag or swipe driven by SimpleTouchCallBack.
 */
public interface ItemTouchHelperAdapter {
    /**
     * A dragged row passed over its neighbour; the adapter moves the item and notifies.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * A row was swiped away; the adapter removes the item and notifies.
     */
    void onItemDissmiss(int position);

    /**
     * The drag or swipe ended.
     */
    void onItemClear();
}

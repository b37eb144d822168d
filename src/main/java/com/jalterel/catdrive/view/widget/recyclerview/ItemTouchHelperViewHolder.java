/*
 * Callbacks that SimpleTouchCallBack makes on a holder implementing this: once at pick-up and once
 * after release.
 */
package com.jalterel.catdrive.view.widget.recyclerview;

/**
 * View holder side of a drag: told when its row is picked up and when it is let go.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}

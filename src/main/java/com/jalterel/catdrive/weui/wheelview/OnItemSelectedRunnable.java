/*
 * Reports a wheel's selection to its onItemSelectedListener only when the position is non-negative
 * and differs from the last one reported; oldIndex starts at -1, so the first valid selection is
 * always reported.
 */
package com.jalterel.catdrive.weui.wheelview;

final class OnItemSelectedRunnable implements Runnable {
    final WheelView wheelView;
    public int oldIndex = -1;

    OnItemSelectedRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        if (wheelView.getSelectedPosition() >= 0 && wheelView.getSelectedPosition() != oldIndex) {
            oldIndex = wheelView.getSelectedPosition();
            wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
        }
    }
}

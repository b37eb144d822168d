/*
 * ListView that implements Pullable using the positions of its visible children. Pull-down is
 * allowed unless it is switched off, and when the list has no children or is scrolled to the very
 * top. Pull-up is allowed unless it is switched off, and when the list is empty or its last item
 * is fully visible. Pull-down starts enabled and pull-up starts disabled, and the two setters
 * switch them.
 */
package com.jalterel.catdrive.core.widget.pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullableListView extends ListView implements Pullable {

    private boolean isClosePullDown = false;
    /**
     * Pull-up starts disabled; call setClosePullUp(false) to allow load-more.
     */
    private boolean isClosePullUp = true;

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isClosePullDown() {
        return isClosePullDown;
    }

    public void setClosePullDown(boolean closePullDown) {
        isClosePullDown = closePullDown;
    }

    public boolean isClosePullUp() {
        return isClosePullUp;
    }

    public void setClosePullUp(boolean closePullUp) {
        isClosePullUp = closePullUp;
    }

    @Override
    public boolean canPullDownToRefresh() {
        // The checks run in order: a closed flag wins, then "nothing laid out" or "empty" counts
        // as being at the top.
        boolean canPullDown = false;
        if (isClosePullDown) {
            canPullDown = false;
        } else if (getChildAt(0) == null) {
            canPullDown = true;
        } else if (getCount() == 0) {
            canPullDown = true;
        } else if (getFirstVisiblePosition() == 0
                && getChildAt(0).getTop() >= 0) {
            // A first visible position of 0 with a child top of at least 0 means the first row is
            // not partly scrolled off.
            canPullDown = true;
        }
        return canPullDown;
    }

    @Override
    public boolean canPullUpToLoadMore() {
        if (isClosePullUp) {
            return false;
        }
        // The child index is relative to the first visible row; null means there is no visible
        // child at that slot.
        if (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) == null) {
            return true;
        } else if (getCount() == 0) {
            // 没有item的时候也可以上拉加载
            return true;
        } else if (getLastVisiblePosition() == (getCount() - 1)
                && getChildAt(getLastVisiblePosition()
                - getFirstVisiblePosition()) != null
                && getChildAt(
                getLastVisiblePosition()
                        - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight())
            return true;
        // The last row is either not the final item or still extends below the view's measured
        // height.
        return false;
    }
}

/*
 * Subclasses implement onScrollY to receive a pixel offset that a ListView does not report itself.
 * Each onScroll call refreshes the heights of the visible rows, keyed by adapter position, and
 * sums the stored heights of all rows above the first visible one.
 */
package com.jalterel.catdrive.utils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 列表滚动监听：把滚动换算成内容的纵向滚动距离（像素）交给 onScrollY。
 * 已显示过的条目高度会被记住，用来计算首个可见条目之上的高度。
 */
public abstract class OnScrollYListener implements AbsListView.OnScrollListener {

    private final ListView mListView;
    /**
     * Heights by adapter position; positions never laid out read as 0, so the offset comes out
     * short until those rows have been seen.
     */
    private final SparseIntArray mItemHeights = new SparseIntArray();

    public OnScrollYListener(ListView listView) {
        mListView = listView;
    }

    protected abstract void onScrollY(int scrollY);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mListView.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < mListView.getChildCount(); i++) {
            mItemHeights.put(firstVisibleItem + i, mListView.getChildAt(i).getHeight());
        }
        View first = mListView.getChildAt(0);
        // With first visible position 2, remembered heights of 100 and 120, and a top of -30, the
        // result is 30 + 100 + 120 = 250.
        int scrollY = -first.getTop();
        for (int i = 0; i < firstVisibleItem; i++) {
            scrollY += mItemHeights.get(i);
        }
        onScrollY(scrollY);
    }
}

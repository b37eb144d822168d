/*
 * Calls loadMore each time scrolling settles to idle while the list cannot scroll further down.
 * Subclasses override loadMore; the default only logs.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    protected LoadMoreScrollListener() {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //是否滑动到底部
        boolean isButtom = !recyclerView.canScrollVertically(1);
        //处于已经停止滑动状态
        boolean isdragingstop = newState == RecyclerView.SCROLL_STATE_IDLE;
        if (isButtom && isdragingstop) {
            loadMore();
        }
    }

    /**
     * Every idle settle at the bottom calls this again, including repeated flings that end there.
     */
    public void loadMore() {
        Log.d("LoadMoreScrollListener","滑到底部了");
    }
}

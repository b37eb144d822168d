/*
 * Gives a fragment pull-down-to-refresh and pull-up-to-load-more on a PullableRecyclerView inside
 * a PullToRefreshLayout. initRefreshView must run first: it looks up both views by id and sets the
 * layout manager. Every other method dereferences mRefreshLayout or mRecyclerView and would throw
 * NullPointerException before that call. The enable and disable methods switch the two gestures on
 * and off on the recycler view. onRefreshDone and onRefreashFail end both the refresh and the
 * load-more state, with result code 0 or 1.
 */
package com.jalterel.catdrive.base;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;

/**
 * 支持下拉刷新的Fragment，可以对RecyclerView添加下拉刷新、上拉加载的功能
 */
public class PullableFragment extends BaseFragment {
    protected PullToRefreshLayout mRefreshLayout;
    protected PullableRecyclerView mRecyclerView;


    /**
     * Messages dispatched to this fragment are ignored unless a subclass overrides this.
     */
    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {

    }

    /**
     * 恢复下拉刷新和上拉加载
     */
    protected void enablePullRefreshAndLoadMore() {
        mRecyclerView.enablePullUpToLoadMore(true);
        mRecyclerView.enablePullDownToRefresh(true);
    }

    /**
     * 禁止上拉加载和下拉刷新
     */
    protected void disablePullRefreshAndLoadMore() {
        mRecyclerView.enablePullUpToLoadMore(false);
        mRecyclerView.enablePullDownToRefresh(false);
    }

    protected void initRefreshView(View view, RecyclerView.LayoutManager layoutManager) {
        // The layout must use these exact widget types under these ids; any other type makes the
        // cast throw ClassCastException.
        mRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = (PullableRecyclerView) view.findViewById(R.id.rcv);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 禁止上拉加载
     */
    protected void disablePullUp() {
        mRecyclerView.enablePullUpToLoadMore(false);
    }

    /**
     * 允许上拉加载
     */
    protected void enablePullUp() {
        mRecyclerView.enablePullUpToLoadMore(true);
    }

    /**
     * 禁止下拉刷新
     */
    protected void disablePullDown() {
        mRecyclerView.enablePullDownToRefresh(false);
    }

    /**
     * 允许下拉刷新
     */
    protected void enablePullDown() {
        mRecyclerView.enablePullDownToRefresh(true);
    }

    /**
     * 下拉刷新➕加载更多成功
     */
    protected void onRefreshDone() {
        // Both finish calls are made whichever gesture is active, so one call ends either state.
        // Code 0 is used here and code 1 in onRefreashFail.
        mRefreshLayout.refreshFinish(0);
        mRefreshLayout.loadmoreFinish(0);
    }

    /**
     * 下拉刷新➕加载更多失败
     */
    protected void onRefreashFail() {
        mRefreshLayout.refreshFinish(1);
        mRefreshLayout.loadmoreFinish(1);
    }
}

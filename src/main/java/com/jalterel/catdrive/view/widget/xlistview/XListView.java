/*
 * Extends ListView with a zero-height header view that touch moves grow and a Scroller shrinks,
 * plus a text footer for load-more and empty messages. onTouchEvent sizes the header and, on
 * release, starts a refresh. onScroll starts load-more; the view receives it as its own scroll
 * listener and forwards it. The flags mPullRefreshing and mPullLoading stay set until the caller
 * answers with stopRefresh() or stopLoadMore(), so each request fires once.
 */
package com.jalterel.catdrive.view.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.jalterel.catdrive.R;

/**
 * ListView with pull-down refresh and load-more at the end. Pulling down at the top opens a
 * blank header; letting go past 60dp asks the listener to refresh (the page shows its own
 * progress) and the header slides shut again. With pull-load enabled, reaching the last row asks
 * for more, once, until stopLoadMore(). setEmptyState() shows an empty hint in the footer.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Divides finger travel: a 90 px pull grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private final Scroller mScroller;
    private final View mHeaderView;
    private final TextView mFooterView;
    /**
     * 60dp in pixels; at density 2 that is 120 px of header, about 216 px of finger travel.
     */
    private final int mRefreshHeight;
    /**
     * -1 means no touch position is known yet.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;
    private OnScrollListener mScrollListener;
    private boolean mPullRefreshing;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mFooterAdded;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        // Goes to super because the override below only stores outside listeners; this view must
        // get onScroll itself to detect the end of the list.
        super.setOnScrollListener(this);
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        mHeaderView = new View(context);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Starts at height 0 and is added with no data and not selectable, so it only takes room
        // while pulled.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooterView.setPadding(padding, padding, padding, padding);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mFooterView.setVisibility(View.GONE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subject to the same checks as reaching the end, so a tap during a load does
                // nothing.
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, before the adapter, so it is part of the wrapped list.
        if (!mFooterAdded) {
            // Guards against a second footer when the adapter is replaced.
            mFooterAdded = true;
            // Wrapped, so the footer takes no room while the text is GONE.
            FrameLayout footer = new FrameLayout(getContext());
            footer.addView(mFooterView);
            addFooterView(footer, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Forwarded from onScrollStateChanged and onScroll after this view's own checks.
        mScrollListener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mFooterView.setText(R.string.loading);
            mFooterView.setVisibility(View.VISIBLE);
        } else {
            // Also hides an empty hint set by setEmptyState.
            mFooterView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing to show: load-more is off and the footer says the list is empty.
     */
    public void setEmptyState() {
        mEnablePullLoad = false;
        mPullLoading = false;
        mFooterView.setText(R.string.xlistview_empty);
        mFooterView.setVisibility(View.VISIBLE);
    }

    public void stopRefresh() {
        // Cleared so a later pull can refresh again.
        mPullRefreshing = false;
        resetHeaderHeight();
    }

    public void stopLoadMore() {
        mPullLoading = false;
    }

    private void startLoadMore() {
        if (mEnablePullLoad && !mPullLoading && mListViewListener != null) {
            // Set before the call, so a startLoadMore reached from inside onLoadMore is refused.
            mPullLoading = true;
            mListViewListener.onLoadMore();
        }
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        // Negative heights from upward drags are clamped to 0.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void resetHeaderHeight() {
        int height = getHeaderHeight();
        if (height > 0) {
            // Animates from the current height to 0 over 300 ms; computeScroll applies each step.
            mScroller.startScroll(0, height, 0, -height, 300);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            setHeaderHeight(mScroller.getCurrY());
            // Requests the next frame until the Scroller is done.
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            // Seeds the position when this view saw no ACTION_DOWN, so the first move isn't
            // measured from -1.
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Only at the top: grows the header on a downward pull, or resizes it while it is
                // open, including shrinking it on an upward drag.
                if (getFirstVisiblePosition() == 0 && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                    // Keeps the header row in view while it changes size; returning true stops the
                    // list from also scrolling.
                    setSelection(0);
                    return true;
                }
                break;
            default:
                // Any other action, UP and CANCEL included, ends the gesture.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderHeight() > mRefreshHeight
                        && !mPullRefreshing && mListViewListener != null) {
                    mPullRefreshing = true;
                    mListViewListener.onRefresh();
                }
                // Runs even when a refresh just started, so the header always closes on release.
                resetHeaderHeight();
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row, footer included, is on screen and not every row fits; e.g. 22
        // rows, first 15, 7 visible gives 22 >= 22 and 7 < 22. A short list that fits on screen
        // never asks for more.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && visibleItemCount < totalItemCount) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Told when the user pulls to refresh or reaches the end of the list.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}

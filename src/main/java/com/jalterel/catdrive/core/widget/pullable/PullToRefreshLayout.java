/*
 * Turns vertical drags into pull offsets, positions header, content and footer by those offsets in
 * onLayout, and runs a small state machine through refresh and load more. dispatchTouchEvent
 * updates pullDownY or pullUpY and the state on every move; on release it enters REFRESHING or
 * LOADING and calls the listener. mBackRunnable then animates the offsets back toward 0, or holds
 * them at the header or footer height while work is running. The caller must end each operation
 * with refreshFinish or loadmoreFinish, which after FINISH_DELAY marks DONE and slides everything
 * back to INIT.
 */
package com.jalterel.catdrive.core.widget.pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Pull-down to refresh, pull-up to load more. The children are, in order, a header view, the
 * content (a Pullable) and a footer view; with a single child that child is the content. The
 * header sits above the content and the footer below it, and both come into sight as the content
 * is pulled.
 */
public class PullToRefreshLayout extends FrameLayout {

    // 刷新结果
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    // 状态
    private static final int INIT = 0;
    /**
     * Normal flow: INIT, then RELEASE_TO_REFRESH once pulled past the header height, REFRESHING on
     * release, DONE after refreshFinish, and INIT again when the offset reaches 0. Load more
     * follows the same path through RELEASE_TO_LOAD and LOADING.
     */
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /**
     * How long the finished state stays in sight before the layout slides back.
     */
    private static final int FINISH_DELAY = 500;

    private int state = INIT;
    private OnRefreshListener mListener;
    /**
     * Pull distances: pullDownY is 0 or positive, pullUpY 0 or negative.
     */
    private float pullDownY = 0;
    private float pullUpY = 0;
    /**
     * Y of the previous touch event; each move applies only the difference from it.
     */
    private float lastY;
    /**
     * Resistance; grows as the pull gets longer.
     */
    private float radio = 2;
    /**
     * Distance above the header set by setRefreshDist_etc, e.g. an overlaid title.
     */
    private int mTopOffset = 0;
    /**
     * -1 while more than one finger is down, so a second finger does not make the pull jump.
     */
    private int mEvents;
    /**
     * A finger on the screen keeps the layout from sliding back to the refreshing position.
     */
    private boolean isTouch = false;
    /**
     * setCanMoveCallBack(false) stops pulling and the onMove reports, e.g. while a video fills
     * the screen.
     */
    private boolean canMove = true;
    /**
     * Result of the last refreshFinish, SUCCEED or FAIL; handed to onMove.
     */
    private int refreshResult = SUCCEED;
    /**
     * Content offset last reported to onMove, so only changes are reported.
     */
    private int lastMoveY = 0;

    private View refreshView;
    private View pullableView;
    private View loadmoreView;

    /**
     * One slide-back step; it reposts itself every 10 ms until both offsets are 0, or stops early
     * when it settles at the header or footer height.
     */
    private final Runnable mBackRunnable = new Runnable() {
        @Override
        public void run() {
            // The step grows with the pull: at offset 0 it is 8 px, and at half the layout height
            // tan(PI/4) = 1 gives 13 px, so long pulls return faster.
            float speed = (float) (8 + 5 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (pullDownY + Math.abs(pullUpY))));
            if (!isTouch) {
                // While refreshing or loading the header or footer stays fully in sight.
                if (state == REFRESHING && pullDownY <= getRefreshDist()) {
                    pullDownY = getRefreshDist();
                    requestLayout();
                    return;
                } else if (state == LOADING && -pullUpY <= getLoadmoreDist()) {
                    pullUpY = -getLoadmoreDist();
                    requestLayout();
                    return;
                }
            }
            // Only one direction moves per step, pull-down first.
            if (pullDownY > 0) {
                pullDownY -= speed;
            } else if (pullUpY < 0) {
                pullUpY += speed;
            }
            // A step that overshoots past 0 is clamped; the state returns to INIT only if no
            // refresh or load is still running, which is how DONE ends.
            if (pullDownY < 0) {
                pullDownY = 0;
                if (state != REFRESHING && state != LOADING) {
                    changeState(INIT);
                }
            }
            if (pullUpY > 0) {
                pullUpY = 0;
                if (state != REFRESHING && state != LOADING) {
                    changeState(INIT);
                }
            }
            requestLayout();
            if (pullDownY != 0 || pullUpY != 0) {
                postDelayed(this, 10);
            }
        }
    };

    private final Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs FINISH_DELAY ms after refreshFinish or loadmoreFinish so the result stays in
            // sight before the slide-back.
            changeState(DONE);
            hide();
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public OnRefreshListener getRefreshListener() {
        return mListener;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public int getState() {
        return state;
    }

    public void setCanMoveCallBack(boolean canMove) {
        this.canMove = canMove;
    }

    /**
     * Moves the header down by dist, so it appears below something laid over the top of the list.
     */
    public void setRefreshDist_etc(int dist) {
        // Only the header position uses this offset; the content and footer are not shifted by it.
        mTopOffset = dist;
        requestLayout();
    }

    /**
     * 完成刷新操作，result为SUCCEED或FAIL
     */
    public void refreshFinish(int refreshResult) {
        // Kept so later onMove reports can tell a successful refresh from a failed one.
        this.refreshResult = refreshResult;
        finish(REFRESHING);
    }

    /**
     * 加载完毕，result为SUCCEED或FAIL
     */
    public void loadmoreFinish(int refreshResult) {
        finish(LOADING);
    }

    /**
     * Does nothing unless the layout is still in the given running state, so a second or late call
     * is ignored. When nothing is pulled into sight there is nothing to animate, so the state goes
     * straight back to INIT without the delay.
     */
    private void finish(int runningState) {
        if (state != runningState) {
            return;
        }
        if (pullDownY > 0 || pullUpY < 0) {
            postDelayed(mFinishRunnable, FINISH_DELAY);
        } else {
            changeState(INIT);
        }
    }

    private void changeState(int to) {
        state = to;
    }

    private void hide() {
        // Removing before posting keeps a single slide-back chain running at a time.
        removeCallbacks(mBackRunnable);
        post(mBackRunnable);
    }

    /**
     * Pull-down needs a header, pull-up a footer; the threshold is that view's height.
     */
    private float getRefreshDist() {
        return refreshView == null ? 0 : refreshView.getMeasuredHeight();
    }

    private float getLoadmoreDist() {
        return loadmoreView == null ? 0 : loadmoreView.getMeasuredHeight();
    }

    private boolean canPullDown() {
        return canMove && refreshView != null && pullableView instanceof Pullable && ((Pullable) pullableView).canPullDownToRefresh();
    }

    private boolean canPullUp() {
        return canMove && loadmoreView != null && pullableView instanceof Pullable && ((Pullable) pullableView).canPullUpToLoadMore();
    }

    /**
     * Every event is handled here before the children see it; super still gets each event, and
     * returning true keeps this layout receiving the rest of the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Stops any slide-back so the finger catches the header or footer where it is.
                removeCallbacks(mBackRunnable);
                mEvents = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Any change in finger count makes the next move update only lastY, so the y jump
                // caused by the pointer change is not applied as a pull.
                mEvents = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mEvents == 0) {
                    // Finger travel is divided by the resistance; with radio 2 a 40 px move pulls
                    // 20 px.
                    float dy = (ev.getY() - lastY) / radio;
                    // Once pulled down, all moves, including upward ones, adjust pullDownY,
                    // clamped to 0 through the layout height, until it is back at 0. A new pull
                    // down starts only when the content allows it and no load is running; pull-up
                    // works the same way with the signs reversed.
                    if (pullDownY > 0 || (dy > 0 && canPullDown() && state != LOADING)) {
                        pullDownY = Math.max(0, Math.min(pullDownY + dy, getMeasuredHeight()));
                        if (state == REFRESHING) {
                            // A finger moving the header during a refresh lets the slide-back take
                            // it past the refresh height instead of holding it there.
                            isTouch = true;
                        }
                    } else if (pullUpY < 0 || (dy < 0 && canPullUp() && state != REFRESHING)) {
                        pullUpY = Math.min(0, Math.max(pullUpY + dy, -getMeasuredHeight()));
                        if (state == LOADING) {
                            isTouch = true;
                        }
                    }
                } else {
                    mEvents = 0;
                }
                lastY = ev.getY();
                // Resistance is recomputed after each move: 2 at offset 0, 4 at half the layout
                // height, and it keeps growing as the pull nears the full height.
                radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (pullDownY + Math.abs(pullUpY))));
                if (pullDownY > 0 || pullUpY < 0) {
                    requestLayout();
                }
                if (pullDownY > 0) {
                    // The threshold is crossed both ways, so dragging back above the header height
                    // cancels the pending refresh before release.
                    if (state == INIT && pullDownY >= getRefreshDist()) {
                        changeState(RELEASE_TO_REFRESH);
                    } else if (state == RELEASE_TO_REFRESH && pullDownY < getRefreshDist()) {
                        changeState(INIT);
                    }
                } else if (pullUpY < 0) {
                    if (state == INIT && -pullUpY >= getLoadmoreDist()) {
                        changeState(RELEASE_TO_LOAD);
                    } else if (state == RELEASE_TO_LOAD && -pullUpY < getLoadmoreDist()) {
                        changeState(INIT);
                    }
                }
                // Once pulled, the content no longer gets the gesture as a click or a long press.
                if (pullDownY + Math.abs(pullUpY) > 8) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouch = false;
                // Only a release past the threshold starts work; any other release simply slides
                // back.
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                hide();
                break;
        }
        // When pulled more than 8 px, the content gets the event as ACTION_CANCEL from the step
        // above.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Child roles are taken from the child order on each layout pass: one child is content
        // only, two are header and content, and three or more are header, content and footer.
        int count = getChildCount();
        if (count == 1) {
            pullableView = getChildAt(0);
        } else if (count == 2) {
            refreshView = getChildAt(0);
            pullableView = getChildAt(1);
        } else if (count >= 3) {
            refreshView = getChildAt(0);
            pullableView = getChildAt(1);
            loadmoreView = getChildAt(2);
        }
        if (pullableView == null) {
            return;
        }
        // Content top is the sum of both offsets; the touch code moves only one of them away from
        // 0 at a time. Example: pullDownY 150 puts the content top at 150.
        int contentTop = (int) (pullDownY + pullUpY);
        // Reported only to a SimpleRefreshListener, only while moving is allowed, and only when
        // the offset has changed since the last report.
        if (canMove && contentTop != lastMoveY && mListener instanceof SimpleRefreshListener) {
            lastMoveY = contentTop;
            ((SimpleRefreshListener) mListener).onMove(state, contentTop, refreshResult);
        }
        if (refreshView != null) {
            // The header's bottom edge meets the content top plus mTopOffset. Example: header 120
            // tall, mTopOffset 0, pullDownY 0 gives a header from -120 to 0, just out of sight.
            int headerTop = mTopOffset + (int) pullDownY - refreshView.getMeasuredHeight();
            refreshView.layout(0, headerTop, refreshView.getMeasuredWidth(), headerTop + refreshView.getMeasuredHeight());
        }
        pullableView.layout(0, contentTop, pullableView.getMeasuredWidth(), contentTop + pullableView.getMeasuredHeight());
        if (loadmoreView != null) {
            // The footer sits directly under the content, so pullUpY -100 moves both up by 100 and
            // brings 100 px of footer into sight.
            int footerTop = contentTop + pullableView.getMeasuredHeight();
            loadmoreView.layout(0, footerTop, loadmoreView.getMeasuredWidth(), footerTop + loadmoreView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending slide-back and finish steps are dropped so they do not run after the view leaves
        // the window.
        removeCallbacks(mBackRunnable);
        removeCallbacks(mFinishRunnable);
    }

    /**
     * 刷新加载回调接口
     */
    public interface OnRefreshListener {
        /**
         * 刷新操作
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /**
         * 加载操作
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /**
     * A listener overrides what it needs and ends each with refreshFinish or loadmoreFinish when
     * its data comes. One that loads nothing more keeps onLoadMore, which ends the load at once.
     */
    public abstract class SimpleRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            pullToRefreshLayout.loadmoreFinish(SUCCEED);
        }

        /**
         * The content moved by a pull: moveY is its offset in pixels, state the layout state and
         * refreshState the result of the last refresh.
         */
        public void onMove(int state, int moveY, int refreshState) {
        }
    }
}

/*
 * Tracks touches on a recycler view to report vertical swipe direction and to switch a staggered
 * grid between 2 and 4 columns on pinch. The Handler is created in both constructors, so delayed
 * onScroll messages work without any setup call. onTouchEvent masks the action so pointer events
 * match whatever pointer index they carry. getGestures classifies moves into a touch mode and
 * applies pinch changes to the layout manager before telling the zoom listener. A pinch requires
 * the layout manager to be a StaggeredGridLayoutManager.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyRecyclerView extends RecyclerView {
    public final static int UP = 0x04;
    public final static int RIGHT = 0x03;
    public final static int LEFT = 0x02;
    public final static int DOWN = 0x05;

    // 触摸
    public final static int LONG_PRESS = 0x06;
    public final static int PRESS = 0x01;

    // 缩放
    public final static int AMPLIFICATION = 0x07;
    public final static int NARROW = 0x08;
    public final static int NONE = 0x00;
    private static final float MIN_MOVE_DISTANCE = 15;
    /**
     * Column count last reported to the zoom listener. It is updated only when a listener is set.
     */
    private int column_count = 2;
    // space of two fingers
    private float mFingerSpace;
    // trigger time of down event
    private long mStartTime;
    private float mStartX;
    private float mStartY;
    // status of sliding
    private int mTouchMode;
    private OnMyScrollListener onMyScrollListener;
    private OnZoomListener monZoomListener;
    private Handler handler;
    private double nLenStart = 0;
    private float x1;
    private float y1;
    private float x2;
    private float y2;

    public MyRecyclerView(Context context) {
        super(context);
        init();
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Message 1 becomes onScroll(true) and message 2 becomes onScroll(false). Both run on the
     * constructing thread's looper after the 20 ms delay used by the posts.
     */
    private void init() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        if (onMyScrollListener != null) {
                            onMyScrollListener.onScroll(true);
                        }
                        break;
                    case 2:
                        if (onMyScrollListener != null) {
                            onMyScrollListener.onScroll(false);
                        }
                        break;

                    default:
                        break;
                }
            }
        };
    }

    public void setOnZoomListener(OnZoomListener onZoomListener) {
        this.monZoomListener = onZoomListener;
    }

    public void setOnMyScrollListener(OnMyScrollListener onMyScrollListener) {
        this.onMyScrollListener = onMyScrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so ACTION_POINTER_UP matches for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // action when finger presses the screen
            // 手指触摸events
            case MotionEvent.ACTION_DOWN:
                mTouchMode = PRESS;
                mStartX = event.getRawX();
                mStartY = event.getRawY();
                mStartTime = System.currentTimeMillis();
                mFingerSpace = 0;
                x1 = event.getRawX();
                y1 = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Swipe direction compares raw Y at lift with raw Y at down, not with the last
                // move sample.
                x2 = event.getRawX();
                y2 = event.getRawY();
                // gestureTrend
                if (y2 - y1 > 0) {
                    // downslide
                    if (onMyScrollListener != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(1), 20);
                    }
                } else if (y1 - y2 > 0) {
                    // up slide
                    if (onMyScrollListener != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(2), 20);
                    }
                } else {
                    // If up and down share the same Y, nothing is posted and the mode is cleared.
                    mTouchMode = NONE;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                getGestures(event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                mTouchMode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                // no mTouchMode specified without PRESS base
                mTouchMode = NONE;
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * The cast requires a StaggeredGridLayoutManager. The count is set only when it differs, so
     * repeated pinches in the same direction cause no extra relayout.
     */
    private void setSpanCount(int i) {
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) getLayoutManager();
        if (manager.getSpanCount() != i) {
            manager.setSpanCount(i);
        }
    }

    /**
     * get distance interval between two fingers
     */
    private int getDistance(MotionEvent event) {
        // Components are truncated to int before squaring. For example, dx 3.9 and dy 4.2 become 3
        // and 4, which gives 5.
        int x = (int) (event.getX(0) - event.getX(1));
        int y = (int) (event.getY(0) - event.getY(1));
        return (int) Math.sqrt(x * x + y * y);
    }

    /**
     * judge trends of sliding
     */
    private void getGestures(MotionEvent event) {
        // The first two-finger move after down only records the baseline spacing. Later moves need
        // a spacing change above 15 px and more than 50 ms since the last change.
        if (event.getPointerCount() >= 2) {
            // double-finger zooming operation
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            float fingerSpace = (float) Math.sqrt(dx * dx + dy * dy);

            if (mFingerSpace != 0) {
                // At least 50ms between two operations

                if (System.currentTimeMillis() - mStartTime > 50
                        && Math.abs(fingerSpace - mFingerSpace)
                        > MIN_MOVE_DISTANCE) {
                    if (fingerSpace / mFingerSpace > 1) {
                        // fingers spread apart
                        if (column_count != 2) {
                            setSpanCount(2);
                            if (monZoomListener != null) {
                                monZoomListener.onZoomIn(2);
                                column_count = 2;
                            }
                        }
                    } else {// fingers pinch together
                        if (column_count != 4) {
                            setSpanCount(4);
                            if (monZoomListener != null) {
                                monZoomListener.onZoomIn(4);
                                column_count = 4;
                            }
                        }
                    }
                    mStartTime = System.currentTimeMillis();
                    mStartX = event.getX();
                    mStartY = event.getY();
                    mFingerSpace = fingerSpace;

                }
                return;
            } else {
                mFingerSpace = fingerSpace;
            }
        }
        float moveX = Math.abs(event.getX() - mStartX);
        float moveY = Math.abs(event.getY() - event.getY());
        // A long press is reported when more than 1500 ms have passed since the last sample and
        // the measured movement is under MIN_MOVE_DISTANCE. mStartTime is not reset here, so the
        // mode stays LONG_PRESS until the movement grows.
        if ((System.currentTimeMillis() - mStartTime > 1500)
                && (Math.abs(moveX) < MIN_MOVE_DISTANCE)
                && (Math.abs(moveY) < MIN_MOVE_DISTANCE)) {
            mTouchMode = LONG_PRESS;
        } else if (System.currentTimeMillis() - mStartTime > 50) {
            // Once more than 50 ms have passed, signed deltas are used and the larger axis wins.
            // For example, moveX -40 and moveY 25 gives LEFT.
            moveX = event.getX() - mStartX;
            moveY = event.getY() - mStartY;

            if (Math.abs(moveX) > Math.abs(moveY)) {
                if (moveX > 0) {
                    mTouchMode = RIGHT;
                } else {
                    mTouchMode = LEFT;
                }
            } else {
                if (moveY > 0) {
                    mTouchMode = DOWN;
                } else {
                    mTouchMode = UP;
                }
            }
            // Re-basing makes each direction sample cover only the movement since the previous
            // one.
            mStartTime = System.currentTimeMillis();
            mStartX = event.getX();
            mStartY = event.getY();
        }
    }

    /**
     * Called with the new span count, which is 2 after a spread and 4 after a pinch, after the
     * layout has already been changed.
     */
    public interface OnZoomListener {
        void onZoomIn(int value);
    }

    public interface OnMyScrollListener {
        void onScroll(boolean isup);
    }
}

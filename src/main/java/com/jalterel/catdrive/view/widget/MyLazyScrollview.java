/*
 * Turns touches on a nested scroll view into vertical swipe reports and two-finger pinch reports
 * for registered listeners. onTouchEvent records the press position and time on down, hands each
 * move to getGestures, and on lift compares raw Y with the down position to post a delayed
 * message. The Handler built by init turns message 1 into onScroll(true) and message 2 into
 * onScroll(false). That Handler exists only after setView has found a first child, so setView must
 * run before touches arrive while a scroll listener is set. Every event is still passed on to
 * NestedScrollView, so normal scrolling keeps working.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyLazyScrollview extends NestedScrollView {

    // 屏幕方向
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
    /**
     * Smallest change in finger spacing, in pixels, that counts as a pinch step.
     */
    private static final float MIN_MOVE_DISTANCE = 15;
    private OnMyScrollListener onMyScrollListener;
    /**
     * Last column count reported to the zoom listener. It starts at 2, so a first spread reports
     * nothing and only a pinch can produce the first report, which is 4.
     */
    private int column_count = 2;

    public MyLazyScrollview(Context context) {
        super(context);
    }

    public MyLazyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int baseDistance;
    private View mview;
    private Handler handler;
    private double nLenStart = 0;
    // status of sliding
    private int mTouchMode;
    // space of two fingers
    private float mFingerSpace;
    private float mStartX;
    private float mStartY;
    // trigger time of down event
    private long mStartTime;
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    /**
     * The no-argument Handler binds to the looper of the thread that calls setView. Messages
     * posted from touch handling therefore run there about 20 ms later, not inside the touch
     * callback.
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

    /**
     * Call this after the child is added. With no child the Handler is never created.
     */
    public void setView() {
        mview = getChildAt(0);
        if (mview != null) {
            init();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchMode = PRESS;
                mStartX = event.getRawX();
                mStartY = event.getRawY();
                // mStartTime and mFingerSpace are reset on every new gesture, so getGestures
                // measures from this press.
                mStartTime = System.currentTimeMillis();
                mFingerSpace = 0;
                x1 = event.getRawX();
                y1 = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                x2 = event.getRawX();
                y2 = event.getRawY();
                // For example, down at raw Y 300 and up at raw Y 420 gives 120 > 0, which posts
                // message 1 and so onScroll(true). An equal Y posts nothing.
                if (y2 - y1 > 0) {
                    if (onMyScrollListener != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(1), 20);
                    }
                } else if (y1 - y2 > 0) {
                    if (onMyScrollListener != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(2), 20);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                getGestures(event);
                break;

            case MotionEvent.ACTION_CANCEL:
                // no mTouchMode specified without PRESS base
                mTouchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // no mTouchMode specified without PRESS base
                mTouchMode = NONE;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断滑动的方向
     */
    private void getGestures(MotionEvent event) {
        // With two or more pointers, the first move after down only stores the spacing as a
        // baseline, because mFingerSpace was zeroed on down.
        if (event.getPointerCount() >= 2) {
            // 双指缩放操作
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            float fingerSpace = (float) Math.sqrt(dx * dx + dy * dy);
            if (mFingerSpace != 0) {
                // At least 50ms between two operations
                if (System.currentTimeMillis() - mStartTime > 50
                        && Math.abs(fingerSpace - mFingerSpace)
                        > MIN_MOVE_DISTANCE) {
                    // Example with a baseline of 200 px: a spacing of 230 differs by 30 > 15 with
                    // ratio 1.15 > 1, so it is a spread and reports 2. A spacing of 170 is a pinch
                    // and reports 4. Each change also needs more than 50 ms since the last one.
                    if (fingerSpace / mFingerSpace > 1) {
                        // fingers spread apart
                        if (column_count != 2 && monZoomListener != null) {
                            monZoomListener.onZoomIn(2);
                            column_count = 2;
                        }
                    } else {// fingers pinch together
                        if (column_count != 4 && monZoomListener != null) {
                            monZoomListener.onZoomIn(4);
                            column_count = 4;
                        }
                    }
                    // Re-basing time and spacing makes the next step measured from here rather
                    // than from the first touch.
                    mStartTime = System.currentTimeMillis();
                    mStartX = event.getX();
                    mStartY = event.getY();
                    mFingerSpace = fingerSpace;

                }
                // Returning keeps multi-finger moves out of the direction logic below.
                return;
            } else {
                mFingerSpace = fingerSpace;
            }
        }
        // Single-finger direction is sampled only within 10 ms of mStartTime. Each sample
        // refreshes mStartTime, so the check keeps passing only while moves arrive in close
        // succession.
        if (System.currentTimeMillis() - mStartTime < 10) {
            float moveX = event.getX() - mStartX;
            float moveY = event.getY() - mStartY;
            if (Math.abs(moveX) > Math.abs(moveY)) {
                if (moveX > 0) {
                    // move right
                    mTouchMode = RIGHT;
                } else {
                    // move left
                    mTouchMode = LEFT;
                }
            } else {
                if (moveY > 0) {
                    // move down
                    mTouchMode = DOWN;
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        if (onMyScrollListener != null) {
                            handler.sendMessageDelayed(handler.obtainMessage(1), 20);
                        }
                    }
                } else {
                    // move up
                    mTouchMode = UP;
                    // An upward move of more than 10 px since the last sample posts message 2,
                    // which calls onScroll(false).
                    if (mStartY - event.getY() > 10) {
                        // 在Handler里执行onScroll(false)
                        if (onMyScrollListener != null) {
                            handler.sendMessageDelayed(handler.obtainMessage(2), 20);
                        }
                    }
                }
            }
            mStartTime = System.currentTimeMillis();
            mStartX = event.getX();
            mStartY = event.getY();
        }
    }

    /**
     * Receives the new column count, which is 2 after a spread and 4 after a pinch.
     */
    public interface OnZoomListener {
        void onZoomIn(int value);
    }

    /**
     * Of these callbacks, only onScroll is invoked from this class.
     */
    public interface OnMyScrollListener {
        void onBottom();

        void onTop();

        void onScroll(boolean isup);
    }

    public void setOnMyScrollListener(OnMyScrollListener onMyScrollListener) {
        this.onMyScrollListener = onMyScrollListener;
    }

    public void setOnZoomListener(OnZoomListener onZoomListener) {
        this.monZoomListener = onZoomListener;
    }

    private OnZoomListener monZoomListener;
}

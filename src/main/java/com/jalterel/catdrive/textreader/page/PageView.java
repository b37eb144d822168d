package com.jalterel.catdrive.textreader.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The page of the text reader, drawn by its PageLoader. A tap in the middle calls
 * TouchListener.center(); a tap on the right half or a swipe to the left turns to the next page,
 * a tap on the left half or a swipe to the right to the previous one.
 */
public class PageView extends View {
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    private final int mTouchSlop;
    private RectF mCenterRect = new RectF();
    private int mStartX;
    private int mStartY;
    private boolean isMove = false;
    /**
     * False when TouchListener.onTouch refused the gesture that is under way.
     */
    private boolean canTouch = true;

    public interface TouchListener {
        /**
         * Called at the start of every touch; false drops the rest of the gesture.
         */
        boolean onTouch();

        void center();

        /**
         * Whether to turn back; false keeps the page.
         */
        boolean prePage();

        boolean nextPage();

        /**
         * A turn that did not happen: refused, or no page in that direction.
         */
        void cancel();
    }

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The view's loader, made on the first call; only books on the phone are read, whatever
     * isLocal says.
     */
    public PageLoader getPageLoader(boolean isLocal) {
        if (mPageLoader == null) {
            mPageLoader = new PageLoader(this);
            if (getWidth() > 0 && getHeight() > 0) {
                mPageLoader.prepareDisplay(getWidth(), getHeight());
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterRect = new RectF(w / 5f, h / 3f, w * 4 / 5f, h * 2 / 3f);
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageLoader != null) {
            mPageLoader.drawPage(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    isMove = Math.abs(x - mStartX) > mTouchSlop || Math.abs(y - mStartY) > mTouchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!canTouch) {
                    break;
                }
                if (!isMove && mCenterRect.contains(x, y)) {
                    if (mTouchListener != null) {
                        mTouchListener.center();
                    }
                    break;
                }
                turnPage(isMove ? x < mStartX : x > getWidth() / 2);
                break;
            default:
                break;
        }
        return true;
    }

    private void turnPage(boolean isNext) {
        if (mPageLoader == null) {
            return;
        }
        boolean allowed = mTouchListener == null || (isNext ? mTouchListener.nextPage() : mTouchListener.prePage());
        boolean turned = allowed && (isNext ? mPageLoader.next() : mPageLoader.prev());
        if (!turned && mTouchListener != null) {
            mTouchListener.cancel();
        }
    }
}

/*
 * Extends a ViewPager so a mostly downward one-finger swipe on the current page is taken from
 * normal paging. onInterceptTouchEvent decides to claim the gesture and sets mDragging, and
 * onTouchEvent then moves and scales the page and fades the two backgrounds. On release it either
 * calls the close listener or animates the page back. Dragging needs setIAnimClose first, and
 * fading needs setCurrentShowView.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * ViewPager of pictures that can be dragged down to close: the current page follows the finger
 * and shrinks while the backgrounds given by setCurrentShowView fade. Let go far enough down and
 * the close listener's onPictureRelease is called; otherwise the page springs back.
 */
public class DragViewPager extends ViewPager {
    /**
     * This is the platform's scaled touch slop, the least movement treated as a drag rather than a
     * tap.
     */
    private final int mTouchSlop;
    private View mBackgroundView;
    private View mContentView;
    private SimpleIanimClose mIAnimClose;
    private View mDragView;
    private float mDownX;
    private float mDownY;
    /**
     * This is true from the moment a downward drag is claimed until that gesture ends, and it
     * switches onTouchEvent away from paging.
     */
    private boolean mDragging;

    public DragViewPager(Context context) {
        this(context, null);
    }

    public DragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The layouts whose backgrounds fade out while a picture is dragged down.
     */
    public void setCurrentShowView(RelativeLayout backgroundView, View contentView) {
        mBackgroundView = backgroundView;
        mContentView = contentView;
    }

    public void setIAnimClose(SimpleIanimClose iAnimClose) {
        mIAnimClose = iAnimClose;
    }

    /**
     * The page view now showing: the child lying at the current scroll position.
     */
    private View currentPage() {
        // The current page is the child whose horizontal span contains the scroll offset. With
        // pages 1080 px wide and scrollX 1080, it is the child laid out from 1080 to 2160.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLeft() <= getScrollX() && child.getRight() > getScrollX()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the distances stay right while the dragged
                // page itself moves.
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // A drag is claimed only when a close listener is set, one finger is down, the
                // drop exceeds the slop, and the motion is more than twice as vertical as
                // horizontal. A drop of 30 px with a sideways move of 10 passes, but a sideways
                // move of 20 does not.
                if (mIAnimClose != null && ev.getPointerCount() == 1 && dy > mTouchSlop && dy > Math.abs(dx) * 2) {
                    View page = currentPage();
                    // A page that can still scroll up keeps the gesture for its own scrolling.
                    // Only a page already at its top is dragged.
                    if (page != null && !page.canScrollVertically(-1)) {
                        mDragView = page;
                        mDragging = true;
                        // Returning true sends the rest of the gesture to this pager's
                        // onTouchEvent.
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getRawX() - mDownX;
        // Upward movement is clamped to zero. With a height of 1200 and a drop of 300, fraction is
        // 0.25, scale is 0.875 and the background alpha is 191.
        float dy = Math.max(0, ev.getRawY() - mDownY);
        float fraction = getHeight() > 0 ? Math.min(1f, dy / getHeight()) : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragView.setTranslationX(dx);
                mDragView.setTranslationY(dy);
                mDragView.setScaleX(1 - fraction / 2);
                mDragView.setScaleY(1 - fraction / 2);
                setBackgroundAlpha((int) (255 * (1 - fraction)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Release closes only past one sixth of the height, which is more than 200 px on a
                // 1200 px pager. A cancel always springs back.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && fraction > 1f / 6) {
                    mIAnimClose.onPictureRelease(mDragView);
                } else {
                    mDragView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                    setBackgroundAlpha(255);
                }
                break;
        }
        return true;
    }

    private void setBackgroundAlpha(int alpha) {
        for (View view : new View[]{mBackgroundView, mContentView}) {
            // Views that were never set are skipped. mutate() keeps the alpha change from reaching
            // other users of the same drawable.
            Drawable background = view == null ? null : view.getBackground();
            if (background != null) {
                background.mutate().setAlpha(alpha);
            }
        }
    }

    /**
     * Close listener; override what is needed.
     */
    public class SimpleIanimClose {
        /**
         * The picture view was let go far enough down; the screen should close.
         */
        public void onPictureRelease(View view) {
        }
    }
}

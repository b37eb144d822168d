/*
 * Draws a scrollable timeline in which tick marks, hour labels and recorded stretches are laid out
 * around mCurrentTime, at 600 seconds per 12dp mark. Touches go to a GestureDetector. Drags call
 * moveBy directly, and flings start an OverScroller whose positions computeScroll turns into
 * further moveBy steps. moveBy and moveEnd share mMoving, so the listener hears a stream of moving
 * updates and then a single final value.
 */
package com.jalterel.catdrive.weui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.List;
import java.util.Locale;

/**
 * Horizontal time ruler of one day for the camera replay. The time under the centre line is
 * currentTime, in seconds since the day's start (it may run below 0 or past 86400 into the
 * neighbouring days); recorded parts are drawn as bars. Dragging or flinging the ruler reports
 * the new time with postMoving true while it moves, and false once it stops.
 */
public class TimeRuleView extends View {
    /**
     * Seconds covered by one mark width.
     */
    private static final int SECONDS_PER_MARK = 600;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /**
     * Width of one ten-minute mark in pixels.
     */
    private final float mMarkWidth;
    private final GestureDetector mGestureDetector;
    private final OverScroller mScroller;
    private float mCurrentTime;
    private long mCenterTime;
    private List<TimePart> mTimePartList;
    private OnTimeChangedListener mListener;
    /**
     * True from the first move until the final report, so a tap alone reports nothing.
     */
    private boolean mMoving;
    /**
     * Fling position already applied; computeScroll hands moveBy only the change since the last
     * frame.
     */
    private int mLastFlingX;

    public TimeRuleView(Context context) {
        this(context, null);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mMarkWidth = 12 * mDensity;
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling where it is.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is previous minus current x, so dragging left advances the time.
                moveBy(distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastFlingX = 0;
                // Flings from 0 with no bounds; the negated velocity gives moveBy the same sign a
                // drag in that direction would.
                mScroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Puts the given time, in seconds since the day's start, under the centre line.
     */
    public void setCurrentTime(int currentTime) {
        mCurrentTime = currentTime;
        invalidate();
    }

    /**
     * Start of the day shown, in milliseconds.
     */
    public void setCenterTime(long centerTime) {
        mCenterTime = centerTime;
        invalidate();
    }

    public List<TimePart> getTimePartList() {
        return mTimePartList;
    }

    public void setTimePartList(List<TimePart> timePartList) {
        mTimePartList = timePartList;
        invalidate();
    }

    private void moveBy(float distanceX) {
        mMoving = true;
        // Pixels to seconds: at density 3 a mark is 36 px, so a 36 px drag moves 600 s. There is
        // no clamping, so the time can leave the day.
        mCurrentTime += distanceX / mMarkWidth * SECONDS_PER_MARK;
        invalidate();
        if (mListener != null) {
            // The time is cut to whole seconds for the listener.
            mListener.onTimeChanged((int) mCurrentTime, true);
        }
    }

    private void moveEnd() {
        if (mMoving) {
            mMoving = false;
            if (mListener != null) {
                mListener.onTimeChanged((int) mCurrentTime, false);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector goes first: on UP it may start a fling, and then isFinished below is false,
        // so the final report waits for computeScroll.
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            moveEnd();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            moveBy(x - mLastFlingX);
            mLastFlingX = x;
            if (mScroller.isFinished()) {
                // Reports the final time once the fling runs out.
                moveEnd();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private float xOf(float seconds) {
        // Screen x of a time: the centre plus its distance from mCurrentTime in marks. With width
        // 1080, 36 px marks and current time 3600, 4200 s lands at 540 + 36 = 576.
        return getWidth() / 2f + (seconds - mCurrentTime) / SECONDS_PER_MARK * mMarkWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        // Seconds visible on each side of the centre; 1080 px at 36 px per mark gives 9000 s.
        float halfSpan = getWidth() / 2f / mMarkWidth * SECONDS_PER_MARK;

        // Recorded parts as bars over the lower half.
        if (mTimePartList != null) {
            mPaint.setColor(Color.parseColor("#662E9BFF"));
            for (TimePart part : mTimePartList) {
                // Skips parts that lie wholly outside the visible span.
                if (part.endTime < mCurrentTime - halfSpan || part.startTime > mCurrentTime + halfSpan) {
                    continue;
                }
                canvas.drawRect(xOf(part.startTime), height / 2f, xOf(part.endTime), height, mPaint);
            }
        }

        // A mark every ten minutes, longer with a label every hour.
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setTextSize(10 * mDensity);
        // floor and ceil include the partly visible marks at both edges and round the right way
        // for negative times.
        int first = (int) Math.floor((mCurrentTime - halfSpan) / SECONDS_PER_MARK);
        int last = (int) Math.ceil((mCurrentTime + halfSpan) / SECONDS_PER_MARK);
        for (int mark = first; mark <= last; mark++) {
            int seconds = mark * SECONDS_PER_MARK;
            float x = xOf(seconds);
            // Every sixth mark; this holds for negative multiples too, since -3600 % 3600 is 0.
            boolean hour = seconds % 3600 == 0;
            canvas.drawLine(x, 0, x, hour ? height / 3f : height / 6f, mPaint);
            if (hour) {
                // floorMod wraps neighbouring days: -3600 s gives 23:00 and 90000 s gives 01:00.
                String label = String.format(Locale.US, "%02d:00", Math.floorMod(seconds / 3600, 24));
                canvas.drawText(label, x - mPaint.measureText(label) / 2, height / 3f + 12 * mDensity, mPaint);
            }
        }

        // Centre line: the time being played.
        mPaint.setColor(Color.parseColor("#2E9BFF"));
        mPaint.setStrokeWidth(2 * mDensity);
        // Drawn last so it stays above the bars and marks.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, height, mPaint);
    }

    public interface OnTimeChangedListener {
        /**
         * @param timeValue  seconds since the day's start under the centre line
         * @param postMoving true while the ruler still moves
         */
        void onTimeChanged(int timeValue, boolean postMoving);
    }

    /**
     * One recorded stretch, in seconds since the day's start; baseTime is that day's start in
     * milliseconds.
     */
    public static class TimePart {
        public int startTime;
        public int endTime;
        public long baseTime;
    }
}

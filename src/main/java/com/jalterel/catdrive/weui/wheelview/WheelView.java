/*
 * Picker wheel whose only scroll state is totalScrollY; onDraw derives the visible rows from it
 * and getSelectedPosition rounds it to an item. Drags change it directly on the main thread.
 * Settling, and flings through InertiaTimerTask, run on one shared background scheduler and report
 * back through handler messages. mFuture keeps at most one scheduled task per wheel, and each new
 * drag, fling, settle or item list cancels the previous one first.
 */
package com.jalterel.catdrive.weui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Vertical picker wheel of text items; the item between the two lines in the middle is
 * selected. Dragging moves it, a fling keeps it turning (InertiaTimerTask), and once it stops it
 * settles on the nearest item and tells the listener if the selection changed. totalScrollY is
 * the distance turned, in pixels, from the item at initPosition.
 */
public class WheelView extends View {
    /**
     * Message codes the background tasks send to handler, which runs invalidate(), settle() or the
     * selection callback on the main thread.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;
    static final int MSG_SELECTED = 3000;
    private static final int VISIBLE_COUNT = 7;
    /**
     * One daemon thread shared by all wheels, created on first use.
     */
    private static ScheduledExecutorService sExecutor;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SETTLE:
                    settle();
                    break;
                case MSG_SELECTED:
                    if (onItemSelectedListener != null) {
                        post(mSelectedRunnable);
                    }
                    break;
            }
        }
    };

    List<String> items = new ArrayList<>();
    int initPosition;
    /**
     * Volatile because the settle task writes it on the scheduler thread while onDraw reads it on
     * the main thread.
     */
    volatile int totalScrollY;
    /**
     * Pixel height of one row; starts at 2.2 text sizes and becomes a seventh of an exact height
     * in onMeasure.
     */
    float itemHeightOuter;
    boolean isLoop;
    OnItemSelectedListener onItemSelectedListener;

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final GestureDetector mGestureDetector;
    private final OnItemSelectedRunnable mSelectedRunnable = new OnItemSelectedRunnable(this);
    private ScheduledFuture<?> mFuture;
    private float mPreviousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setColor(Color.parseColor("#AFAFAF"));
        mCenterPaint.setTextSize(textSize * 1.1f);
        mCenterPaint.setColor(Color.parseColor("#313131"));
        mLinePaint.setColor(Color.parseColor("#D5D5D5"));
        itemHeightOuter = textSize * 2.2f;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Runs every 5 ms on the shared thread until cancelled; the task gets this wheel
                // and the fling's vertical velocity.
                mFuture = executor().scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    /**
     * Synchronized so two wheels created at once still share one executor; the daemon flag keeps
     * its thread from holding the process open.
     */
    private static synchronized ScheduledExecutorService executor() {
        if (sExecutor == null) {
            sExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "WheelView");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return sExecutor;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Shows items with the one at initPosition selected; a position out of range selects the
     * first item.
     */
    public void setItems(List<String> items, int initPosition) {
        cancelFuture();
        this.items = items == null ? new ArrayList<String>() : items;
        // Example: initPosition 5 with 3 items selects index 0.
        this.initPosition = initPosition >= 0 && initPosition < this.items.size() ? initPosition : 0;
        // Resets the turn so the wheel rests on initPosition.
        totalScrollY = 0;
        invalidate();
    }

    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /**
     * Index of the item nearest the centre, or -1 with no items.
     */
    public int getSelectedPosition() {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        // Example: initPosition 3, totalScrollY 230, item height 100 gives 3 + round(2.3) = 5;
        // looping over 5 items turns 5 into 0, otherwise it is clamped to 0..size-1.
        int position = initPosition + Math.round(totalScrollY / itemHeightOuter);
        return isLoop ? Math.floorMod(position, size) : Math.max(0, Math.min(position, size - 1));
    }

    /**
     * The item nearest the centre, or "" with no items.
     */
    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? "" : items.get(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // An exact 700 px height gives 100 px rows, so seven fill the view.
            itemHeightOuter = (float) MeasureSpec.getSize(heightMeasureSpec) / VISIBLE_COUNT;
        }
        int height = resolveSize((int) (itemHeightOuter * VISIBLE_COUNT), heightMeasureSpec);
        // Wide enough for four digits plus half again, unless the parent fixes the width.
        int width = resolveSize((int) (mCenterPaint.measureText("0000") * 1.5f), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeightOuter;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mLinePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mLinePaint);
        int size = items.size();
        if (size == 0) {
            return;
        }
        // Read once, because the scheduler thread may change it while drawing.
        int scrollY = totalScrollY;
        // floor keeps offset in [0, h) for negative turns too: scrollY 230 with h 100 gives change
        // 2 and offset 30; scrollY -30 gives change -1 and offset 70.
        int change = (int) Math.floor(scrollY / h);
        float offset = scrollY - change * h;
        // Four rows on each side, one more than the three visible, so rows sliding in at the edges
        // are drawn.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + change + k;
            // Loops wrap the index; otherwise rows before the first or after the last item are
            // left blank.
            if (isLoop) {
                index = Math.floorMod(index, size);
            } else if (index < 0 || index >= size) {
                continue;
            }
            float itemCenter = centerY + k * h - offset;
            // Only the row whose centre lies within half a row of the middle uses the larger,
            // darker paint; with offset 30 that is k = 0.
            boolean center = Math.abs(itemCenter - centerY) < h / 2;
            Paint paint = center ? mCenterPaint : mOuterPaint;
            String text = items.get(index);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent puts the text's vertical middle on
            // itemCenter.
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, itemCenter - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling consumes the event, so the fling's UP does not call settle().
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                mPreviousY = event.getRawY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which turns the wheel toward later items.
                float dy = mPreviousY - event.getRawY();
                mPreviousY = event.getRawY();
                int scrollY = (int) (totalScrollY + dy);
                if (!isLoop) {
                    // Limits the turn to the first and last item: 10 items, initPosition 3 and h
                    // 100 allow -300 to 600.
                    scrollY = Math.max((int) (-initPosition * itemHeightOuter),
                            Math.min(scrollY, (int) ((items.size() - 1 - initPosition) * itemHeightOuter)));
                }
                totalScrollY = scrollY;
                invalidate();
                break;
            default:
                // UP, CANCEL and any other action settle onto an item.
                settle();
                break;
        }
        return true;
    }

    /**
     * Turns the wheel the short way onto the nearest item, then reports the selection.
     */
    private void settle() {
        cancelFuture();
        float h = itemHeightOuter;
        // Remainder brought into [0, h) even for negative turns: -130 with h 100 gives -30, then
        // 70.
        int offset = (int) (((totalScrollY % h) + h) % h);
        // Past half a row it goes forward to the next item, otherwise back: offset 70 gives +30
        // and lands on -100, offset 30 gives -30 and lands on 0.
        final int distance = offset > h / 2 ? (int) (h - offset) : -offset;
        mFuture = executor().scheduleWithFixedDelay(new Runnable() {
            private int left = distance;

            @Override
            public void run() {
                if (left == 0) {
                    cancelFuture();
                    // Runs on the scheduler thread, so the selection is handed to the main thread
                    // by message.
                    handler.sendEmptyMessage(MSG_SELECTED);
                    return;
                }
                // Moves a tenth of what is left, at least one pixel, every 10 ms: 30 left moves 3,
                // then 27 left moves 2, down to single pixels.
                int step = (int) (left * 0.1f);
                if (step == 0) {
                    step = left < 0 ? -1 : 1;
                }
                totalScrollY += step;
                left -= step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }
}

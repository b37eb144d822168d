/*
 * Splits the padded height into 27 equal slots, one per letter. onDraw centres each letter in its
 * slot, and onTouchEvent maps a touch's y back to a slot. mTouchIndex links the two: touches set
 * it and invalidate, and onDraw colours that slot. The listener fires only when the slot changes,
 * so sliding inside one letter reports it once.
 */
package com.jalterel.catdrive.vcard.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter bar A–Z and #; touching or sliding over a letter reports it through
 * onWordsChangeListener and highlights it.
 */
public class ContactNavigation extends View {
    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is touched. No slot matches it, so every letter draws grey.
     */
    private int mTouchIndex = -1;
    private onWordsChangeListener listener;

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }

    public ContactNavigation(Context context) {
        this(context, null);
    }

    public ContactNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 11sp is converted to pixels, so the letters follow the user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a height of 540 with no padding gives 540/27 = 20 px per slot.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / WORDS.length;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // FontMetrics top is negative and bottom positive. This centres the glyph box in the slot:
        // top -10, bottom 3 and a 20 px slot put the baseline 13.5 px down.
        float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < WORDS.length; i++) {
            mPaint.setColor(i == mTouchIndex ? Color.parseColor("#2a8df8") : Color.parseColor("#666666"));
            // The x is the view's middle because the paint aligns text to the centre.
            canvas.drawText(WORDS[i], getWidth() / 2f, getPaddingTop() + itemHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / WORDS.length;
        // For example, y=250 in 20 px slots gives (int)12.5 = 12, the letter M.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        // Clamped, so dragging above or below the bar reports A or # and never an index outside
        // WORDS.
        index = Math.max(0, Math.min(WORDS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    if (listener != null) {
                        listener.wordsChange(WORDS[index]);
                    }
                    invalidate();
                }
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger only clears the highlight. The listener is not told.
                mTouchIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}

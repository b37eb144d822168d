/*
 * Fills a rect from the left edge to the progress share of the width, then lets TextView draw the
 * text on top of it.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used as a download bar: the share of its width given by progress (0-100) is filled
 * behind the text.
 */
public class UpdateTextView extends TextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public UpdateTextView(Context context) {
        this(context, null);
    }

    public UpdateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#802E9BFF"));
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps fractions: progress 40 on a 300 px view fills 120 px, and 33 fills
        // 99 px.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
        super.onDraw(canvas);
    }
}

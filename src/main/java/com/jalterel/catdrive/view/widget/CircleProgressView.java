/*
 * Draws a light grey full ring as a track, then a blue arc over it whose sweep is the share of
 * progress out of the maximum. Both setters store the value and invalidate, so the ring is
 * recomputed from padding and size on every draw.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to the maximum (100 unless
 * set).
 */
public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;
    private int mMaxProgress = 100;
    private int mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 2 dp, converted once from display density.
        mStrokeWidth = 2 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2;
        // The oval is inset by half the stroke width because a stroke is centred on its path.
        // Without the inset, the outer half would be cut off at the padding edge.
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#2E9BFF"));
        // Progress is clamped to 0..max, and a max of zero or below draws no arc. With max 100,
        // progress 25 gives a 90 degree sweep and progress 150 gives 360.
        float sweep = mMaxProgress > 0 ? 360f * Math.max(0, Math.min(mProgress, mMaxProgress)) / mMaxProgress : 0;
        // The arc starts at -90 degrees, which is the top, and grows clockwise.
        canvas.drawArc(mOval, -90, sweep, false, mPaint);
    }
}

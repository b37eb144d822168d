/*
 * Draws a thin circular track and, over it, a thicker-looking arc whose length follows the stored
 * progress. The only state is mProgress. setProgress writes it and onDraw reads it, so the arc
 * changes only when the view is next drawn.
 */
package com.jalterel.catdrive.hongbao.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as the reward video runs. GoldMiningJS counts up to
 * 30*60/10 = 180 steps, so that is the full ring; larger values show it full.
 */
public class CompletedView extends View {

    private static final int TOTAL_PROGRESS = 30 * 60 / 10;

    /**
     * Raw value as last set; it is not clamped here. Negative or oversized values are handled in
     * onDraw.
     */
    private int mProgress;
    private Paint mCirclePaint;
    private Paint mRingPaint;
    private float mStrokeWidth;
    private RectF mOval = new RectF();

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels converted to screen pixels. Both paints use this width,
        // so the arc lies exactly on the track.
        mStrokeWidth = 3 * context.getResources().getDisplayMetrics().density;

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mStrokeWidth);
        mCirclePaint.setColor(Color.parseColor("#33FFFFFF"));

        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        // Round caps give the arc rounded ends. These reach half a stroke width past the swept
        // angle at each end.
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setColor(Color.parseColor("#FFD84C"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so the oval is inset by half the stroke to
        // keep the whole line inside the padding. A non-square view draws an ellipse.
        float half = mStrokeWidth / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(mOval, mCirclePaint);
        // Zero or negative progress draws only the track.
        if (mProgress > 0) {
            // The sweep starts at -90 degrees, which is the top. Using the float 360f avoids
            // integer truncation. Example: progress 90 gives 360 * 90 / 180 = 180 degrees, half a
            // ring; progress 250 is clamped to 180 and gives the full 360.
            canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, TOTAL_PROGRESS) / TOTAL_PROGRESS, false, mRingPaint);
        }
    }

    /**
     * May be called from any thread; the caller asks for the redraw (postInvalidate).
     */
    public void setProgress(int progress) {
        // No invalidate happens here, so the new value stays invisible until something triggers a
        // redraw.
        mProgress = progress;
    }
}

/*
 * Draws a ring chart: a full circle in the background color, then one arc per CatProgressBean in
 * that bean's color, each from its own start angle over its own sweep. Ring size comes from
 * measuring, and stroke width and background color come from the styled attributes read once in
 * the constructor. Callers only supply the bean list, and setting it triggers a redraw.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CatProgressBean;

import java.util.List;

public class CatRoomProgressView extends View {
    private final static String TAG = "CatRoomProgressView";

    private float mMaxProgress = 100;

    private float meProgress = 0;    //it Progress
    private float otherProgress = 0; //other Progress


    private int mCircleLineStrokeWidth = 8; //圆环宽度

    private int mWidth;

    private int mHeight;

    private int bgColor = 0xff666666; //背景色

    private List<CatProgressBean> progressBeanList; //进度模型

    private RectF mRectF;
    private Paint mPaint;

    public CatRoomProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CatRoomProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CatRoomProgressView);

        // index 0: background color, index 1: ring width
        bgColor = array.getColor(0, Color.LTGRAY);
        // With no attribute set the ring is 20 px wide; the paint's stroke width is fixed from
        // this value below and not updated afterwards.
        mCircleLineStrokeWidth = array.getDimensionPixelSize(1, 20);

        array.recycle();

        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgressBeanList(List<CatProgressBean> progressBeanList) {
        // The list is kept by reference, so later changes to it appear only on the next redraw.
        this.progressBeanList = progressBeanList;
        invalidate();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Only the drawing rectangle is made square; the measured size from super is left as is,
        // so the ring sits in the top-left square of a non-square view.
        if (mWidth != mHeight) {
            int min = Math.min(mWidth, mHeight);
            mWidth = min;
            mHeight = min;
        }

        // Insetting by half the stroke keeps the stroke inside the view. Example: 200 by 160 with
        // stroke 20 gives side 160 and a rectangle from 10,10 to 150,150; an odd stroke is halved
        // with integer division.
        mRectF.left = mCircleLineStrokeWidth / 2; // 左上角x
        mRectF.top = mCircleLineStrokeWidth / 2; // 左上角y
        mRectF.right = mWidth - mCircleLineStrokeWidth / 2; // 右下角x
        mRectF.bottom = mHeight - mCircleLineStrokeWidth / 2; // 右下角y
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0);

        //绘制底层背景
        mPaint.setColor(bgColor);
        // Start -90 is the top of the circle, and a 360 sweep closes the ring that sits under the
        // colored arcs.
        canvas.drawArc(mRectF, -90, 360, false, mPaint);

        if (progressBeanList != null && !progressBeanList.isEmpty()) {
            int size = progressBeanList.size();
            // Arcs are painted in list order, so a later bean covers an earlier one where their
            // angles overlap.
            for (int i = 0; i < size; i++) {
                CatProgressBean bean = progressBeanList.get(i);
                mPaint.setColor(bean.getColor());
                canvas.drawArc(mRectF, bean.getStratAngle(), bean.getWeepAngle(), false, mPaint);
            }
        }
    }

    /**
     * 得到总进度值
     */
    public float getmMaxProgress() {
        return mMaxProgress;
    }

    /**
     * 设置总进度值
     *
     * @param mMaxProgress
     */
    public void setmMaxProgress(float mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }
}

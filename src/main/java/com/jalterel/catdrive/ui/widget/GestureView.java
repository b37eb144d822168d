/*
 * A round indicator view: onMeasure fits a circle into the smaller side, and onDraw fills a small
 * centre dot whose colour follows the current Mode. setMode changes that Mode and triggers a
 * redraw. The two constructor colours cover the no-finger and finger-on modes, while finger-up
 * uses a colour resource.
 */
package com.jalterel.catdrive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.jalterel.catdrive.R;

public class GestureView extends View {

    // 圆半径
    private int mRadius;
    // 圆心坐标
    private int mCenterX, mCenterY;
    private int mWidth, mHeight;
    // 涂鸦板状态
    private Mode mCurrentStatus = Mode.STATUS_NO_FINGER;
    // 外大圆的宽度
    private int mStrokeWidth = 2;
    // 无手指滑动时，内圆的颜色
    private int mColorNoFingerInner;
    // 手指触摸时，内圆的颜色
    private int mColorFingerOn;

    private Paint mPaint;
    // 内圆半径与大圆半径比例
    private float mInnerCircleRadiusRate = 0.1f;

    public GestureView(Context context, int mColorNoFingerInner, int mColorFingerOn) {
        super(context);
        this.mColorNoFingerInner = mColorNoFingerInner;
        this.mColorFingerOn = mColorFingerOn;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Only the shorter side is kept, so the circle fits a non-square view. For example, a 200
        // by 300 spec gives mWidth 200, centre (100, 100) and radius 100 - 1 = 99, and the dot
        // then has radius 99 * 0.1 = 9.9. The measured size itself stays as super.onMeasure set
        // it.
        mWidth = mWidth < mHeight ? mWidth : mHeight;

        mCenterY = mCenterX = mWidth / 2;

        mRadius = mWidth / 2 - mStrokeWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All three cases draw the same dot size at the same centre; only the fill colour differs.
        switch (mCurrentStatus) {
            case STATUS_NO_FINGER:
                // 画笔作为填充，所以画实心圆
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mColorNoFingerInner);
                // 画小圆
                canvas.drawCircle(mCenterX, mCenterY, mRadius *
                                mInnerCircleRadiusRate,
                        mPaint
                );
                break;
            case STATUS_FINGER_ON:
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mColorFingerOn);
                mPaint.setStrokeWidth(2);
                // 画小圆
                canvas.drawCircle(mCenterX, mCenterY, mRadius *
                                mInnerCircleRadiusRate,
                        mPaint
                );
                break;
            case STATUS_FINGER_UP:
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(getResources().getColor(R.color.text_red));
                // 画小圆
                canvas.drawCircle(mCenterX, mCenterY, mRadius *
                                mInnerCircleRadiusRate,
                        mPaint
                );
                break;
        }
    }


    public void setMode(Mode status) {
        mCurrentStatus = status;
        // invalidate asks for a fresh onDraw, which then picks the colour for the new mode.
        invalidate();
    }


    public static enum Mode {
        STATUS_NO_FINGER, STATUS_FINGER_ON, STATUS_FINGER_UP
    }
}

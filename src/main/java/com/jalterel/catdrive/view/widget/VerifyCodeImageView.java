/*
 * Image view for a tap-in-order check: the user taps a fixed number of points on the image, three
 * here, and each is drawn as a numbered circle. Each touch fills a preallocated DrawBean and
 * reports the tap number to ClickCallBack.onClick. When the last slot is filled, all points are
 * joined into one string for onClickend and further input is locked. DrawBean's getters rescale
 * the reported coordinates from view pixels to a fixed frame, while drawing uses the raw pixels.
 * reset clears the slots and unlocks the view for another round.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jalterel.catdrive.core.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片校验
 */
public class VerifyCodeImageView extends ImageView {


    /**
     * One slot for each allowed tap, filled in order; the list is created up front in the
     * constructor and is never resized.
     */
    private List<DrawBean> mDrawBeans        = new ArrayList<>();
    private int            circleRadius      = 8;
    private int            txtSize           = 12;
    private int            circleColor       = 0xFF0AA5FF;
    private int            txtColor          = Color.WHITE;
    /**
     * 1-based number of the next tap. A value above mDrawBeans.size() means every slot is filled.
     */
    private int            index             = 1;
    private boolean        isReset           = false;
    private int            maxClick          = 3;
    /**
     * Set once all taps are in; it blocks touches until reset.
     */
    private boolean        ready             = false;
    private Paint          mPaint            = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerifyCodeImageView(Context context) {
        this(context, null);
    }

    public VerifyCodeImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public VerifyCodeImageView(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
        mPaint.setStyle(Paint.Style.FILL);
        // Radius and text size are declared in dp and converted to pixels here.
        circleRadius = ScreenUtils.dip2px(context, circleRadius);
        txtSize = ScreenUtils.dip2px(context, txtSize);
        for (int j = 0; j < maxClick; j++) {
            mDrawBeans.add(new DrawBean(0, circleColor, txtColor));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a callback, or once the view is locked, touches are consumed and ignored.
        if (mClickCallBack == null) return true;
        if (ready) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each down fills slot index-1 and gives it its number; once every slot is filled,
                // further downs are skipped by this check.
                if (index <= mDrawBeans.size()) {
                    DrawBean drawBean = mDrawBeans.get(index - 1);
                    drawBean.setX((int) event.getX());
                    drawBean.setY((int) event.getY());
                    drawBean.setNum(index);
                    invalidate();
                    mClickCallBack.onClick(index);
                    index++;
                }

                break;
            }
            case MotionEvent.ACTION_UP: {
                Log.d("ACTION_UP:", "" + index);
                // Only the up that follows the last down emits the result; earlier ups just log.
                if (index > mDrawBeans.size()) {
                    ready = true;
                    StringBuilder sb = new StringBuilder();
                    for (int j =0;j<mDrawBeans.size();j++){
                        DrawBean bean = mDrawBeans.get(j);
                        Log.d("VerifyCodeImageView",bean.getX()+"--"+bean.getY());
                        sb.append(bean.getX());
                        sb.append("_");
                        sb.append(bean.getY());
                        // Each pair is written as x_y followed by a comma, the last pair included,
                        // for example 300_100,150_62,90_200,
                        if (j < mDrawBeans.size()) sb.append(",");
                    }
                    mClickCallBack.onClickend(sb.toString());
                }
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isReset) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        for (DrawBean bean : mDrawBeans) {
            // Empty slots have num 0. A point touched at a raw x or y of 0 is skipped as well.
            if (bean.getNum() > 0 && bean.x != 0 && bean.y != 0) {
                bean.draw(canvas);
            }
        }
    }

    public void reset(){
        // Putting index back to 1 and ready back to false lets the next round start from the first
        // slot.
        index = 1;
        ready = false;
        for (DrawBean drawBean : mDrawBeans) {
            drawBean.setNum(0);
            drawBean.setX(0);
            drawBean.setY(0);
        }
        isReset = true;
        invalidate();
        isReset = false;
    }

    public class DrawBean {
        private int x;
        private int y;
        private int num;
        private int color;
        private int txtColor;

        public DrawBean(int num, int color, int txtColor) {
            this.num = num;
            this.color = color;
            this.txtColor = txtColor;
        }

        /**
         * Scales the raw x from view width to 789 units, for example width 263 and x 100 give 300.
         */
        public int getX() {
            //图片重绘后宽度变化,需要xy需要变化
            return (int) (789f / getWidth() * x);
        }
        /**
         * Scales y to 336*1.375 = 462 units, for example height 231 and y 50 give 100.
         */
        public int getY() {
            return (int) ((336 * 1.375f) / getHeight() * y);
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getTxtColor() {
            return txtColor;
        }

        public void setTxtColor(int txtColor) {
            this.txtColor = txtColor;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getNum() {
            return num;
        }

        public int getColor() {
            return color;
        }

        /**
         * Draws at the raw view coordinates, not the scaled ones. Only the first character of num
         * is measured, which is enough for single-digit numbers, and its bounds are used to center
         * the label on the circle.
         */
        public void draw(Canvas canvas) {
            //圆
            mPaint.setColor(color);
            canvas.drawCircle(x, y, circleRadius, mPaint);
            //文字
            mPaint.setColor(txtColor);
            mPaint.setTextSize(txtSize);
            Rect rect = new Rect();
            mPaint.getTextBounds(num + "", 0, 1, rect);
            canvas.drawText(num + "", x - rect.width() / 2, y + rect.height() / 2, mPaint);
        }
    }

    public void setClickCallBack(ClickCallBack mClickCallBack) {
        this.mClickCallBack = mClickCallBack;
    }

    private ClickCallBack mClickCallBack;
    /**
     * onClick gets the 1-based tap number on each down; onClickend gets the joined coordinate
     * string once per round.
     */
    public interface ClickCallBack {
        void onClick(int seq);
        void onClickend(String sb);
    }
}

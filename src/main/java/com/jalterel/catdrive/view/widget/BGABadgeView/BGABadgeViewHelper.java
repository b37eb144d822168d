/*
 * Keeps badge state for one view and paints the badge in that view's onDraw. The show and hide
 * calls only store state and post an invalidate, so the change appears on the next draw.
 */
package com.jalterel.catdrive.view.widget.BGABadgeView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws the badge of a BGABadge view at its top right corner: a red dot, or a red rounded label
 * with white text.
 */
class BGABadgeViewHelper {
    private final View mView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private boolean mShowBadge;
    private String mBadgeText;

    BGABadgeViewHelper(View view) {
        mView = view;
        mDensity = view.getResources().getDisplayMetrics().density;
        // The label text is 10 sp, so it follows the user's font scale as well as screen density.
        mPaint.setTextSize(10 * view.getResources().getDisplayMetrics().scaledDensity);
    }

    void showCirclePointBadge() {
        showTextBadge(null);
    }

    void showTextBadge(String text) {
        mShowBadge = true;
        mBadgeText = text;
        mView.postInvalidate();
    }

    void hiddenBadge() {
        mShowBadge = false;
        mView.postInvalidate();
    }

    void drawBadge(Canvas canvas) {
        if (!mShowBadge) {
            return;
        }
        mPaint.setColor(Color.RED);
        // The badge is inset one dp from the top right corner. At density 2 the dot has radius 8
        // px and is centred at (width - 10, 10).
        float right = mView.getWidth() - mDensity;
        float top = mDensity;
        // Null or empty text means the plain dot, which is why showCirclePointBadge passes null.
        if (mBadgeText == null || mBadgeText.isEmpty()) {
            float radius = 4 * mDensity;
            canvas.drawCircle(right - radius, top + radius, radius, mPaint);
            return;
        }
        float padding = 4 * mDensity;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float height = fm.descent - fm.ascent + padding;
        // The width never drops below the height, so a one-character label stays a circle and
        // longer text stretches into a pill.
        float width = Math.max(height, mPaint.measureText(mBadgeText) + 2 * padding);
        mRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // The text is centred horizontally. The baseline is moved by half of ascent plus descent
        // so the glyphs sit in the vertical middle of the rectangle.
        canvas.drawText(mBadgeText, mRect.centerX() - mPaint.measureText(mBadgeText) / 2,
                mRect.centerY() - (fm.ascent + fm.descent) / 2, mPaint);
    }
}

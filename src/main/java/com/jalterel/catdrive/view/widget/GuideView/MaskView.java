/*
 * Draws the guide as a black rect over the whole view at the chosen alpha, then a CLEAR rect that
 * makes the target area transparent. Components are laid out relative to the target rect. Guide
 * sets the alpha, the overlay flag and the rect before adding children, and each setter
 * invalidates so a later change is redrawn. Children are measured at most the full size and placed
 * in onLayout by anchor, fit and pixel offset, with no clamping to the view's bounds.
 */
package com.jalterel.catdrive.view.widget.GuideView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-size layer of a Guide: paints the dark mask with a clear hole over the target (unless
 * the target is covered too) and lays the components out around the target.
 */
class MaskView extends ViewGroup {
    private final Paint mFullingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTargetRect = new RectF();
    private boolean mOverlayTarget;

    MaskView(Context context) {
        super(context);
        // ViewGroup skips onDraw by default; without this line the mask itself would not be
        // painted.
        setWillNotDraw(false);
        // A software layer gives the CLEAR paint the view's own bitmap to erase, so the hole
        // becomes transparent rather than black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mFullingPaint.setColor(Color.BLACK);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setTargetRect(Rect rect) {
        mTargetRect.set(rect);
        invalidate();
    }

    void setFullingAlpha(int alpha) {
        mFullingPaint.setAlpha(alpha);
        invalidate();
    }

    void setOverlayTarget(boolean overlayTarget) {
        mOverlayTarget = overlayTarget;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers; Guide adds the mask with MATCH_PARENT, so it
        // covers the content view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float left;
            float top;
            // Example: for a target with left 100 and right 300, an 80 px child with ANCHOR_BOTTOM
            // and FIT_CENTER gets left (100 + 300 - 80) / 2 = 160, with its top at the target's
            // bottom.
            switch (lp.anchor) {
                case Component.ANCHOR_LEFT:
                    // The child's right edge meets the target's left edge; ANCHOR_TOP likewise
                    // puts the child's bottom on the target's top.
                    left = mTargetRect.left - w;
                    top = fit(lp.fit, mTargetRect.top, mTargetRect.bottom, h);
                    break;
                case Component.ANCHOR_TOP:
                    left = fit(lp.fit, mTargetRect.left, mTargetRect.right, w);
                    top = mTargetRect.top - h;
                    break;
                case Component.ANCHOR_RIGHT:
                    left = mTargetRect.right;
                    top = fit(lp.fit, mTargetRect.top, mTargetRect.bottom, h);
                    break;
                case Component.ANCHOR_BOTTOM:
                    left = fit(lp.fit, mTargetRect.left, mTargetRect.right, w);
                    top = mTargetRect.bottom;
                    break;
                // ANCHOR_OVER and any unknown anchor land here: the child is fitted inside the
                // target on both axes, so FIT_END puts it in the target's bottom-right corner.
                default:
                    left = fit(lp.fit, mTargetRect.left, mTargetRect.right, w);
                    top = fit(lp.fit, mTargetRect.top, mTargetRect.bottom, h);
                    break;
            }
            // Offsets arrive already in pixels from Guide.show, and the float position is
            // truncated before they are added.
            int x = (int) left + lp.offsetX;
            int y = (int) top + lp.offsetY;
            child.layout(x, y, x + w, y + h);
        }
    }

    /**
     * Start edge, end edge or centre of the span [start, end] for a child of the given size.
     */
    private static float fit(int fit, float start, float end, int size) {
        if (fit == Component.FIT_END) {
            return end - size;
        } else if (fit == Component.FIT_CENTER) {
            return (start + end - size) / 2;
        }
        return start;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so components sit above the mask and inside the hole.
        canvas.drawRect(0, 0, getWidth(), getHeight(), mFullingPaint);
        if (!mOverlayTarget) {
            canvas.drawRect(mTargetRect, mEraserPaint);
        }
    }

    static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Defaults for a child added without settings; Guide.show overwrites all four values.
         */
        int anchor = Component.ANCHOR_BOTTOM;
        int fit = Component.FIT_CENTER;
        int offsetX;
        int offsetY;

        LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

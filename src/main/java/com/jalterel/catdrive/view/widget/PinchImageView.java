/*
 * Keeps two matrices: mOuterMatrix holds only the user's zoom and pan, and computeDrawMatrix
 * combines a fit-centre of the picture with it into mDrawMatrix. That call also maps the picture's
 * bounds into mBound. Touches feed a scale detector for pinches and a gesture detector for drags,
 * double taps and single taps. After drags, double-tap zooms and on finger lift, keepInBounds
 * moves the outer matrix so no gap shows. The horizontal and vertical scroll checks read mBound to
 * tell an enclosing pager whether the picture can still move.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for viewing a picture: it fits the picture to the view, and lets the user pinch or
 * double-tap to zoom (up to 4x) and drag the zoomed picture. A single tap runs the click
 * listener. Inside a ViewPager it keeps horizontal drags while the zoomed picture can still move
 * that way. reset() drops the zoom.
 */
public class PinchImageView extends ImageView {
    /**
     * Upper bound on the outer scale. A pinch has no lower bound; a zoom under 1 is undone when
     * the fingers lift.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * The user's zoom and pan, applied after the fit into the view.
     */
    private final Matrix mOuterMatrix = new Matrix();
    /**
     * Rebuilt on every computeDrawMatrix call and valid only right after it returns true.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Picture bounds in view content coordinates, updated together with mDrawMatrix.
     */
    private final RectF mBound = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnClickListener mOnClickListener;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls the superclass directly, because this class's own setScaleType ignores every call.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getOuterScale();
                float factor = detector.getScaleFactor();
                // At scale 3, a factor of 1.5 would reach 4.5, so the factor becomes 4 / 3 and the
                // scale lands exactly on 4.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                // Scaling about the focus point keeps the spot between the fingers still.
                mOuterMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags move the picture only when zoomed in and not mid-pinch; otherwise they are
                // consumed and ignored.
                if (!mScaleDetector.isInProgress() && getOuterScale() > 1f) {
                    // The detector reports distance as previous minus current position, so the
                    // negation moves the picture with the finger.
                    mOuterMatrix.postTranslate(-distanceX, -distanceY);
                    keepInBounds();
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggle: when zoomed in, reset to the fit; otherwise zoom to 2.5 about the tap
                // point and pull the picture back so no gap shows.
                if (getOuterScale() > 1f) {
                    mOuterMatrix.reset();
                } else {
                    mOuterMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    keepInBounds();
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(PinchImageView.this);
                }
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the view places the picture itself.
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Kept here rather than by View: onTouchEvent never passes events to super, so View's own
        // click path never runs.
        mOnClickListener = l;
    }

    /**
     * Back to the picture fitted in the view, without zoom or pan.
     */
    public void reset() {
        mOuterMatrix.reset();
        invalidate();
    }

    /**
     * Only uniform scales and translations are applied to mOuterMatrix, so the x scale value
     * equals the zoom factor.
     */
    private float getOuterScale() {
        float[] values = new float[9];
        mOuterMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fit-centre of the picture into the view followed by the user's zoom and pan; false while
     * there is no picture or no size.
     */
    private boolean computeDrawMatrix() {
        Drawable drawable = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewW <= 0 || viewH <= 0) {
            return false;
        }
        // Fit-centre: a 2000 x 1000 picture in a 1000 x 1000 area scales by 0.5 to 1000 x 500,
        // with its top at 250.
        mDrawMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, viewW, viewH), Matrix.ScaleToFit.CENTER);
        // postConcat applies the user's matrix after the fit, so zoom and pan work in view
        // coordinates.
        mDrawMatrix.postConcat(mOuterMatrix);
        mBound.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(mBound);
        return true;
    }

    /**
     * Moves the zoomed picture so no gap shows at an edge, and centres it along a side where it
     * is smaller than the view.
     */
    private void keepInBounds() {
        if (!computeDrawMatrix()) {
            return;
        }
        float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        mOuterMatrix.postTranslate(boundFix(mBound.left, mBound.right, viewW), boundFix(mBound.top, mBound.bottom, viewH));
    }

    private static float boundFix(float start, float end, float size) {
        if (end - start <= size) {
            // Smaller than the view: centre it, so 300 wide in 400 with left 10 moves by (400 -
            // 300) / 2 - 10 = 40.
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (computeDrawMatrix()) {
            // With no picture or size, the matrix last given to ImageView stays in use.
            setImageMatrix(mDrawMatrix);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getOuterScale() <= 1f || !computeDrawMatrix()) {
            return false;
        }
        float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        // A negative direction asks about content to the left, which exists while the left edge is
        // off-view; rounding keeps a sub-pixel leftover such as -0.3 from blocking a pager swipe.
        return direction < 0 ? Math.round(mBound.left) < 0 : Math.round(mBound.right) > viewW;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (getOuterScale() <= 1f || !computeDrawMatrix()) {
            return false;
        }
        float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        return direction < 0 ? Math.round(mBound.top) < 0 : Math.round(mBound.bottom) > viewH;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && getParent() != null) {
            // A pinch belongs to the picture, not to a pager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Both detectors see every event; the scale detector goes first, so onScroll can check
        // isInProgress for the same event.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // On lift, a zoom under 1 snaps back to the fit; otherwise the picture is moved back
            // inside the edges.
            if (getOuterScale() < 1f) {
                mOuterMatrix.reset();
            } else {
                keepInBounds();
            }
            invalidate();
        }
        // Always true, so the view keeps receiving the rest of every gesture.
        return true;
    }
}

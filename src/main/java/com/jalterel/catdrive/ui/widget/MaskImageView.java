/*
 * Image view that can paint a solid color over its image when a caller switches the flag on.
 * onDraw lets the parent draw the image first and then fills the canvas with either the
 * press_bgcolor resource or the transparent resource, depending on the flag. setMask stores the
 * flag and calls invalidate so the next draw uses it.
 */
package com.jalterel.catdrive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalterel.catdrive.R;

public class MaskImageView extends ImageView {

    private int color_draw = -1;
    private int color_trans = -1;
    private boolean isMask = false;

    public MaskImageView(Context context) {
        this(context, null);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        color_draw = ContextCompat.getColor(context, R.color.press_bgcolor);
        color_trans = ContextCompat.getColor(context, R.color.transparent);
    }

    public boolean isMask() {
        return isMask;
    }

    public void setMask(boolean mask) {
        isMask = mask;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isMask) {
            canvas.drawColor(color_draw);
        } else {
            canvas.drawColor(color_trans);
        }
    }
}

/*
 * Image view that lays a solid color over its image while it is being pressed, using its own touch
 * handling to drive the flag. onTouchEvent sets the mask flag, setMask invalidates the view, and
 * onDraw paints press_bgcolor or transparent over the image after the parent has drawn it.
 */
package com.jalterel.catdrive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jalterel.catdrive.R;

public class MaskImageView2 extends ImageView {
    private int color_draw = -1;
    private int color_trans = -1;
    private boolean isMask = false;



    public MaskImageView2(Context context) {
        this(context,null);
    }

    public MaskImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
               setMask(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setMask(false);
                break;
                // Any other action also clears the mask, so an ACTION_DOWN followed by an
                // ACTION_MOVE removes the overlay while the finger is still down.
                default:
                    setMask(false);

                break;
        }
        // The event is still passed to ImageView, so normal click and long-click handling keeps
        // working.
        return super.onTouchEvent(event);
    }

}

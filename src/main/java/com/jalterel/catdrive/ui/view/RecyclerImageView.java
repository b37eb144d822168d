/*
 * An ImageView whose draw step catches any exception thrown by the standard ImageView drawing, so
 * a failing draw is logged rather than propagating out of onDraw.
 */
package com.jalterel.catdrive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalterel.catdrive.core.util.LogUtils;

@SuppressLint("AppCompatCustomView")
public class RecyclerImageView extends ImageView {


    public RecyclerImageView(Context context) {
        super(context);
    }

    public RecyclerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Catching Exception covers every unchecked failure from the superclass draw, and the same
        // message is logged whatever the exception type.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // The exception's stack trace is printed before logging.
            e.printStackTrace();
            LogUtils.LogE("trying to use a recycled bitmap");
        }
    }
}

/*
 * Text view used as a confirm control whose clickable state, enabled state and opacity are
 * switched together by one call.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ConfirmTextView extends TextView {
    public ConfirmTextView(Context context) {
        this(context, null);
    }

    public ConfirmTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanClickable(boolean canClickable) {
        setClickable(canClickable);
        // Disabled shows at half opacity so the off state is visible; enabled restores full
        // opacity.
        if (canClickable) {
            setEnabled(true);
            setAlpha(1.0f);
        } else {
            setEnabled(false);
            setAlpha(0.5f);
        }

    }
}

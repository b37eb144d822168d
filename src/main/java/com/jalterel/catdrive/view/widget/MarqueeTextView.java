/*
 * TextView that switches between a scrolling single-line marquee and a static single line
 * truncated in the middle.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 支持跑马灯的textview，向左滚动
 *
 */
public class MarqueeTextView extends TextView{
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marquee text scrolls only while the view is selected or focused, so both are turned on here.
     */
    public void Focus(){
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
        setSelected(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

    }
    /**
     * Stops the marquee by deselecting and dropping focusability, leaving the text cut in the
     * middle.
     */
    public void Focus_Not(){
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
        setSingleLine(true);
        setSelected(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }



}

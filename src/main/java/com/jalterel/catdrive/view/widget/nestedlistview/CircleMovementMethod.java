/*
 * Touch handler for text with clickable spans. On down it finds the ClickableSpan under the finger
 * and marks its range with a background span; on up it calls that span's onClick. Up or cancel
 * always removes the mark and any selection. mPressedSpan and mBgSpan carry state between events,
 * so one instance follows one gesture at a time. When no span is hit, the whole view takes the
 * given background colour until the finger lifts.
 */
package com.jalterel.catdrive.view.widget.nestedlistview;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for a TextView with clickable spans: a pressed span is tinted with the pressed
 * colour and clicked on release. A touch that hits no span is left for the TextView itself, which
 * isPassToTv() reports (true until a span is hit).
 */
public class CircleMovementMethod extends BaseMovementMethod {
    private final int mClickedColor;
    private final int mTextViewBgColor;
    private ClickableSpan mPressedSpan;
    private BackgroundColorSpan mBgSpan;
    private boolean mPassToTv = true;

    public CircleMovementMethod(int clickedColor, int textViewBgColor) {
        mClickedColor = clickedColor;
        mTextViewBgColor = textViewBgColor;
    }

    public boolean isPassToTv() {
        return mPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // For move events this keeps reporting the touch as handled while the span from the down
        // is still pressed.
        boolean handled = mPressedSpan != null;
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = spanAt(widget, buffer, event);
            mPassToTv = mPressedSpan == null;
            handled = mPressedSpan != null;
            if (mPressedSpan != null) {
                mBgSpan = new BackgroundColorSpan(mClickedColor);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                widget.setBackgroundColor(mTextViewBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mPressedSpan != null && action == MotionEvent.ACTION_UP) {
                mPressedSpan.onClick(widget);
            }
            if (mBgSpan != null) {
                buffer.removeSpan(mBgSpan);
                mBgSpan = null;
            }
            mPressedSpan = null;
            // Every up or cancel sets the background to transparent, not to whatever colour the
            // view had before.
            widget.setBackgroundColor(Color.TRANSPARENT);
            Selection.removeSelection(buffer);
        }
        return handled;
    }

    private ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Moves the touch into the layout's frame: the total padding, which includes compound
        // drawables, is taken off and the scroll is added. Only then are the line and character
        // offset found.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // When several spans cover the offset, only the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}

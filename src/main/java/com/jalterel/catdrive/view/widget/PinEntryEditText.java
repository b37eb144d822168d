/*
 * Draws its own row of slots in place of the usual EditText text. onDraw never calls super, so the
 * field's text and cursor are not shown; each character is drawn centred above its line. The
 * constructor fixes the slot count from any length filter set in the layout, then keeps only a
 * filter of that length and allows numeric input only. A text watcher keeps the selection at the
 * end and reports each change to the listener, and the error flag and focus pick the line colour
 * on every draw.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.jalterel.catdrive.utils.KeyBoardUtil;

/**
 * Code entry drawn as a row of slots, one character above a line in each. The number of slots is
 * the layout's maxLength, 6 without one. The lines turn red while setError(true) is on.
 */
public class PinEntryEditText extends EditText {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gap between slots, 12 dp; it is also used to lift the characters above the lines.
     */
    private final float mSpace;
    private int mNumChars = 6;
    private boolean mError;
    private OnPinEnteredListener mOnPinEnteredListener;

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mSpace = 12 * density;
        mLinePaint.setStrokeWidth(density);
        for (InputFilter filter : getFilters()) {
            // A maxLength in the layout shows up here as a LengthFilter; only a positive max
            // changes the slot count.
            if (filter instanceof InputFilter.LengthFilter && ((InputFilter.LengthFilter) filter).getMax() > 0) {
                mNumChars = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        // Replaces every filter with a single LengthFilter, so no more than mNumChars characters
        // can be entered and onDraw never needs more slots.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mNumChars)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setBackgroundResource(0);
        setCursorVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the caret at the end, so entry always continues after the last character.
                setSelection(s.length());
                if (mOnPinEnteredListener != null) {
                    mOnPinEnteredListener.onTextChanges(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        mOnPinEnteredListener = listener;
    }

    public void setError(boolean error) {
        mError = error;
        invalidate();
    }

    /**
     * Takes the focus and opens the keyboard.
     */
    public void focus() {
        requestFocus();
        KeyBoardUtil.showKeyboard(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: 360 px wide with no padding at density 2 and six slots gives a 24 px gap and
        // (360 - 24 * 5) / 6 = 40 px per slot, with slots starting at 0, 64, 128 and so on.
        float charSize = (available - mSpace * (mNumChars - 1)) / mNumChars;
        float lineY = getHeight() - getPaddingBottom();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        CharSequence text = getText();
        // Error takes precedence over focus; the colour is chosen on each draw, which is why
        // setError invalidates.
        mLinePaint.setColor(mError ? Color.RED : (isFocused() ? Color.parseColor("#2E9BFF") : Color.LTGRAY));
        float startX = getPaddingLeft();
        for (int i = 0; i < mNumChars; i++) {
            canvas.drawLine(startX, lineY, startX + charSize, lineY, mLinePaint);
            if (i < text.length()) {
                float textWidth = textPaint.measureText(text, i, i + 1);
                // Centred in the slot; the baseline sits half a gap plus the descent above the
                // line, so descenders stop half a gap above it.
                canvas.drawText(text, i, i + 1, startX + (charSize - textWidth) / 2, lineY - mSpace / 2 - textPaint.descent(), textPaint);
            }
            startX += charSize + mSpace;
        }
    }

    /**
     * Told on every change of the entered code.
     */
    public interface OnPinEnteredListener {
        void onTextChanges(CharSequence str);
    }
}

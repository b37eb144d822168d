/*
 * Breaks its text into lines by hand to fit the measured width, and sizes its height to the
 * resulting line count. The first measure pass splits the current text, replaces the text with the
 * split version, enables link clicks and stores the height. Later passes reuse the width logic and
 * the stored height without splitting again, so text set afterwards is not rewrapped.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CenterTetxView extends TextView {
    private boolean initEnabled = true;
    private int    maxHeight;

    public CenterTetxView(Context context) {
        this(context, null);
    }

    public CenterTetxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterTetxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // An unspecified width falls back to 100 px; any other mode uses the spec size.
        int mWidth = getMySize(100, widthMeasureSpec);
        if (initEnabled) {
            setText(autoSplitText(mWidth));
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        // maxHeight is the value computed by the first split and is kept for all later passes.
        setMeasuredDimension(mWidth, maxHeight);

    }

    private String autoSplitText(int width) {
        final String rawText = getText().toString(); //原始文本
        final Paint tvPaint = getPaint(); //paint，包含字体等信息
        // Padding is removed here, while onMeasure passes in the full width.
        final float tvWidth = width - getPaddingLeft() - getPaddingRight(); //控件可用宽度
        int line = 0;

        //将原始文本按行拆分
        String[] rawTextLines = rawText.split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
                line++;
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;

                int cnt = 0;
                // On overflow the index is stepped back so the same character starts the next
                // line. A character wider than the whole line is placed on a line of its own.
                while (cnt != rawTextLine.length()) {
                    char c = rawTextLine.charAt(cnt);
                    float charWidth = tvPaint.measureText(String.valueOf(c));
                    lineWidth += charWidth;
                    // The second test lets the first character on a fresh line through even if it
                    // alone is too wide. Example: 100 px free and 30 px characters turn abcdefg
                    // into abc, def and g, counting three lines.
                    if (lineWidth <= tvWidth || lineWidth == charWidth) {
                        sbNewText.append(c);
                    } else {
                        line++;
                        sbNewText.append("\n");
                        lineWidth = 0;
                        --cnt;
                    }
                    // The last character closes the final wrapped line, which no overflow has
                    // counted.
                    if (cnt == rawTextLine.length() - 1) {
                        line++;
                    }
                    ++cnt;
                }
            }
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        initEnabled = false;
        // Example: three lines with a 40px line height and no padding give a 120px height.
        maxHeight = getLineHeight() * line + getPaddingTop() + getPaddingBottom();
        return sbNewText.toString();
    }

    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
                //我们将大小取最大值,你也可以取其他值
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }

}

/*
 * TextView that shows three permission tips and, for Chinese, sizes itself from how they wrap. On
 * the first onMeasure, Chinese text goes through autoSplitText, which measures wrapping character
 * by character, stores the resulting height in maxHeight and the narrowest line slack in xIndex,
 * and returns the tips with invisible two-character prefixes. Other languages get the three tips
 * joined by newlines with no shift. onDraw then moves the canvas right by half of xIndex.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.CommonUtil;

/**
 * 用户授权 文本框控制
 */

public class NewUserPermissionTextView extends TextView {
    /**
     * Text is set only on the first measure pass; later passes keep it and use the size
     * super.onMeasure gives.
     */
    private boolean initEnabled = true;
    /**
     * Line height times counted lines, in pixels, filled by autoSplitText.
     */
    private int maxHeight;

    /**
     * Starts at 100 and is lowered only by autoSplitText when a line has to wrap.
     */
    private float xIndex = 100;


    public NewUserPermissionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NewUserPermissionTextView(Context context) {
        this(context, null);
    }

    public NewUserPermissionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // AT_MOST and EXACTLY give the spec size, UNSPECIFIED gives 100 pixels.
        int myWidth = getMySize(100, widthMeasureSpec);

        if (initEnabled) {
            initEnabled = false;
            if (CommonUtil.IsLanguageChinese()) {
                setText(autoSplitText(myWidth));
                // Replaces the size from super.onMeasure with this width and the computed height,
                // on this first pass only.
                setMeasuredDimension(myWidth, maxHeight);
            } else {
                xIndex = 0;   // the text isn't split here, so it isn't shifted
                StringBuilder itemBuilder = new StringBuilder();

                itemBuilder.append(getContext().getString(R.string.user_permission_newtip1)).append("\n");
                itemBuilder.append(getContext().getString(R.string.user_permission_newtip2)).append("\n");
                itemBuilder.append(getContext().getString(R.string.user_permission_newtip3));
                setText(itemBuilder.toString());
            }
            setMovementMethod(LinkMovementMethod.getInstance());

        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Shifts drawing right by half the narrowest slack left on any wrapped line, which roughly
        // centres the text. It stays 50 when no line wraps; the unsplit (non-Chinese) text isn't shifted.
        canvas.translate(xIndex / 2, 0);//平移
        super.onDraw(canvas);
    }

    private SpannableString autoSplitText(final int myWidth) {
        // Each tip gets the same two-character prefix, later painted transparent so it takes up
        // indent space without being seen.
        final String rawText = "缩进" + getContext().getString(R.string.user_permission_newtip1) + "\n缩进" + getContext().getString(R.string.user_permission_newtip2) + "\n缩进" + getContext().getString(R.string.user_permission_newtip3);
        final Paint tp = getPaint();
        // Room for text: the measured width minus left and right padding.
        final float allWidth = myWidth - getPaddingLeft() - getPaddingRight(); // 允许的最大宽度，TextView宽度-边界等..
        int lineCount = 0;

        final StringBuilder sbNewText = new StringBuilder();
        final String[] rawLine = rawText.split("\n");

        for (final String line : rawLine) {
            // A line that fits counts as one line; a longer one is walked character by character.
            final float lineWidth = tp.measureText(line);
            if (lineWidth <= allWidth) { // 如果该行未超出范围，添加到sbNewText
                sbNewText.append(line);
                lineCount += 1;
            } else { // 如果该行超出范围
                float lineWidth2 = 0f;
                for (int i = 0; i != line.length(); ++i) {
                    final char charAtI = line.charAt(i);
                    final float charWidth = tp.measureText(String.valueOf(charAtI));
                    lineWidth2 += charWidth;
                    if (lineWidth2 <= allWidth) {
                        sbNewText.append(charAtI);
                        // Keeps the smallest gap left at the end of any filled line. E.g. allWidth
                        // 300 and characters 28 wide: ten fit in 280, leaving 20, so xIndex
                        // becomes 20 and the text shifts 10 pixels.
                        xIndex = Math.min(xIndex,allWidth - lineWidth2);
                    } else if (lineWidth2 == charWidth) {
                        // A character wider than the whole line is kept on a line of its own.
                        sbNewText.append(charAtI);
                    } else {
                        // Starts a new line and steps i back so the overflowing character is
                        // measured again as the first one on that line.
                        lineCount += 1;
                        sbNewText.append("\n");
                        lineWidth2 = 0f;
                        --i;
                    }

                    // Counts the last partial line once its final character is placed.
                    if (i == line.length() - 1) {
                        lineCount += 1;
                    }
                }
            }
            sbNewText.append("\n");
        }
        // Drops the newline appended after the last line unless the source text itself ended with
        // one.
        if (!rawText.endsWith("\n"))
            sbNewText.deleteCharAt(sbNewText.length() - 1);

        // E.g. a 40-pixel line height and five counted lines give a height of 200.
        maxHeight = getLineHeight() * lineCount;

        //把每行开头的缩进字符设为透明 用来控制对齐
        int second = rawText.substring(2).indexOf("缩进") + 2;
        // The first prefix sits at index 0; the second is found by searching past it and adding
        // the 2 back, the third is the last match. This holds only while the tip strings don't
        // themselves contain the prefix.
        int third = rawText.lastIndexOf("缩进");

        // Spans are set on rawText, so the returned text keeps the original three lines and the
        // TextView does its own wrapping.
        SpannableString s = new SpannableString(rawText);
        s.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), second, second + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), third, third + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return s;
    }

    /**
     * 自定义测量
     *
     * @param defaultSize 默认值
     * @param measureSpec 测量规格
     * @return 测量后的大小
     */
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

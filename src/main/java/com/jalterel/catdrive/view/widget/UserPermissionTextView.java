/*
 * Shows the two permission tips as one text, wrapped by hand to the measured width, with the
 * bracketed title made clickable to open HtmlActivity. On the first measure, autoSplitText breaks
 * each paragraph into lines by measuring one character at a time. It counts those lines to set the
 * view's height and tracks the smallest slack left at a line end, which onDraw uses to shift the
 * text right by half. getClickableSpan then hides the two-character placeholder at the start of
 * each paragraph and colors and links the 《…》 part.
 */
package com.jalterel.catdrive.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.ui.activity.me.HtmlActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@SuppressLint("AppCompatCustomView")
public class UserPermissionTextView extends TextView {

    /**
     * Smallest remaining width seen at a line end during wrapping. It starts at 100, so a text
     * that never needs splitting is shifted by 50 in onDraw.
     */
    private float xIndex = 100;
    /**
     * Cleared by autoSplitText, so the text is built once, on the first measure; later measures
     * reuse both the text and maxHeight.
     */
    private boolean initEnabled = true;
    /**
     * Line height times counted lines; onMeasure uses it as the height whatever the height spec
     * says.
     */
    private int maxHeight;

    public UserPermissionTextView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserPermissionTextView(Context context) {
        this(context, null);
    }

    public UserPermissionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from getMySize, not from the result of super: 100 when unspecified,
        // otherwise the spec size.
        int width = getMySize(100, widthMeasureSpec);
        if (initEnabled) {
            setText(autoSplitText(width));
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setMeasuredDimension(width, maxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shifts by half the smallest end-of-line slack, for example slack 10px gives a 5px shift.
        canvas.translate(xIndex / 2, 0);
        super.onDraw(canvas);
    }

    private SpannableString autoSplitText(final int textViewWidth) {
        // Each paragraph begins with a two-character placeholder that getClickableSpan paints
        // transparent. This gives a first-line indent that still counts when widths are measured.
        final String oldText = "缩进" + getContext().getString(R.string.user_permission_tip1) + "\n缩进" + getContext().getString(R.string.user_permission_tip2);
        final Paint tvPaint = getPaint(); // paint，包含字体等信息
        int lineCount = 0;

        // 这里的 paddingLeft 和 paddingRight 请根据具体情况进行修改或直接去除
        final float tvWidth = textViewWidth - getPaddingLeft()
                - getPaddingRight();

        // 将原始文本按行拆分
        String[] paragraphs = oldText.split("\n");

        StringBuilder sbNewText = new StringBuilder();
        for (String paragraph : paragraphs) {
            float lineWidth = 0;
            if (tvPaint.measureText(paragraph) <= tvWidth) {
                // 如果整段宽度小于控件宽度，不进行拆分
                sbNewText.append(paragraph);
                lineCount++;
            } else {
                // 将整段文字一个字符一个字符的加入，并测量当前总长度
                for (int index = 0; index != paragraph.length(); ++index) {
                    final char singleChar = paragraph.charAt(index);
                    lineWidth += tvPaint.measureText(String.valueOf(singleChar));

                    if (lineWidth <= tvWidth) {
                        sbNewText.append(singleChar);
                        // 记录行尾最小剩余宽度，绘制时用于水平偏移
                        xIndex = Math.min(xIndex,tvWidth - lineWidth);
                    } else if (lineWidth == tvPaint.measureText(String.valueOf(singleChar))) {
                        sbNewText.append(singleChar);
                    } else {
                        // 如果加上这个字符超过了控件宽度，换行并将当前字符加入下一行
                        ++lineCount;
                        sbNewText.append("\n");
                        // Stepping index back makes the character that overflowed start the next
                        // line. A character wider than the whole line is kept alone on its own line.
                        --index;
                        lineWidth = 0;
                    }

                    // Reached only if the last character stays on the current line. If it
                    // overflows, index steps back and the check runs again when that character is
                    // retried.
                    if (index == paragraph.length() - 1) {
                        // 整段文字最后一个字符，计入行数
                        ++lineCount;
                    }
                }
            }
            // Every paragraph is closed with a newline; the final one is removed below unless the
            // source text itself ends with one.
            sbNewText.append("\n");
        }

        if(!oldText.endsWith("\n")){
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        String newText = sbNewText.toString();

        initEnabled = false;
        // For example, line height 40 and 5 counted lines give 200, which onMeasure then sets as
        // the height.
        maxHeight = getLineHeight() * lineCount;
        return getClickableSpan(newText);
    }

    private SpannableString getClickableSpan(String content) {
        /**
         * 指定位置设置颜色和点击事件
         */
        int clickStart = content.indexOf("《");
        int clickEnd = content.indexOf("》") + 1;
        // The last placeholder belongs to the second paragraph, and the first sits at 0. Wrapping
        // adds only newlines, so each placeholder stays two characters long.
        int end = content.lastIndexOf("缩进");
        SpannableString spanStr = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#00afec"));
        // 设置缩进的颜色
        spanStr.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end, end + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(foregroundColorSpan1, clickStart, clickEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new Clickable(), clickStart, clickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spanStr;
    }

    /**
     * 处理计算模式
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // AT_MOST 720 and EXACTLY 720 both give 720; UNSPECIFIED gives defaultSize whatever the
        // spec size is.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {
                mySize = size;
                break;
            }
        }
        return mySize;
    }


    /**
     * Inner class, so getContext and getResources refer to the enclosing view.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        @SensorsDataInstrumented
        @Override
        public void onClick(View widget) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            // A transparent highlight hides the selection color LinkMovementMethod would paint
            // over the tapped span.
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
            }
            // Opens HtmlActivity with the service title and the Termsofservice flag as extras.
            Intent intent = new Intent(getContext(), HtmlActivity.class);
            intent.putExtra("title", getContext().getString(R.string.service));
            intent.putExtra("flag", "Termsofservice");
            getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#00afec"));
            //设置去除超链接默认属性。如下划线
            ds.setUnderlineText(false);
        }


    }

}

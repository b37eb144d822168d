/*
 * Permission text that joins the two tip strings with a newline once, in the constructor, with no
 * manual wrapping, indent or custom height. The first 《…》 pair becomes a colored, clickable span
 * that opens HtmlActivity. LinkMovementMethod is what routes taps on the text to that span.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class UserPermission_En_TextView extends TextView {
    public UserPermission_En_TextView(Context context) {
        this(context, null);
    }

    public UserPermission_En_TextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPermission_En_TextView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super has applied the XML attributes, so this text replaces any text set
        // in the layout.
        String temp = getContext().getString(R.string.user_permission_tip1) + "\n" + getContext().getString(R.string.user_permission_tip2);
        setText(getClickableSpan(temp));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getClickableSpan(String content) {
        /**
         * 指定位置设置颜色和点击事件
         */
        int clickStart = content.indexOf("《");
        int clickEnd = content.indexOf("》") + 1;
        SpannableString spanStr = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#00afec"));
        spanStr.setSpan(foregroundColorSpan1, clickStart, clickEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new Clickable(), clickStart, clickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    class Clickable extends ClickableSpan implements View.OnClickListener {
        @SensorsDataInstrumented
        @Override
        public void onClick(View widget) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            // Clears the highlight so that tapping the span leaves no colored background behind.
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
            }
            // Uses the same extras as the other permission view: the service title and the
            // Termsofservice flag.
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

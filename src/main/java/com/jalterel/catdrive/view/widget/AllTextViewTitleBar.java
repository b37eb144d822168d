/*
 * Title bar with a cancel text on the left, a title in the middle and a text button on the right,
 * found in rootView from the layout given by getLayoutId. Clicks on cancel and on the right text
 * are reported to Sensors Data, then passed to mTitleBarClick as onLeftClick or onRightClick when
 * a listener is set. The right text can serve as a select-all toggle and can be dimmed and made
 * unclickable.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.BaseTitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 带取消、标题和右侧文字按钮的标题栏
 *
 */
public class AllTextViewTitleBar extends BaseTitleBar {

    private TextView cancelTv;

    private TextView titleTv;

    private TextView rightTv;

    public AllTextViewTitleBar(Context context) {
        this(context, null);
    }

    public AllTextViewTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both chain here. If the layout lacks cancelTv or
     * rightTv, findViewById returns null and setOnClickListener throws.
     */
    public AllTextViewTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cancelTv = (TextView) rootView.findViewById(R.id.cancelTv);
        titleTv = (TextView) rootView.findViewById(R.id.titleTv);
        rightTv = (TextView) rootView.findViewById(R.id.rightTv);
        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tracking runs first, so the click is recorded even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (null != mTitleBarClick)
                    mTitleBarClick.onLeftClick();
            }
        });
        rightTv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (null != mTitleBarClick)
                    mTitleBarClick.onRightClick();
            }
        });
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public TextView getCancelTv() {
        return cancelTv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.titlebar_alltextview_layout;
    }

    /**
     * 设置中心标题文字
     *
     * @param resId
     */
    public void setTitleTxt(int resId) {
        titleTv.setText(resId);
    }

    public void setTitleTxt(String title) {
        titleTv.setText(title);
    }

    /**
     * 设置右部按钮的文字
     *
     * @param resId
     */
    public void setRightTxt(int resId) {
        rightTv.setText(resId);
    }

    /**
     * When everything is selected, the right text shows unselect_all; otherwise it shows
     * select_all.
     */
    public void setSelectAll(boolean isSelectAll) {
        if (isSelectAll)
            rightTv.setText(R.string.unselect_all);
        else
            rightTv.setText(R.string.select_all);
    }

    /**
     * Disabled means half alpha and not clickable; the click listener stays attached, so
     * re-enabling needs no new listener.
     */
    public void setCanSelect(boolean isCanSelect) {
        if (isCanSelect) {
            rightTv.setAlpha(1);
            rightTv.setClickable(true);
        } else {
            rightTv.setAlpha(0.5F);
            rightTv.setClickable(false);
        }
    }
}

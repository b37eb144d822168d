/*
 * Shows a bottom sheet for choosing how long a share stays valid: 1 day, 7 days or forever. Each
 * option reports a number to OnItemClick: 1, 7 or -1. Cancel reports nothing, and every tap closes
 * the sheet. setCurrentType highlights the current choice using the same numbers, so a caller can
 * reopen the sheet showing the previous selection.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PlatFormShareDialog extends Dialog implements View.OnClickListener {
    private TextView for1TV;
    private TextView foreverTv;
    private TextView for7Tv;
    private TextView cancelTv;
    /**
     * Optional. When it is null, taps only dismiss the sheet.
     */
    private OnItemClick onItemClick;
    private Activity mActivity;

    public PlatFormShareDialog(Activity activity) {
        this(activity, R.style.dialog);
    }

    /**
     * Highlights the option matching type and resets the other two to the normal text color. Any
     * value other than 1 or 7 highlights forever, so the -1 reported by onClick maps back
     * correctly: setCurrentType(-1) marks the forever row.
     */
    public void setCurrentType(int type) {
        switch (type) {
            case 1:
                for1TV.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_light));
                for7Tv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                foreverTv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                break;
            case 7:
                for7Tv.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_light));
                for1TV.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                foreverTv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                break;
            default:
                foreverTv.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_light));
                for7Tv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                for1TV.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                break;
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public PlatFormShareDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.platformshare_layout, null);
        foreverTv = (TextView) view.findViewById(R.id.forevertv);
        for7Tv = (TextView) view.findViewById(R.id.for7);
        for1TV = (TextView) view.findViewById(R.id.for1);
        cancelTv = (TextView) view.findViewById(R.id.cancel);
        // Both timed labels come from one format string filled with 1 and 7, the same values
        // onClick reports for these rows.
        for7Tv.setText(activity.getString(R.string.type_days, 7));
        for1TV.setText(activity.getString(R.string.type_days, 1));
        initListener();
        setContentView(view);
        setOrientation();
    }

    private void initListener() {
        foreverTv.setOnClickListener(this);
        for7Tv.setOnClickListener(this);
        for1TV.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    /**
     * 设置宽度为屏幕的宽度
     */

    private void setOrientation() {
        // The height wraps the content and the window is anchored to the bottom. This runs after
        // setContentView in the constructor.
        android.view.WindowManager.LayoutParams params18 = getWindow()
                .getAttributes();
        params18.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        params18.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params18);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            // Cancel and unmatched ids report nothing but still fall through to dismiss below.
            case R.id.cancel:// 取消
                break;
            case R.id.for1:
                if (onItemClick != null) {
                    onItemClick.onItemClick(1);
                }
                break;
            case R.id.for7:
                if (onItemClick != null) {
                    onItemClick.onItemClick(7);
                }
                break;
            case R.id.forevertv:
                if (onItemClick != null) {
                    onItemClick.onItemClick(-1);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    public interface OnItemClick {
        void onItemClick(int type);
    }
}

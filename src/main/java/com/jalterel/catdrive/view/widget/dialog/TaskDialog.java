/*
 * An action sheet anchored to the bottom of the screen, offering three task actions (clear all
 * processing, retry failed, clear failed) plus cancel. One shared onClick handles all four
 * buttons. It closes the dialog, then uses the clicked view's id to call the matching OnItemClick
 * method if a listener is registered. The owner uses the two setClick methods to dim and disable
 * the failed-task actions or the clear-all action to match its task state. dismiss is guarded, so
 * calling it on a closed dialog does nothing.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.CommonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TaskDialog extends Dialog implements View.OnClickListener {
    private TextView cancelTV, clearAllTV, clearFailedTV, retryFailedTV;
    private OnItemClick mOnItemClick;
    private Activity activity;

    /**
     * Callback for the three actions; cancel has no method because its click only closes the
     * dialog.
     */
    public interface OnItemClick {
        public void onClearAllProcessingClick(View v);

        public void onClearFailedClick(View v);

        public void onRetryFailedClick(View v);
    }

    public TaskDialog(Activity context) {
        this(context, R.style.dialog);
    }

    public TaskDialog(Activity context, int style) {
        super(context, style);
        // The language setup runs before initView, so it takes place before the layout is
        // inflated.
        CommonUtil.settLanguage();
        initView(context);
    }

    private void initView(Activity context) {
        this.activity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.task_dialog_layout, null);
        clearAllTV = view.findViewById(R.id.clearalltasks);
        retryFailedTV = view.findViewById(R.id.retryfailed);
        clearFailedTV = view.findViewById(R.id.clearfailed);
        cancelTV = view.findViewById(R.id.cancel);
        clearAllTV.setOnClickListener(this);
        retryFailedTV.setOnClickListener(this);
        clearFailedTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
        setContentView(view);
        setOrientation();
    }

    /**
     * 设置对话框样式
     */
    private void setOrientation() {
        // Reads the window's current attributes, sets full width with the height following the
        // content, and writes them back; BOTTOM gravity pins the sheet to the lower edge.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(p);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Dismissal comes first for every button, so the cancel button, which has no case below,
        // just closes the dialog.
        dismiss();
        switch (v.getId()) {
            case R.id.clearalltasks: {
                // Without a registered listener, each action does nothing beyond closing the
                // dialog.
                if (mOnItemClick != null) {
                    mOnItemClick.onClearAllProcessingClick(v);
                }
            }
            break;
            case R.id.retryfailed: {
                if (mOnItemClick != null) {
                    mOnItemClick.onRetryFailedClick(v);
                }
            }
            break;
            case R.id.clearfailed: {
                if (mOnItemClick != null) {
                    mOnItemClick.onClearFailedClick(v);
                }
            }
            break;
        }
    }

    public void setClickFailed(Boolean state) {
        // true dims both failed-task actions to half opacity and makes them non-clickable; false
        // restores full opacity and clickability.
        if (state) {
            clearFailedTV.setAlpha(0.5f);
            retryFailedTV.setAlpha(0.5f);
            clearFailedTV.setClickable(false);
            retryFailedTV.setClickable(false);
        } else {
            clearFailedTV.setAlpha(1.0f);
            retryFailedTV.setAlpha(1.0f);
            clearFailedTV.setClickable(true);
            retryFailedTV.setClickable(true);
        }
    }

    /**
     * Works the same way as setClickFailed, but applies only to the clear-all action.
     */
    public void setClickAllText(Boolean state) {
        if (state) {
            clearAllTV.setAlpha(0.5f);
            clearAllTV.setClickable(false);
        } else {
            clearAllTV.setAlpha(1.0f);
            clearAllTV.setClickable(true);
        }
    }

    @Override
    public void dismiss() {
        // Only a dialog that is showing reaches the base dismiss, so the dismissal in onClick and
        // any later call by the owner can both run without error.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}

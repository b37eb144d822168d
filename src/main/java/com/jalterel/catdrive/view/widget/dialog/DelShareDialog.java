/*
 * Bottom sheet offering two delete choices for shares, delete all and delete invalid, plus cancel.
 * The owner can dim either choice and make it unclickable. Taps are forwarded to an OnItemClick
 * listener, which must be set for any button to act.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.CommonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DelShareDialog extends Dialog implements View.OnClickListener {
    private TextView delallTv;
    private TextView delInvalideTv;
    private TextView cancelTv;
    private Activity mActivity;

    public DelShareDialog(Activity activity) {
        this(activity, R.style.dialog);
    }

    public DelShareDialog(Activity activity, int theme) {
        super(activity, theme);
        CommonUtil.settLanguage();
        this.mActivity = activity;

        View view = LayoutInflater.from(activity).inflate(R.layout.deleshare_layout, null);
        delallTv = (TextView) view.findViewById(R.id.deleteall);
        delInvalideTv = (TextView) view.findViewById(R.id.deleteinvalide);
        cancelTv = (TextView) view.findViewById(R.id.cancel);
        delallTv.setOnClickListener(this);
        delInvalideTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        setContentView(view);
        setOrientation();
    }

    private void setOrientation() {
        // Full width, content height and bottom gravity pin the sheet to the lower edge of the
        // screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    /**
     * 设置删除全部按钮的状态
     */
    public void setDelallTvEnable(boolean isEnable) {
        // Disabling halves the alpha as a visual cue and removes clickability, so taps no longer
        // reach onClick.
        if (isEnable) {
            delallTv.setAlpha(1f);
            delallTv.setClickable(true);
        } else {
            delallTv.setClickable(false);
            delallTv.setAlpha(0.5f);
        }
    }

    /**
     * 设置删除失效按钮的状态
     */
    public void setDelInvalideTvEnable(boolean isEnable) {
        if (isEnable) {
            delInvalideTv.setAlpha(1f);
            delInvalideTv.setClickable(true);
        } else {
            delInvalideTv.setAlpha(0.5f);
            delInvalideTv.setClickable(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Nothing happens when the host activity is missing or finishing, so no callback runs
        // against a finishing activity.
        if (mActivity != null && !mActivity.isFinishing()) {
            // Without a listener, no button acts, cancel included, and the dialog stays open.
            if (onItemClick != null) {
                switch (v.getId()) {
                    case R.id.deleteall:
                        onItemClick.onDelALL();
                        break;
                    case R.id.deleteinvalide:
                        onItemClick.onDelInvalide();
                        break;
                }
                // Cancel has no case and only reaches this dismiss; the two delete choices call
                // the listener first and then dismiss.
                dismiss();
            }
        }
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Implemented by the owner to carry out the chosen deletion; this dialog does no deleting
     * itself.
     */
    public interface OnItemClick {
        void onDelALL();

        void onDelInvalide();
    }
}

/*
 * Builds a full-width dialog pinned to the bottom edge and routes its three clear choices to one
 * OnItemClick listener. The host calls initOperate before showing it to hide the choices that have
 * nothing to act on, and setOnItemClick to receive the picks.
 */
package com.jalterel.catdrive.baidu;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Bottom sheet of the transfer list: clear the running, the finished or the failed tasks. Only the
 * choices that initOperate allows are shown; each choice closes the sheet.
 */
public class OperateTaskDialog extends CustomeDialog implements View.OnClickListener {
    /**
     * Kept as fields so initOperate can change their visibility after construction.
     */
    private View clearTaskingTv, clearSuccessTv, clearFailedTv;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onClearAllProcessingClick(View view);

        void onClearAllSuccess(View view);

        void onClearFailedClick(View view);
    }

    public OperateTaskDialog(Activity context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_baidu_operate_task, null);
        setContentView(view);
        // Full width with bottom gravity makes the dialog a sheet along the lower edge of the
        // screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
        clearTaskingTv = view.findViewById(R.id.clearTaskingTv);
        clearSuccessTv = view.findViewById(R.id.clearSuccessTv);
        clearFailedTv = view.findViewById(R.id.clearFailedTv);
        clearTaskingTv.setOnClickListener(this);
        clearSuccessTv.setOnClickListener(this);
        clearFailedTv.setOnClickListener(this);
        // Cancel shares the click handler; its id matches none of the branches there, so it only
        // dismisses.
        view.findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Each flag shows or hides one row; with all three false, only the cancel row is left.
     */
    public void initOperate(boolean hasCurrentTask, boolean hasSuccess, boolean hasFailed) {
        clearTaskingTv.setVisibility(hasCurrentTask ? View.VISIBLE : View.GONE);
        clearSuccessTv.setVisibility(hasSuccess ? View.VISIBLE : View.GONE);
        clearFailedTv.setVisibility(hasFailed ? View.VISIBLE : View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the analytics helper before anything else runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Dismissed before the listener is called; with no listener set, a pick only closes the
        // sheet.
        dismiss();
        if (onItemClick == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.clearTaskingTv) {
            onItemClick.onClearAllProcessingClick(v);
        } else if (id == R.id.clearSuccessTv) {
            onItemClick.onClearAllSuccess(v);
        } else if (id == R.id.clearFailedTv) {
            onItemClick.onClearFailedClick(v);
        }
    }
}

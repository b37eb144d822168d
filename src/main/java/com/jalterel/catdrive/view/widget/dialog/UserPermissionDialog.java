/*
 * A permission prompt with cancel and confirm buttons that cannot be dismissed by the back key or
 * an outside touch, so the user must pick one. Each button closes the dialog and then reports to
 * the OnDialogClick given to setDialogClick: cancel calls oncancel, and confirm calls onSure with
 * the tag "normal". Both handlers call the listener without a null check, so setDialogClick must
 * be called before the dialog is shown.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.view.widget.NewUserPermissionTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserPermissionDialog extends CustomeDialog {
    private TextView titleTv;
    private NewUserPermissionTextView mPermissionTextView;
    private TextView cancelTv;
    private TextView sureTv;
    private OnDialogClick dialogClick;

    public UserPermissionDialog(Context context) {
        this(context, R.style.dialog);
    }

    public UserPermissionDialog(Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.userpermissionservice_dialog_layout, null);
        setContentView(view);
        titleTv = view.findViewById(R.id.title);
        mPermissionTextView = view.findViewById(R.id.content);
        cancelTv = view.findViewById(R.id.bt_cannel);
        sureTv = view.findViewById(R.id.bt_sure);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
                // Dismissal happens before the callback, so the listener runs with the prompt
                // already closed.
                dialogClick.oncancel();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
                dialogClick.onSure("normal");
            }
        });
        // Turning off cancel and outside touch limits the outcome to the two button callbacks.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setWidandHeight(0.8f);
    }


    public void setDialogClick(OnDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }
}

/*
 * Shows a two-button confirmation with settable body text and reports the user's choice to one
 * OnDialogClick listener. The constructor inflates the layout, wires both buttons and sizes the
 * window through the inherited setWidandHeight. Callers then set the text and listener before
 * showing the dialog. Each button logs the tap for analytics, calls the listener and then
 * dismisses, so the listener runs while the dialog is still on screen.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.view.widget.CenterTetxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 登录设备退出确认弹窗
 */

public class LoginDeviceQuitDialog extends CustomeDialog {

    public LoginDeviceQuitDialog(Context context) {
        this(context, R.style.dialog);
    }

    private TextView cancelTv;
    private TextView sureTv;
    private OnDialogClick dialogClick;

    public LoginDeviceQuitDialog( Context context, int themeResId) {
        super( context,themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.logindevicequit_dialog_layout, null);
        setContentView(view);

        cancelTv = (TextView) view.findViewById(R.id.bt_cannel);
        sureTv = (TextView) view.findViewById(R.id.bt_sure);
        contentTV = (CenterTetxView) view.findViewById(R.id.content);


        // Both handlers call dialogClick without a null check, so setDialogClick must be called
        // before either button can be tapped.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                dialogClick.oncancel();
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The confirm path always passes the fixed string "normal" to onSure.
                dialogClick.onSure("normal");
                dismiss();
            }
        });
        setWidandHeight();
    }

    public void setContentText(String contentText){
        contentTV.setText(contentText);
    }

    public void setDialogClick(OnDialogClick dialogClick){
        this.dialogClick= dialogClick;
    }

    private CenterTetxView contentTV;
}

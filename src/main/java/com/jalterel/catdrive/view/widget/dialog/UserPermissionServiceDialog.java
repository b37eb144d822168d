/*
 * Presents a user permission and service notice that must be answered with one of two buttons. The
 * constructor inflates the layout and shows either the Chinese or the English content view,
 * depending on CommonUtil.IsLanguageChinese. It also wires the cancel and sure buttons, which
 * report to an OnDialogClick and then dismiss the dialog. setDialogClick must be called before
 * either button is tapped, because both handlers call dialogClick without a null check. Back
 * presses and outside touches are disabled, so only the buttons close the dialog.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.view.widget.UserPermissionTextView;
import com.jalterel.catdrive.view.widget.UserPermission_En_TextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jalterel.catdrive.util.CustomeDialog;

public class UserPermissionServiceDialog extends CustomeDialog {
    private TextView titleTv;
    private TextView cancelTv;
    private TextView sureTv;
    private UserPermissionTextView contentTv;
    private UserPermission_En_TextView content_enTv;
    private OnDialogClick dialogClick;

    public UserPermissionServiceDialog(Context context) {
        this(context, R.style.dialog);
    }

    public UserPermissionServiceDialog(Context context, int style) {
        super(context, style);

        View view = LayoutInflater.from(context).inflate(R.layout.userpermissionservice_dialog_layout, null);
        setContentView(view);
        titleTv = (TextView) view.findViewById(R.id.title);
        contentTv = (UserPermissionTextView) view.findViewById(R.id.content);
        content_enTv = (UserPermission_En_TextView) view.findViewById(R.id.content_en);
        // Exactly one of the two content views stays visible. The other is set to GONE so it takes
        // no layout space.
        if(CommonUtil.IsLanguageChinese()){
            contentTv.setVisibility(View.VISIBLE);
            content_enTv.setVisibility(View.GONE);
        }else{
            contentTv.setVisibility(View.GONE);
            content_enTv.setVisibility(View.VISIBLE);
        }
        cancelTv = (TextView) view.findViewById(R.id.bt_cannel);
        sureTv = (TextView) view.findViewById(R.id.bt_sure);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The callback runs before dismiss, so it sees the dialog still showing.
                dialogClick.oncancel();
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The sure callback always receives the literal string normal from this dialog.
                dialogClick.onSure("normal");
                dismiss();
            }
        });
        // With both of these turned off, the two buttons are the only way to leave the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setWidandHeight(0.8f);
    }

    /**
     * Stores the callback that both button handlers read at tap time. A later call replaces the
     * earlier callback.
     */
    public void setDialogClick(OnDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }
}

/*
 * Shows a fixed layout that only its close icon can dismiss. The constructor turns off both
 * back-press and outside-touch cancelling, and the icon's handler logs the tap for analytics and
 * then dismisses.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 会员板块里面的弹窗
 */

public class MemberHdRestoreDialog extends CustomeDialog{


    private ImageView closeImg;


    public MemberHdRestoreDialog(Context context) {
        this(context, R.style.dialog);
    }

    public MemberHdRestoreDialog(Context context, int themeResId) {
        super( context,themeResId);
        // With both flags off, the close icon is the only way for the user to close this dialog.
        this.setCancelable(false);//设置点击空白dialog不取消
        this.setCanceledOnTouchOutside(false);//设置点击空白dialog不取消
        View view = LayoutInflater.from(context).inflate(R.layout.memberhdrestore_dialog_layout, null);
        setContentView(view);

        closeImg = (ImageView) view.findViewById(R.id.iv_cancle);



        closeImg.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            }
        });
    }

}

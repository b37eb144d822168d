/*
 * Shows a single-button notice with a settable title and button label, and reports the tap to an
 * optional SimpleDialogClick. The constructor inflates the layout and wires the button, which
 * dismisses and then calls onSure with an empty string. The setters return the dialog so they can
 * be chained.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自定义成员退出弹窗
 */

public class MemberQuitDialog extends CustomeDialog {

    public MemberQuitDialog(Context context) {
        this(context, R.style.dialog);
    }

    private TextView confirmTv;
    private SimpleDialogClick mSimpleDialogClick;

    /**
     * May stay unset; the button checks for null and then only dismisses.
     */
    public void setSimpleDialogClick(SimpleDialogClick mSimpleDialogClick) {
        this.mSimpleDialogClick = mSimpleDialogClick;
    }

    public MemberQuitDialog(Context context, int themeResId) {
        super( context,themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.trans_quit, null);
        setContentView(view);

        titleTv =  (TextView) view.findViewById(R.id.tv_title);
        confirmTv = (TextView) view.findViewById(R.id.tv_sure);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The callback runs after dismiss, and the dialog has no cancel path, so onSure is
                // the only event it reports.
                dismiss();
                if(mSimpleDialogClick!=null){
                    mSimpleDialogClick.onSure("");
                }
            }
        });

        setWidandHeight();
    }

    public MemberQuitDialog setTitleText(String contentText){
        titleTv.setText(contentText);
        return this;
    }



    public MemberQuitDialog setSureText(String contentText) {
        confirmTv.setText(contentText);
       return this;
    }


    private TextView titleTv;
}

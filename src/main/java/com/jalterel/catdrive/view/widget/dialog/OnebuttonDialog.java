/*
 * Shows a notice dialog with a title, a message and one button, whose texts are set through
 * chainable setters. Tapping the button closes the dialog and, if a listener was set, calls its
 * onSure with an empty string.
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

public class OnebuttonDialog extends CustomeDialog {


    private TextView titleTv;
    private TextView contentTV;
    private TextView confirmTv;
    /**
     * Optional. When it is null, the button still dismisses the dialog.
     */
    private SimpleDialogClick mSimpleDialogClick;

    public OnebuttonDialog(Context context) {
        this(context, R.style.dialog);
    }

    public void setSimpleDialogClick(SimpleDialogClick simpleDialogClick) {
        mSimpleDialogClick = simpleDialogClick;
    }

    public OnebuttonDialog(Context context, int themeResId) {
        super(context, themeResId);
        View dialog_rootView = LayoutInflater.from(context).inflate(R.layout.dialog_onebutton, null);
        setContentView(dialog_rootView);
        titleTv = (TextView) dialog_rootView.findViewById(R.id.title);
        contentTV = (TextView) dialog_rootView.findViewById(R.id.content);
        confirmTv = (TextView) dialog_rootView.findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The dialog is asked to close before the listener runs, so the listener may open
                // another dialog.
                dismiss();
                if (mSimpleDialogClick != null) {
                    mSimpleDialogClick.onSure("");
                }
            }
        });
        setWidandHeight();
    }

    public OnebuttonDialog setTitleText(String str) {
        titleTv.setText(str);
        return this;
    }

    public OnebuttonDialog setContentText(String str) {
        contentTV.setText(str);
        return this;
    }

    public OnebuttonDialog setSureText(String str) {
        confirmTv.setText(str);
        return this;
    }
}

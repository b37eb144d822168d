/*
 * Shows a message with cancel and confirm buttons and forwards the choice to an OnDialogClick
 * listener. The constructor installs the layout, then binds the three text views and wires both
 * buttons; the setters only change text, color and content visibility. setDdialogClick must be
 * called before either button is tapped, because both handlers call mDialogClick directly.
 */
package com.jalterel.catdrive.customdialog;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jalterel.catdrive.util.CustomeDialog;

public class TipDialog extends CustomeDialog {

    private TextView contentTv;
    private TextView cancelTv;
    private TextView sureTv;
    OnDialogClick mDialogClick;


    public TipDialog(Context context) {
        this(context,R.style.dialog);
    }

    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_layout, null);
        setContentView(view);
        setWidandHeight();
        contentTv = (TextView) view.findViewById(R.id.content);
        cancelTv = (TextView) view.findViewById(R.id.tv_cancle);
        sureTv = (TextView) view.findViewById(R.id.tv_confirm);


        // Dismisses first, then reports cancel.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
                mDialogClick.oncancel();
            }
        });

        // Reports before dismissing, always with the fixed string "del".
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                mDialogClick.onSure("del");
                dismiss();
            }
        });
    }

    /**
     * Each content setter forces the content view visible before setting its text.
     */
    public void setContentText(int resId) {
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(resId);
    }

    public void setContentText(String resId) {
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(resId);
    }

    public void setContentText(Spanned resId) {
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(resId);
    }

    /**
     * name fills the format argument of the string resource resId.
     */
    public void setContentTitle(int resId, String name) {
        contentTv.setVisibility(View.VISIBLE);
        String string = getContext().getString(resId, name);
        contentTv.setText(string);
    }

    public void setSureText(int resId) {
        sureTv.setText(resId);
    }

    public void setSureTextColor(int color) {
        sureTv.setTextColor(color);
    }

    public void setDdialogClick(final OnDialogClick mDialogClick) {
        this.mDialogClick = mDialogClick;
    }
}

/*
 * A single-button notice dialog that the user cannot close with the back key or an outside tap.
 * Pressing confirm closes it and, when a SimpleDialogClick is set, calls onSure with an empty
 * string. The text setters return the dialog, so calls can be chained, as in new
 * TipDialog(ctx).setContentText(a).setConfimText(b) followed by show().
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

public class TipDialog extends CustomeDialog {
    private TextView tipTv;
    private TextView confirmTv;
    private SimpleDialogClick mSimpleDialogClick;

    public TipDialog(Context context) {
        this(context, R.style.dialog);
    }

    public void setSimpleDialogClick(SimpleDialogClick simpleDialogClick) {
        this.mSimpleDialogClick = simpleDialogClick;
    }

    public TipDialog(Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        setContentView(view);
        tipTv = view.findViewById(R.id.tiptv);
        confirmTv = view.findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                dismiss();
                // The listener is optional here; without one the button only closes the dialog.
                if (mSimpleDialogClick != null) {
                    mSimpleDialogClick.onSure("");
                }
            }
        });
        // With both flags off, the confirm button is the user's only way out of the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public TipDialog setContentText(int id) {
        tipTv.setText(id);
        return this;
    }

    public TipDialog setConfimText(int id) {
        confirmTv.setText(id);
        return this;
    }
}

/*
 * A two-button confirmation dialog. The constructor inflates the layout, finds the title, the
 * content and the two buttons, and wires both buttons so that each click closes the dialog and
 * then reports to the OnDialogClick listener. Callers fill in the text through the setters. Both
 * click handlers call the listener without a null check, so setOnDialogClick must be called before
 * a button can be pressed.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SureDialog extends CustomeDialog {
    private TextView titleTv;
    private TextView contentTv;
    private TextView cancelTv;
    private TextView sureTv;
    /**
     * Receives the button result; it is set only through setOnDialogClick and read only inside the
     * two click handlers.
     */
    OnDialogClick mDelClick;

    public SureDialog(Context context) {
        this(context, R.style.dialog);
    }

    public SureDialog(Context context, int theme) {
        super(context, theme);
        View winodw = LayoutInflater.from(context).inflate(R.layout.dialog_hint_two, null);
        setContentView(winodw);
        setWidandHeight();
        titleTv = winodw.findViewById(R.id.title);
        contentTv = winodw.findViewById(R.id.content);

        cancelTv = winodw.findViewById(R.id.tv_cancle);
        sureTv = winodw.findViewById(R.id.tv_confirm);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The dialog is dismissed before the listener is told, so the listener always runs
                // with this dialog already closed.
                dismiss();
                mDelClick.oncancel();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                dismiss();
                // The confirm button always passes the fixed tag "del" to onSure, whatever text it
                // shows.
                mDelClick.onSure("del");
            }
        });
    }

    public void setTitleText(int id) {

        titleTv.setText(id);
    }

    public void setTitleText(String sync) {

        titleTv.setText(sync);
    }

    public void setContentText(int id) {
        // The content line is forced visible each time it is filled, whatever visibility the
        // layout gave it.
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(id);
    }

    public void setContentTitle(int id, String type) {
        contentTv.setVisibility(View.VISIBLE);
        // The string resource is used as a format pattern with type as its one argument; a
        // resource "Delete %s?" with type "file" gives "Delete file?".
        String s = getContext().getString(id, type);
        contentTv.setText(s);
    }

    public void setSureText(int id) {
        sureTv.setText(id);
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.mDelClick = onDialogClick;
    }
}

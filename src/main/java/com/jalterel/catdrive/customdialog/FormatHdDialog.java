/*
 * A two-step confirmation dialog whose layout is inflated and wired in the constructor. Cancel
 * closes it at once, while confirm needs two taps. The first confirm tap hides the title and swaps
 * in delete wording; the second closes the dialog and reports through OnDialogClick.
 */
package com.jalterel.catdrive.customdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jalterel.catdrive.util.CustomeDialog;

public class FormatHdDialog extends CustomeDialog {

    private TextView titleTv, contentTv, cancelTv, confirmTv;
    private OnDialogClick mOnDialogClick;

    public FormatHdDialog(Context mContext) {
        this(mContext, R.style.dialog);
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.mOnDialogClick = onDialogClick;
    }

    public FormatHdDialog(Context context, int theme) {
        super(context, theme);
        // Inflated without a parent, so the view is attached only through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_formathd_layout, null);
        //重新定义dilog的背景大小
        setContentView(view);
        setWidandHeight();
        titleTv = (TextView) view.findViewById(R.id.titleTv);
        contentTv = (TextView) view.findViewById(R.id.contentTv);
        cancelTv = (TextView) view.findViewById(R.id.cancelTv);
        confirmTv = (TextView) view.findViewById(R.id.confirmTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Dismisses before notifying, and a missing callback is simply skipped.
                dismiss();
                if (mOnDialogClick != null)
                    mOnDialogClick.oncancel();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Title visibility marks the step: visible means this is the first tap, which
                // switches the text, and gone means it is the second tap.
                if (titleTv.getVisibility() == View.VISIBLE) {
                    titleTv.setVisibility(View.GONE);
                    contentTv.setText(R.string.dialog_formathd_deletedata);
                    confirmTv.setText(R.string.delete);
                } else {
                    // On the second tap the dialog closes first, then reports with an empty string
                    // as the argument.
                    dismiss();
                    if (mOnDialogClick != null)
                        mOnDialogClick.onSure("");
                }
            }
        });
    }

}

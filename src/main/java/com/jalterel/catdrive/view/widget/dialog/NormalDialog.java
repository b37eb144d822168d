/*
 * Shows a two-button confirm dialog whose texts are set through chainable setters. Both buttons
 * report to an OnDialogClick and then close the dialog. setConfirmText can lock the confirm button
 * behind a countdown, and dismiss stops that countdown.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NormalDialog extends CustomeDialog {

    private OnDialogClick dialogClick;
    private TextView contentTv;
    private TextView sureTv;
    private TextView cancelTv;
    private TextView titleTv;
    /**
     * Created only by setConfirmText and null otherwise, which is why dismiss checks it.
     */
    private CountDownTimer downTimer;

    public NormalDialog(Context context) {
        this(context, R.style.dialog);
    }

    public NormalDialog(final Context context, int themeResId) {
        super(context, themeResId);
        View dialog_rootView = LayoutInflater.from(context).inflate(R.layout.normal_dialog_layout, null);
        setContentView(dialog_rootView);
        titleTv = (TextView) dialog_rootView.findViewById(R.id.title);
        contentTv = (TextView) dialog_rootView.findViewById(R.id.content);
        cancelTv = (TextView) dialog_rootView.findViewById(R.id.bt_cannel);
        sureTv = (TextView) dialog_rootView.findViewById(R.id.bt_sure);
        // Both handlers call dialogClick directly, so setDialogClick must be called before the
        // dialog is shown. The sure button always passes the string "normal" to onSure.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                dialogClick.oncancel();
                NormalDialog.this.dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                dialogClick.onSure("normal");
                NormalDialog.this.dismiss();
            }
        });
        setWidandHeight();
    }

    @Override
    public void dismiss() {
        // Cancelling here stops onTick and onFinish from updating the button after the dialog has
        // closed.
        if (downTimer != null){
            downTimer.cancel();
        }
        super.dismiss();
    }

    public NormalDialog setDialogClick(OnDialogClick dialogClick) {
        this.dialogClick = dialogClick;
        return this;
    }

    public NormalDialog setContentTvText(int resId) {
        contentTv.setText(resId);
        return this;
    }

    public NormalDialog setContentTvText(String str) {
        contentTv.setText(str);
        return this;
    }

    public NormalDialog setSureTvText(int resId) {
        sureTv.setText(resId);
        return this;
    }

    public NormalDialog setCancelTvText(int resId) {
        cancelTv.setText(resId);
        return this;
    }

    public NormalDialog setTitleTvText(int resId) {
        // Setting a title is the only thing in this class that makes the title view visible.
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(resId);
        return this;
    }


    /**
     * Disables and dims the confirm button and shows the tip with the remaining seconds. When the
     * countdown ends, the button is re-enabled and shows confirmText.
     */
    public NormalDialog setConfirmText(final String confirmText, final String tip, long sec){
        sureTv.setEnabled(false);
        sureTv.setAlpha(0.5f);
        sureTv.setText(tip + "(" + sec + "s)");
        // The extra 500 ms keeps the integer seconds in step. For sec=5 the timer runs 5500 ms,
        // and ticks at about 5500, 4500, 3500, 2500 and 1500 ms show 5s down to 1s before
        // onFinish. Without the offset, the first tick would already read 4s.
        downTimer = new CountDownTimer(sec*1000+500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sureTv.setText(tip + "(" +millisUntilFinished/1000 + "s)");
            }

            @Override
            public void onFinish() {
                sureTv.setEnabled(true);
                sureTv.setText(confirmText);
                sureTv.setAlpha(1f);
            }
        };
        downTimer.start();
        return this;
    }
}

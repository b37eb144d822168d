/*
 * Shows a disclaimer layout in a CustomeDialog that defaults to the R.style.dialog theme. Its
 * close icon reports the tap to the Sensors Data helper and then dismisses the dialog.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalterel.catdrive.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jalterel.catdrive.util.CustomeDialog;

public class DisclaimerDialog extends CustomeDialog {
    private ImageView cancle;
    public DisclaimerDialog(Context context) {
        this(context, R.style.dialog);
    }

    public DisclaimerDialog(Context context, int style) {
        super(context, style);

        // The layout is inflated with a null parent, so the inflater does not apply its root
        // layout params. setContentView then attaches it to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.disclaimer_dialog_layout, null);
        setContentView(view);
        cancle = (ImageView)view.findViewById(R.id.iv_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            }
        });
        // Runs after setContentView, passing 0.8f to the superclass sizing helper.
        setWidandHeight(0.8f);


    }
}

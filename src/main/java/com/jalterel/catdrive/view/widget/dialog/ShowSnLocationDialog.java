/*
 * Builds a dialog from one layout that holds an image of where the serial number sits, a tip text
 * and a confirm button that only closes it. All of it is set up in the constructor, so a caller
 * only creates the dialog and shows it.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Shows where the serial number is printed on the device, with a button that closes it.
 */
public class ShowSnLocationDialog extends CustomeDialog {

    public ShowSnLocationDialog(Activity activity) {
        super(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.show_sn_location_dialog, null);
        ImageView locationImg = (ImageView) view.findViewById(R.id.sn_location_img);
        locationImg.setImageResource(R.mipmap.sn_location);
        TextView tipTv = (TextView) view.findViewById(R.id.sn_location_tip);
        tipTv.setText(R.string.sn_location_tip);
        TextView confirmTv = (TextView) view.findViewById(R.id.confirm);
        confirmTv.setText(R.string.confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each tap is reported to the Sensors Data click tracker before the dialog is
                // dismissed. Nothing is passed back to the caller.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            }
        });
        setContentView(view);
        // Window sizing is left to CustomeDialog and runs only after the content view is in place.
        setWidandHeight();
    }
}

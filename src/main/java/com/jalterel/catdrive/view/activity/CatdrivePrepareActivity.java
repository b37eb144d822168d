/*
 * Shows a preparation screen whose continue button opens a scanning dialog and whose back button
 * closes the activity.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.view.widget.dialog.ScanCatDriveDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CatdrivePrepareActivity extends APPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of barColor inside the base class's onCreate
        // sees the transparent value.
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catdrive_prepare);
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Clicks from views other than continue_ and back are ignored.
        switch (v.getId()) {
            case R.id.continue_:
                ScanCatDriveDialog dialog = new ScanCatDriveDialog(this);
                dialog.show();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}

/*
 * Last setup screen. It has one confirm button that starts MainActivity in a fresh task and closes
 * this screen, and it ignores the back key.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CatDriveSeetingCompeleteActivity extends APPBaseActivity implements View.OnClickListener {

    private ConfirmTextView goinCatDriveTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        barColor = R.color.transparent;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_drive_seeting_compelete);
        intiView();
        initListener();
    }

    private void intiView() {
        goinCatDriveTv = findview(R.id.confirm);
    }

    private void initListener() {
        goinCatDriveTv.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId())
        {
            case R.id.confirm:
                // The button is disabled first, so a second tap during the transition cannot start
                // MainActivity again.
                goinCatDriveTv.setEnabled(false);
                goinCatDriveTv.setFocusable(false);
                Intent intent = new Intent(this,MainActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so
                // back from MainActivity cannot return to the setup flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
                finish();
                break;

        }
    }


    /**
     * The empty body swallows back presses, so only confirm leaves this screen.
     */
    @Override
    public void onBackPressed() {
    }
}

/*
 * Guide screen with a transparent status bar. Its confirm button opens
 * CatDriveSeetingCompeleteActivity and finishes this screen.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.view.widget.ConfirmTextView;

public class SambGuideActivity extends APPBaseActivity {
    @BindView(R.id.confirm)
    ConfirmTextView mConfirmTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samb_guide);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.confirm)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, CatDriveSeetingCompeleteActivity.class));
        // Finishing here removes the guide from the back stack, so pressing back on the next
        // screen does not return to it.
        finish();
    }
}

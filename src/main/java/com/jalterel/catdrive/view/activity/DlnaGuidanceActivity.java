/*
 * Shows the screen-casting guide layout under a title bar with the device-help title, whose left
 * button closes the screen.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;

/**
 * 投屏功能引导
 */
public class DlnaGuidanceActivity extends APPBaseActivity {

    private CommTitleBar mCommTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlna_guidance);
        initView();
    }

    private void initView() {
        mCommTitleBar = findViewById(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.dlna_device_help);
        // SimpleTitleBarClick lets only the left click be overridden here, and that click just
        // finishes the activity.
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
    }
}

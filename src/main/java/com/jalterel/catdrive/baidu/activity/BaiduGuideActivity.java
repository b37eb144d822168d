/*
 * Shows the Baidu binding guide, reached through the router path on the class. onCreate tints the
 * title bar and sizes the status bar spacer. It then wires the back and bind buttons to onClick.
 * Each click is first reported to the analytics tracker. The bind button opens the Baidu login
 * screen and closes this one, so backing out of login does not come back here.
 */
package com.jalterel.catdrive.baidu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.router.ARouterUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Shown when the drive has no Baidu account bound yet: explains the feature and leads to the
 * Baidu login, which binds the account to the drive.
 */
@Route(path = "/baidu/BaiduGuideActivity")
public class BaiduGuideActivity extends APPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_guide);
        findViewById(R.id.transporthead).setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        // Passing true gives the spacer the status bar's height, which keeps the title bar below a
        // translucent status bar.
        setProveHeight(findViewById(R.id.proveView), true);
        findViewById(R.id.backImageView).setOnClickListener(this);
        findViewById(R.id.bindTv).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.bindTv) {
            ARouterUtils.start(mActivity, "/baidu/BaiduLoginActivity");
            finish();
        } else if (id == R.id.backImageView) {
            finish();
        }
    }
}

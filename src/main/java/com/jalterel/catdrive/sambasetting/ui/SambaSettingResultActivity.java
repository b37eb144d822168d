/*
 * Shows the outcome of opening the Samba service. The "result" boolean extra chooses between a
 * success panel and a failure message and sets the confirm button text to match. Back and confirm
 * both just finish the screen, so the retry wording shown on failure resends nothing. Nothing is
 * injected.
 */
package com.jalterel.catdrive.sambasetting.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.base.BaseNormalActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;

public class SambaSettingResultActivity extends BaseNormalActivity {

    @BindView(R.mipmap.az)
    TextView appTitle;
    @BindView(R.mipmap.at)
    LinearLayout appLinear;
    @BindView(R.mipmap.catphotowall_wall)
    LinearLayout mSambaStartSuccessLinear;
    @BindView(R.mipmap.catphotowall_photonail)
    TextView mSambaStartFaultTV;
    @BindView(R.mipmap.catpluslist_color_black)
    TextView mSambaSureTV;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return com.jalterel.catdrive.sambasetting.R.layout.ui_samba_setting_result;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        appTitle.setText(com.jalterel.catdrive.sambasetting.R.string.samba_service);
        appLinear.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        initTopMenu(appLinear);
        // A missing extra defaults to false and shows the failure view; the settings screen
        // launches this with true.
        boolean result = getIntent().getBooleanExtra("result", false);
        if (result) {
            mSambaStartSuccessLinear.setVisibility(View.VISIBLE);
            mSambaStartFaultTV.setVisibility(View.GONE);
            mSambaSureTV.setText(com.jalterel.catdrive.sambasetting.R.string.samba_sure);
        } else {
            mSambaStartSuccessLinear.setVisibility(View.GONE);
            mSambaStartFaultTV.setVisibility(View.VISIBLE);
            mSambaSureTV.setText(com.jalterel.catdrive.sambasetting.R.string.samba_open_restart);
        }
    }

    /**
     * Left empty because this screen has no presenter or other injected members.
     */
    @NonNull
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Dispatches on view id; back and confirm both finish, and other ids are ignored.
     */
    @OnClick({2131492890, 2131492988})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.jalterel.catdrive.sambasetting.R.id.app_back) {
            finish();
        } else if (id == com.jalterel.catdrive.sambasetting.R.id.mSambaSureTV) {
            finish();
        }
    }
}

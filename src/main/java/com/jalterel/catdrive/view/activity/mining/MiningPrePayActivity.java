/*
 * Both views share one click handler that tells them apart by id. The pay button passes the saved
 * current sn to MiningPayActivity and closes this screen. The strategy link opens
 * HtmlMiningActivity on top and keeps this screen.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Shown when the current drive was opened with an M code (MiningOpenType.VALID): the button pays
 * the drive's mining in MiningPayActivity, the text link opens the strategy page.
 */
public class MiningPrePayActivity extends JacenBaseActivity {

    private TextView miningOperationStrategyBtn;
    private TextView mMiningStrategyTV;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mining_prepay);
    }

    @Override
    protected void findViewById() {
        miningOperationStrategyBtn = findview(R.id.miningOperationStrategyBtn);
        mMiningStrategyTV = findview(R.id.mMiningStrategyTV);
    }

    @Override
    protected void setListener() {
        // The activity is the listener, so every click on these views goes to onClick below.
        miningOperationStrategyBtn.setOnClickListener(this);
        mMiningStrategyTV.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setTitle(R.string.mining);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.miningOperationStrategyBtn:
                // The sn is the one saved for the current drive; MiningPayActivity takes this "sn"
                // extra when no "snList" is given.
                bundle.putString("sn", SPUtils.getString("sn"));
                // The true argument closes this screen, so Back from the pay screen goes past it.
                UiUtlis.intentUI(this, MiningPayActivity.class, bundle, true);
                break;
            case R.id.mMiningStrategyTV:
                bundle.putString("url", FileManager.MINING_STRATEGY_URL);
                bundle.putString("title", getString(R.string.mining_text8));
                // The false argument keeps this screen, so Back from the strategy page returns
                // here.
                UiUtlis.intentUI(this, HtmlMiningActivity.class, bundle, false);
                break;
            default:
                // Any other id goes to the base class's onClick.
                super.onClick(view);
                break;
        }
    }
}

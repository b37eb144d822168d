/*
 * Reads "status" and "miningUpdate" once in initData to choose the title, the message and the
 * button label. The button's action depends on the stored status field.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.UiUtlis;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Outcome of a mining payment or update: "status" true is the paid (or updated, with
 * "miningUpdate") state, whose button opens the mining page; false is the not-paid state, whose
 * button returns to the pay screen.
 */
public class MiningPayStatusActivity extends JacenBaseActivity {

    private TextView mPayStatusTV;
    private TextView mPayStatusBtn;
    /**
     * Set in initData and read on each click, so the button's action always matches the text
     * shown.
     */
    private boolean status;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mining_pay_status);
    }

    @Override
    protected void findViewById() {
        mPayStatusTV = findview(R.id.mPayStatusTV);
        mPayStatusBtn = findview(R.id.mPayStatusBtn);
    }

    @Override
    protected void setListener() {
        mPayStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (status) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", FileManager.MINING_URL);
                    bundle.putString("title", getString(R.string.mining));
                    // The true argument closes this page, so Back from the mining page does not
                    // return to a finished payment.
                    UiUtlis.intentUI(MiningPayStatusActivity.this, HtmlMiningActivity.class, bundle, true);
                } else {
                    // Only finishes; the pay screen kept underneath by
                    // MiningPayActivity.showPayStatus(false) comes back into view.
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra means false, so a launch without it shows the not-paid state.
        status = getIntent().getBooleanExtra("status", false);
        boolean miningUpdate = getIntent().getBooleanExtra("miningUpdate", false);
        setTitle(miningUpdate ? R.string.mining_update : R.string.mining);
        if (status) {
            // On success the message depends on miningUpdate, while the button always opens
            // mining. Failure text and button are the same in both flows.
            mPayStatusTV.setText(miningUpdate ? R.string.mining_update_success : R.string.wechat_pay_success);
            mPayStatusBtn.setText(R.string.mining);
        } else {
            mPayStatusTV.setText(R.string.ec_48002_mining_pay_unpay);
            mPayStatusBtn.setText(R.string.mining_pay_again);
        }
    }
}

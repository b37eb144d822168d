/*
 * Screen that sets the mining title and routes taps on its two bound text views. One opens the
 * batch pay list screen and the other opens an in-app web page for the mining strategy URL with a
 * localized heading. The matching ViewBinding class fills the view fields and wires both clicks to
 * onViewClicked.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;

public class MiningPrePayJDActivity extends JacenBaseActivity {

    @BindView(R.id.miningOperationStrategyBtn)
    TextView miningOperationStrategyBtn;
    @BindView(R.id.mMiningStrategyTV)
    TextView mMiningStrategyTV;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mining_jd);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

        setTitle(R.string.mining);
    }

    /**
     * Both views share this handler, and the clicked view's id picks the destination screen.
     */
    @OnClick({R.id.miningOperationStrategyBtn, R.id.mMiningStrategyTV})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.miningOperationStrategyBtn:
                bundle.putString("sn", SPUtils.getString("sn"));
                bundle.putBoolean("miningUpdate", true);
                UiUtlis.intentUI(this, MiningBatchPayListActivity.class, null, true);
                break;
            case R.id.mMiningStrategyTV:
                // The strategy page gets its address under the "url" key and its heading under
                // "title" from this bundle.
                bundle.putString("url", FileManager.MINING_STRATEGY_URL);
                bundle.putString("title", getString(R.string.mining_text8));
                UiUtlis.intentUI(this, HtmlMiningActivity.class, bundle, false);
                break;
        }
    }
}

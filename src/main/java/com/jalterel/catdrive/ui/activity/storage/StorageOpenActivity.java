/*
 * Shows whether the storage plan is active and when it ends, and offers to open or renew it.
 * initView finds the three views and sets the click listener. Each onResume asks
 * CatOperateUtils.getStroageValid again, and its callback rewrites the state text, the validity
 * line and the button label. Tapping the button opens HtmlMiningActivity on
 * FileManager.Stroage_URL, and returning from it triggers the next onResume query.
 */
package com.jalterel.catdrive.ui.activity.storage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.BeanStorageValid;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.UiUtlis;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 闪传计划：显示是否开通和到期时间（check_valid），开通/续费进入闪传计划页面
 */
public class StorageOpenActivity extends APPBaseActivity implements View.OnClickListener {

    private CommTitleBar mCommTitleBar;
    /**
     * stateTv, validTimeTv and openTv are rewritten only by the getStroageValid callback in
     * onResume.
     */
    private TextView stateTv;
    private TextView validTimeTv;
    private TextView openTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_open);
        initView();
    }

    private void initView() {
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.me_storage);
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        stateTv = (TextView) findview(R.id.tv_state);
        validTimeTv = (TextView) findview(R.id.tv_valid_time);
        openTv = (TextView) findview(R.id.tv_open);
        openTv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so the state shows what the plan page changed.
        CatOperateUtils.getStroageValid(TAG, new CatOperatInterface.CheckStorageValid() {
            @Override
            public void onError() {
                // A failed check is shown in the same way as a plan that is not open: no validity
                // line, and the button offers to open the plan.
                stateTv.setText(R.string.storage_not_open);
                validTimeTv.setVisibility(View.GONE);
                openTv.setText(R.string.open_now);
            }

            @Override
            public void onSucess(BeanStorageValid result) {
                // An open plan shows its end time and changes the button to renew; a closed plan
                // hides the time line again, in case an earlier result had shown it.
                if (result.getBeanOpen()) {
                    stateTv.setText(R.string.storage_opened);
                    validTimeTv.setVisibility(View.VISIBLE);
                    // The valid time goes into the placeholder of the valid_time_show string.
                    validTimeTv.setText(getString(R.string.valid_time_show, result.getBeanValidTime()));
                    openTv.setText(R.string.renew_now);
                } else {
                    stateTv.setText(R.string.storage_not_open);
                    validTimeTv.setVisibility(View.GONE);
                    openTv.setText(R.string.open_now);
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.tv_open) {
            Bundle bundle = new Bundle();
            // Passes the page address under "url" and the screen title under "title" to
            // HtmlMiningActivity.
            bundle.putString("url", FileManager.Stroage_URL);
            bundle.putString("title", getString(R.string.me_storage));
            UiUtlis.intentUI(mActivity, HtmlMiningActivity.class, bundle, false);
        }
    }
}

/*
 * Asks for the cloud backup status each time the screen resumes and redraws the labels from the
 * answer. The answer is kept in validBean for the record-state button. The open button always
 * loads FileManager.Cloud_URL in HtmlMiningActivity; only its label switches between open and
 * renew. A failed query is shown the same way as a service that was never opened.
 */
package com.jalterel.catdrive.ui.activity.cloud;

import android.content.Intent;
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
 * 云备份：显示是否开通和到期时间，开通/续费进入云备份页面；有找回结果时可查看找回状态
 */
public class CloudOpenActivity extends APPBaseActivity implements View.OnClickListener {

    private CommTitleBar mCommTitleBar;
    private TextView stateTv;
    private TextView validTimeTv;
    private TextView recStateTv;
    private TextView openTv;
    /**
     * Null until the first answer arrives and again after an error; onClick checks it before using
     * it.
     */
    private BeanStorageValid validBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_open);
        initView();
    }

    private void initView() {
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.cloud_backup);
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        stateTv = (TextView) findview(R.id.tv_state);
        validTimeTv = (TextView) findview(R.id.tv_valid_time);
        recStateTv = (TextView) findview(R.id.tv_rec_state);
        openTv = (TextView) findview(R.id.tv_open);
        openTv.setOnClickListener(this);
        recStateTv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the labels are queried again when the user returns from the web
        // page.
        CatOperateUtils.getCloudValid(TAG, new CatOperatInterface.CheckStorageValid() {
            @Override
            public void onError() {
                // Cleared so an earlier answer cannot feed the record-state page.
                validBean = null;
                stateTv.setText(R.string.cloud_not_open);
                validTimeTv.setVisibility(View.GONE);
                recStateTv.setVisibility(View.GONE);
                openTv.setText(R.string.open_now);
            }

            @Override
            public void onSucess(BeanStorageValid result) {
                validBean = result;
                // The expiry time is shown only while the service is open.
                if (result.getBeanOpen()) {
                    stateTv.setText(R.string.cloud_opened);
                    validTimeTv.setVisibility(View.VISIBLE);
                    validTimeTv.setText(getString(R.string.valid_time_show, result.getBeanValidTime()));
                    openTv.setText(R.string.renew_now);
                } else {
                    stateTv.setText(R.string.cloud_not_open);
                    validTimeTv.setVisibility(View.GONE);
                    openTv.setText(R.string.open_now);
                }
                // The record row depends only on getBeanRecPay, not on whether the service is
                // open.
                recStateTv.setVisibility(result.getBeanRecPay() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.tv_open:
                Bundle bundle = new Bundle();
                bundle.putString("url", FileManager.Cloud_URL);
                bundle.putString("title", getString(R.string.cloud_backup));
                UiUtlis.intentUI(mActivity, HtmlMiningActivity.class, bundle, false);
                break;
            case R.id.tv_rec_state:
                // A tap before any answer, or after an error, does nothing.
                if (validBean != null) {
                    Intent intent = new Intent(mActivity, CloudRecStateActivity.class);
                    intent.putExtra("recSize", validBean.getBeanRecCount());
                    intent.putExtra("use_space", validBean.getBeanRecSpace());
                    intent.putExtra("finshTime", validBean.getBeanRecTime());
                    intent.putExtra("state", validBean.getBeanRecState());
                    startActivity(intent);
                }
                break;
        }
    }
}

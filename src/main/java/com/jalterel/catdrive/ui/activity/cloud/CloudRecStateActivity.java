/*
 * Shows the outcome of a cloud data retrieval, read from its launch extras, and the title bar's
 * left button closes the screen. A state of -1 selects the failed icon and text and hides the
 * count, space and time rows. Any other state selects the success icon and fills those three rows
 * by inserting the string extras into their format resources.
 */
package com.jalterel.catdrive.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;

/**
 * 云端数据找回结果。Extras: "state" (-1 失败), "recSize" 找回文件数, "use_space" 占用空间,
 * "finshTime" 完成时间
 */
public class CloudRecStateActivity extends APPBaseActivity {

    private CommTitleBar mCommTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_rec_state);
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.cloud_rec_state);
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        ImageView stateImg = (ImageView) findview(R.id.iv_state);
        TextView stateTv = (TextView) findview(R.id.tv_state);
        TextView countTv = (TextView) findview(R.id.tv_rec_count);
        TextView spaceTv = (TextView) findview(R.id.tv_rec_space);
        TextView timeTv = (TextView) findview(R.id.tv_rec_time);

        Intent intent = getIntent();
        // A missing "state" extra reads as 0, so only an explicit -1 counts as failure; 0, 1 or
        // any other value shows success.
        if (intent.getIntExtra("state", 0) == -1) {
            stateImg.setImageResource(R.mipmap.cloud_rec_failed);
            stateTv.setText(R.string.cloud_rec_failed);
            countTv.setVisibility(View.GONE);
            spaceTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
        } else {
            stateImg.setImageResource(R.mipmap.cloud_rec_success);
            stateTv.setText(R.string.cloud_rec_success);
            // The three values are read as strings, not numbers, so the sender must put them as
            // String extras; each one goes into its format resource as the format argument.
            countTv.setText(getString(R.string.cloud_rec_count, intent.getStringExtra("recSize")));
            spaceTv.setText(getString(R.string.cloud_rec_space, intent.getStringExtra("use_space")));
            timeTv.setText(getString(R.string.cloud_rec_time, intent.getStringExtra("finshTime")));
        }
    }
}

/*
 * Shows a static introduction screen for chain backup. It inflates its layout, sets the title
 * bar's text and closes itself when the bar's left button is pressed.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;

public class ChainBackupIntroduceActivity extends APPBaseActivity {
    private CommTitleBar mCommTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain_backup_introduce);
        initView();
    }

    private void initView() {
        // The cast needs the titleBar view in this layout to be a CommTitleBar, or it throws at
        // startup.
        mCommTitleBar = (CommTitleBar) findview(R.id.titleBar);
        mCommTitleBar.setCommTitleText(R.string.chain_backup);
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
    }
}

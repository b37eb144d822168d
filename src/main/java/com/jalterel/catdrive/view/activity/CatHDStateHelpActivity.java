/*
 * Shows a fixed help page about the hard disk state, with a title bar whose back button closes the
 * screen.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;

/**
 * 硬盘状态异常帮助：非管理员或无法自行修复时说明如何处理
 */
public class CatHDStateHelpActivity extends APPBaseActivity {

    private CommTitleBar mCommTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_hd_state_help);
        initView();
    }

    private void initView() {
        mCommTitleBar = findViewById(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.cathd_state_help);
        // Only the left button is handled, and it finishes the screen.
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
    }
}

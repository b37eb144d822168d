/*
 * Reminder dialog about automatic backup, shown as an activity with the dialog_main_recently
 * layout. Its close and settings buttons are bound through AutoBackUpDialogActivity_ViewBinding,
 * which routes both clicks to onViewClicked. The base-class lifecycle hooks are left empty.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;

/**
 * @Describe 自动备份提醒对话框
 */
public class AutoBackUpDialogActivity extends JacenBaseActivity {

    @BindView(R.id.btn_close)
    ImageView mCloseBtn;
    @BindView(R.id.btn_setting)
    TextView mSettingBtn;

    /**
     * Calls the framework's setContentView(int), a different overload, so this override does not
     * recurse.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_main_recently);

    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }


    /**
     * The close button finishes the activity and dismisses the dialog.
     */
    @OnClick({R.id.btn_close, R.id.btn_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_setting:
                break;
            default:
                break;
        }
    }
}

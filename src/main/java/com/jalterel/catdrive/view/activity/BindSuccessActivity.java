/*
 * Shown after a successful bind. On creation it stores FileManager.session under "session" with
 * SPUtils and sets FileManager.BIND_CATMODEL back to 1, the value that gives the default tip in
 * BindFailureActivity. The next-step button opens SettingCatNameByBindActivity and closes this
 * screen.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;

public class BindSuccessActivity extends APPBaseActivity {

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.activity_bind_success_activitu)
    RelativeLayout activityBindSuccessActivitu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_success_activitu);
        SPUtils.saveString("session", FileManager.session);
        FileManager.BIND_CATMODEL = 1;
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_next_step)
    public void onViewClicked() {
        Intent intent = new Intent(this, SettingCatNameByBindActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Left empty, so back does nothing and the next-step button is the only way on.
     */
    @Override
    public void onBackPressed() {

    }
}

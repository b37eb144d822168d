/*
 * Confirmation screen opened after a camera folder is created or renamed. initData reads isEdit,
 * name and sambaName from the Intent, picks the title and message for the mode, and formats a tip
 * with the share and folder names. Both buttons just close the screen.
 */
package com.jalterel.catdrive.camerareplay.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.camerareplay.R;
import com.jalterel.catdrive.camerareplay.R2;
import com.jalterel.catdrive.core.base.BaseNormalActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;

public class CameraNewSuccessActivity extends BaseNormalActivity {


    @BindView(R2.id.appLinear)
    LinearLayout appLinear;
    @BindView(R2.id.app_title)
    TextView appTitle;
    @BindView(R2.id.mCameraAddTipsTV)
    TextView mCameraAddTipsTV;
    @BindView(R2.id.mCameraAddTips1TV)
    TextView mCameraAddTips1TV;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.ui_camera_new_success;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appLinear.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        initTopMenu(appLinear);
        // isEdit defaults to false, so a missing extra shows the add wording.
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        String name = getIntent().getStringExtra("name");
        String sambaName = getIntent().getStringExtra("sambaName");
        if (isEdit){
            mCameraAddTipsTV.setText(R.string.camera_replay_camera_edit_success);
            appTitle.setText(R.string.camera_replay_edit_camera_title);
        } else {
            mCameraAddTipsTV.setText(R.string.camera_replay_camera_add_success);
            appTitle.setText(R.string.camera_replay_add_camera_title);
        }
        // CameraNewActivity omits sambaName when no status is known, and a status may carry an
        // empty samname. In either case the app name is shown.
        if(TextUtils.isEmpty(sambaName)){
            sambaName = getString(R.string.app_name);
        }
        // The format arguments are the share name first and the folder name second. The result is
        // parsed as HTML, so the string resource may carry markup.
        mCameraAddTips1TV.setText(Html.fromHtml(getString(R.string.camera_replay_camera_add_success_tips1,sambaName,name)));

    }


    @OnClick({R2.id.app_back, R2.id.mCameraAddTV})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Both buttons only close this screen, because CameraNewActivity has already set the
        // result for its caller.
        if (i == R.id.app_back ||  i == R.id.mCameraAddTV) {
            finish();
        }
    }

    @NonNull
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}

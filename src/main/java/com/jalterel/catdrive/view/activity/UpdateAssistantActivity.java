/*
 * Shows the current app version and the stored cat version, puts a badge on each update entry when
 * an update is pending, and opens the matching update screen on tap. Views and listeners are bound
 * once in onCreate. onResume rereads the name, logo and version from SPUtils and the two update
 * messages from UpdateUtils, so changes made on the update screens appear on return. onClick
 * passes the messages fetched in the latest onResume as intent extras.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.projo.eventbus.AppUpdateMessage;
import com.jalterel.catdrive.projo.eventbus.CatUpdateMessage;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.UpdateUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.widget.BGABadgeView.BGABadgeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateAssistantActivity extends APPBaseActivity implements View.OnClickListener {


    private RelativeLayout headContainer;
    private ImageView backImg;
    private RelativeLayout mUpdateCat;
    private ImageView mCatImg;
    private BGABadgeTextView mSettingBgabadegviewCat;
    private RelativeLayout mUpdateApp;
    private BGABadgeTextView mSettingBgabadegviewPhone;
    private TextView mCatName;
    private TextView appVerTv;
    private int padding;
    private TextView roomVerTv;
    private CatUpdateMessage mCatUpdateMessage;
    private String catVersion;
    private AppUpdateMessage mAppUpdateMessage;

    private void assignViews() {
        // Padding used around a visible badge; onResume switches each badge between this padding
        // and zero.
        padding = getResources().getDimensionPixelOffset(R.dimen.bgawidth_padding);
        headContainer = (RelativeLayout) findViewById(R.id.headContainer);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        headContainer.setPadding(0, ScreenUtils.getStatusHeight(mActivity), 0, 0);
        backImg = (ImageView) findViewById(R.id.backImg);
        mUpdateCat = (RelativeLayout) findViewById(R.id.update_cat);
        mCatImg = (ImageView) findViewById(R.id.cat_img);
        mSettingBgabadegviewCat = (BGABadgeTextView) findViewById(R.id.setting_bgabadegview_cat);
        mUpdateApp = (RelativeLayout) findViewById(R.id.update_app);
        mSettingBgabadegviewPhone = (BGABadgeTextView) findViewById(R.id.setting_bgabadegview_phone);
        mCatName = (TextView) findViewById(R.id.cat_name);
        roomVerTv = (TextView) findViewById(R.id.room_version);
        appVerTv = (TextView) findViewById(R.id.app_version);
        // The app version is set once here, unlike the cat version, which is reread on every
        // resume.
        appVerTv.setText(getString(R.string.currentversion, FileUtil.getAppVersion()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_assistant);
        assignViews();
        initListener();
    }

    private void initListener() {
        mUpdateApp.setOnClickListener(this);
        mUpdateCat.setOnClickListener(this);
        backImg.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCatLogo();
        mCatName.setText(getString(R.string.catroomwithname, SPUtils.getString("cat_name")));
        catVersion = SPUtils.getString("version");
        roomVerTv.setText(getString(R.string.currentversion, catVersion));
        mAppUpdateMessage = UpdateUtils.getAppUpdateMessage();
        // A null message counts as no pending update, so the badge is hidden and its padding
        // removed. A message that reports no update needed is handled the same way.
        if (mAppUpdateMessage != null && mAppUpdateMessage.isNeedUpdate()) {
            mSettingBgabadegviewPhone.setPadding(padding, padding, padding, padding);
            mSettingBgabadegviewPhone.showCirclePointBadge();
        } else {
            mSettingBgabadegviewPhone.setPadding(0, 0, 0, 0);
            mSettingBgabadegviewPhone.hiddenBadge();
        }

        mCatUpdateMessage = UpdateUtils.getCatUpdateMessage();
        // Same rule as for the app badge, applied to the cat update message.
        if (mCatUpdateMessage != null && mCatUpdateMessage.isNeedUpdate()) {
            mSettingBgabadegviewCat.setPadding(padding, padding, padding, padding);
            mSettingBgabadegviewCat.showCirclePointBadge();
        } else {
            mSettingBgabadegviewCat.setPadding(0, 0, 0, 0);
            mSettingBgabadegviewCat.hiddenBadge();
        }


    }

    private void initCatLogo() {
        // The stored cat_model falls back to 1 when it has not been set.
        GlideUtils.getInstance().loadCatDriveLogoSmall(mActivity, SPUtils.getInt("cat_model", 1), SPUtils.getString("cat_logo"), mCatImg);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.update_app:
                Intent appUpdate = new Intent(UpdateAssistantActivity.this, AppUpdateActivity.class);
                // The extra is the message from the latest onResume and may be null when
                // UpdateUtils returned none.
                appUpdate.putExtra("appupdatemessage", mAppUpdateMessage);
                startActivity(appUpdate);
                break;
            case R.id.update_cat:
                Intent catUpdate = new Intent(UpdateAssistantActivity.this, CatUpdateActivity.class);
                // The extra is the message from the latest onResume and may be null, as with the
                // app update entry.
                catUpdate.putExtra("catupdatemessage", mCatUpdateMessage);
                startActivity(catUpdate);
                break;
        }
    }
}

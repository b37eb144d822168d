/*
 * Shows the gesture lock switch and, only while the lock is on, the row that leads to
 * GestureSettingActivity. The on/off state lives in SPUtils under "GESTURE_LOCK"; onStart reads it
 * each time the screen becomes visible, so a pattern set on GestureActivity shows up on return.
 * Tapping the switch clears the saved pattern when turning off, turns on directly when a pattern
 * exists, or opens GestureActivity with FirstChoice and leaves the flag unchanged when none
 * exists.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.enums.GestureStatus;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 展示界面
 */
public class preGestureActivity extends APPBaseActivity implements View.OnClickListener {
    private CommTitleBar mTitleBar;
    private ImageView mGestureLock;
    private RelativeLayout mGestureSettingRela;
    /**
     * Copy of the GESTURE_LOCK preference, reloaded in onStart and written back on every toggle.
     */
    private boolean gestureLock;
    private View settinggesline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregesture);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        mTitleBar = findview(R.id.common_title);
        mTitleBar.setCommTitleText(R.string.gesture_lock);
        mGestureLock = (ImageView) findViewById(R.id.gestureLock);
        mGestureLock.setOnClickListener(this);
        mGestureSettingRela = (RelativeLayout) findViewById(R.id.gestureSettingRela);
        mGestureSettingRela.setOnClickListener(this);
        settinggesline = findview(R.id.settinggesline);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Read here rather than in onCreate so returning from the pattern screens refreshes the
        // switch and the settings row.
        gestureLock = SPUtils.getBoolean("GESTURE_LOCK", false);
        transform(mGestureLock, gestureLock);
        if (!gestureLock) {
            mGestureSettingRela.setVisibility(View.GONE);
            settinggesline.setVisibility(View.GONE);
        } else {
            mGestureSettingRela.setVisibility(View.VISIBLE);
            settinggesline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据手势状态设置图片
     */
    private void transform(ImageView imageview, boolean gesturelock) {
        if (imageview != null) {
            if (gesturelock) {
                imageview.setImageResource(R.mipmap.kai);
            } else {
                imageview.setImageResource(R.mipmap.guan);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        Bundle bundle;
        switch (view.getId()) {
            case R.id.gestureLock:
                // With no saved pattern, the switch opens pattern setup and breaks early, so the
                // flag and switch stay off until onStart reads a new value.
                if (!gestureLock) {//未开启
                    if (!MyApplication.getInstance().getLockPatternUtils().savedPatternExists()) {
                        bundle = new Bundle();
                        bundle.putSerializable("status", GestureStatus.FirstChoice);//没有设置密码跳转
                        UiUtlis.intentUI(preGestureActivity.this, GestureActivity.class, bundle, false);
                        break;
                    }
                } else {
                    // The saved pattern is cleared before the flag is turned off.
                    MyApplication.getInstance().getLockPatternUtils().clearLock();
                }
                // The new state is saved first, then the switch image and the settings row follow
                // it just as in onStart.
                gestureLock = !gestureLock;
                SPUtils.saveBoolean("GESTURE_LOCK", gestureLock);
                transform(mGestureLock, gestureLock);
                if (!gestureLock) {
                    mGestureSettingRela.setVisibility(View.GONE);
                    settinggesline.setVisibility(View.GONE);
                } else {
                    mGestureSettingRela.setVisibility(View.VISIBLE);
                    settinggesline.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.gestureSettingRela:
                UiUtlis.intentUI(preGestureActivity.this, GestureSettingActivity.class, null, false);
                break;
            default:
        }
    }
}

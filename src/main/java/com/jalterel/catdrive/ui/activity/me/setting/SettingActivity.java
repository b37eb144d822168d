/*
 * Settings screen. initView wires the rows, shows the app version and connects the mobile-data
 * switch to its Hawk flag. onResume refreshes the account line each time the screen is shown.
 * onClick opens the login-device, phone-number and gesture screens, or opens a confirm dialog
 * whose sure button calls logout. Logout posts a "logout" request, and on either success or error
 * it reaches toSplash, which clears the session, SPUtils and Hawk and restarts the app from the
 * splash screen as a new task.
 */
package com.jalterel.catdrive.ui.activity.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.activity.ChangePhoneNumActivity;
import com.jalterel.catdrive.view.activity.LoginDeviceActivity;
import com.jalterel.catdrive.view.activity.preGestureActivity;
import com.jalterel.catdrive.view.widget.dialog.CatOperateDialog;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置：登录设备、更换手机号、手势锁、允许流量上传下载、版本号和退出登录
 */
public class SettingActivity extends APPBaseActivity implements View.OnClickListener {

    private CommTitleBar mCommTitleBar;
    /**
     * Holds the mobile-data upload and download switch; its state is read from and written to the
     * Hawk key "switch_up_download_with_flow".
     */
    private CheckBox flowCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.setting);
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        findview(R.id.rl_login_device).setOnClickListener(this);
        findview(R.id.rl_change_phone).setOnClickListener(this);
        findview(R.id.rl_gesture).setOnClickListener(this);
        findview(R.id.tv_logout).setOnClickListener(this);
        TextView versionTv = (TextView) findview(R.id.tv_version);
        versionTv.setText(FileUtil.getAppVersion());
        flowCb = (CheckBox) findview(R.id.cb_flow);
        // Without a stored value the switch starts off. The listener is attached only after this
        // setChecked, so restoring the saved state does not write it back.
        flowCb.setChecked(Hawk.get("switch_up_download_with_flow", false));
        flowCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 允许使用流量上传下载
                Hawk.put("switch_up_download_with_flow", isChecked);
            }
        });
    }

    /**
     * The account (its phone number) is shown again on each return, so a changed number shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findview(R.id.tv_account)).setText(SPUtils.getString("username"));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.rl_login_device:
                startActivity(new Intent(mActivity, LoginDeviceActivity.class));
                break;
            case R.id.rl_change_phone:
                startActivity(new Intent(mActivity, ChangePhoneNumActivity.class));
                break;
            case R.id.rl_gesture:
                startActivity(new Intent(mActivity, preGestureActivity.class));
                break;
            case R.id.tv_logout:
                // A new dialog is built on each tap of the logout row; logout runs only from its
                // sure button.
                CatOperateDialog logoutDialog = new CatOperateDialog(mActivity);
                logoutDialog.setTitleText(R.string.sure_logout)
                        .setContentText(R.string.sure_logout_tips)
                        .setConfirmText(R.string.logout)
                        .showContent(true)
                        .setMoreTips(null)
                        .setSimpleDialogClick(new SimpleDialogClick() {
                            @Override
                            public void onSure(String input) {
                                super.onSure(input);
                                logout();
                            }
                        });
                logoutDialog.show();
                break;
        }
    }

    /**
     * Tells the drive this device logs out, then clears the session and both stores whatever the
     * answer, and starts again from the splash screen.
     */
    private void logout() {
        Map<String, Object> map = new HashMap<>();
        map.put("method", "logout");
        map.put("session", FileManager.session);
        // Sends an empty params object, so the body is
        // {"method":"logout","session":<session>,"params":{}}.
        map.put("params", new HashMap<>());
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(map), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                // No error toast is wanted here, because logout continues locally whatever the
                // server answers.
                return false;
            }

            @Override
            public void onNetRequestSuccess(String json, Call call, Response response) {
                toSplash();
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                // The base error handling still runs first, and then the local logout follows in
                // the same way as on success.
                super.onNetRequestError(msg, errorBean);
                toSplash();
            }
        });
    }

    private void toSplash() {
        // Clears the in-memory session and then both stores; emptying Hawk also returns the
        // mobile-data switch to its default of off.
        FileManager.session = "";
        SPUtils.removeAll();
        Hawk.deleteAll();
        Intent intent = new Intent(mActivity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back cannot
        // return to screens from the logged-in session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

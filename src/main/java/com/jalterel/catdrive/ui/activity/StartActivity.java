/*
 * Launch screen with a main button and an exit label. The main button sends a user who is not
 * logged in to phone-number entry. For a logged-in user it shows a loading dialog and posts a
 * user_validate request carrying the stored session. The reply's fields are written to SPUtils and
 * to FileManager statics, and the user then goes either to a binding flow or to MainActivity in a
 * fresh task. The exit label clears the session and all stored data. onResume shows that label
 * only while SPUtils reports a login.
 */
package com.jalterel.catdrive.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.model.entity.LoginInfo;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.activity.CatDriveInputPhoneActivity;
import com.jalterel.catdrive.view.activity.CatdriveSwitchPrepareActivity;
import com.jalterel.catdrive.view.widget.dialog.ScanCatDriveDialog;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class StartActivity extends APPBaseActivity {

    private TextView mExit,mButtonMall;
    /**
     * Loading dialog created by the main button's click handler and dismissed in both network
     * callbacks, so it must be assigned before userValidate runs.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the value is already in place if the base class reads it
        // there.
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initView();
        // 用户保存手机信息权限
        CommonUtil.hasPermission(mActivity,Manifest.permission.READ_PHONE_STATE,getString(R.string.needauthor_phoneinfo));
    }

    private void initView() {
        mExit = findViewById(R.id.tv_exit);
        mButtonMall = findViewById(R.id.btn_mall);

        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Logging out empties the in-memory session, then wipes both SPUtils and Hawk
                // storage, and hides the label because there is no longer a login to end.
                FileManager.session = "";
                SPUtils.removeAll();
                Hawk.deleteAll();
                mExit.setVisibility(View.GONE);
            }
        });

        // 已登录则先验证用户，否则进入手机号输入页
        mButtonMall.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // A stored login is validated against the server first, because the saved session
                // may no longer be accepted.
                if (SPUtils.isLogin()){
                    dialog = showLoadingDialog(StartActivity.this);
                    userValidate();
                }else{
                    Intent intent = new Intent(StartActivity.this, CatDriveInputPhoneActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Re-checked on every resume so the label reflects a login or logout that happened on
            // another screen, such as after returning from phone-number entry.
            if (SPUtils.isLogin()){
                mExit.setVisibility(View.VISIBLE);
            }else{
                mExit.setVisibility(View.GONE);
            }

    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app through AppManager instead of only finishing this screen.
        AppManager.getInstance().exit();
    }


    /**
     * 用户信息验证
     */
    public void userValidate() {
        // Request body serialised by Gson as {"method":"user_validate","params":{"session":<stored
        // session>}}.
        Map<String, Object> data = new HashMap();
        data.put("method", "user_validate");
        Map<String, String> params = new HashMap();
        params.put("session", SPUtils.getString("session"));
        data.put("params", params);
        final NetUtil netUtil = NetUtil.getInstance();
        final Gson gson = new Gson();
        // Posted to FileManager.centeruser under this activity's TAG; the callbacks below handle
        // the JSON reply or the error.
        netUtil.post(FileManager.centeruser, TAG, gson.toJson(data), new CallBack() {
            @Override
            public void onNetRequestSuccess(String result, Call call, okhttp3.Response response) throws JSONException {
                LogE("onSuccess");
                LoginInfo getErrorBean = gson.fromJson(result, LoginInfo.class);
                //用户是否绑定
                String bind = getErrorBean.getData().getBind();
                // The bind flag is saved as text, so later checks compare strings rather than
                // booleans.
                SPUtils.saveString("bind", bind);
                String session = getErrorBean.getData().getSession();
                //用户session
                FileManager.session = session;
                // The returned session replaces the stored one, so the next userValidate call
                // sends this newer value.
                SPUtils.saveString("session", session);
                //用户名
                String username = getErrorBean.getData().getUsername();
                SPUtils.saveString("username", username);
                LogE("CommonKey.USERNAME_start"+username);
                // Dismissed before either navigation so the dialog does not stay over the next
                // screen.
                dialog.dismiss();
                // Only the exact text "false" counts as unbound; "true", null or any other value
                // takes the bound branch and loads device data.
                if ("false".equals(bind)) {
                    // For an unbound user, a non-Chinese locale gets the scan dialog and a Chinese
                    // locale gets the prepare screen; StartActivity stays in the stack in both
                    // cases.
                    if (!CommonUtil.IsLanguageChinese()){
                        ScanCatDriveDialog scanDialog = new ScanCatDriveDialog(StartActivity.this);
                        scanDialog.show();
                    }else{
                        startActivity(new Intent(StartActivity.this, CatdriveSwitchPrepareActivity.class));
                    }
                } else {
                    //用户猫眼的SN
                    String sn = getErrorBean.getData().getSn();
                    FileManager.catsn = sn;
                    SPUtils.saveString("sn", sn);
                    //用户猫眼的mac地址
                    String mac = getErrorBean.getData().getMac();
                    SPUtils.saveString("mac", mac);
                    //用户绑定的link服务器地址
                    String linkUrl = getErrorBean.getData().getLink_url();
                    SPUtils.saveString(CommonKey.LINK_URL(), linkUrl);
                    //用户绑定的猫眼server服务器地址
                    String api_url = getErrorBean.getData().getApi_url();
                    SPUtils.saveString(CommonKey.API_URL(), api_url);
                    // 清除缓存判断是不是在内网的标志
                    CommonUtil.setIsIneerWifi(false,"");
                    toMain();
                }


            }

            @Override
            protected void onNetRequestError(String errorResult, ErrorBean errorBean) {
                // The base callback handles the error; because enableShowToastOnError returns
                // true, a toast is expected. This override only adds the dialog dismissal.
                super.onNetRequestError(errorResult, errorBean);
                dialog.dismiss();
            }

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }
        });
    }

    private void toMain(){
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK drops this screen and every other activity in the task, so Back
        // from MainActivity does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Called right after startActivity so the fade animation applies to this switch.
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
        finish();
    }
}

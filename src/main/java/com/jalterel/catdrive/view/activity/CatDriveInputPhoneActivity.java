/*
 * Collects a phone number and country code for sign-in, and also offers sign-in through an OAuth
 * page shown in a web view. The next button is enabled only while the number field is non-empty.
 * Tapping it opens a VerifyDialog: its code entry sends an SMS request, and its success opens
 * CatDriveInputCodeActivity with the number and area code. Results from the country picker and the
 * web login arrive in onActivityResult. A chosen country refreshes the flag and the prefix. The
 * web login's returned URL is posted with device details, and the reply is stored in SPUtils
 * before routing on the account's bind state.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.core.util.Config;
import com.jalterel.catdrive.core.util.FormaterUtil;
import com.jalterel.catdrive.model.entity.LoginInfo;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.activity.WebViewActivity;
import com.jalterel.catdrive.ui.activity.login.MResource;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.ui.activity.me.HtmlActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.Utils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.dialog.VerifyDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CatDriveInputPhoneActivity extends APPBaseActivity implements View.OnClickListener {
    private ImageView backImg, nextImg;
    private EditText numEd;
    /**
     * Shared by every click branch; each branch replaces it before starting an activity, so no
     * earlier extras carry over.
     */
    private Intent intent;
    private TextView mWyzeLoginTV;
    private TextView serviceTv, policyTv, tv_area_code;
    private RelativeLayout country_code;
    private ImageView country_photo;
    /**
     * Country whose number is shown as the area-code prefix; it starts from
     * CommonUtil.initCounteryBean() and is replaced by the picker's result.
     */
    private CountryBean country;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_drive_input_phone);

        // Must be assigned before initView, because initView ends in initCountryInfo, which reads
        // this field.
        country = CommonUtil.initCounteryBean();
        initView();
        initListener();
        // Clears the area code and number left by an earlier attempt; the verify dialog's
        // onSuccess writes them back for the current one.
        SPUtils.saveString("cat_area_code", null);
        SPUtils.saveString("phone_numberW", null);
    }


    private void initView() {
        backImg = (ImageView) findview(R.id.back);
        numEd = (EditText) findview(R.id.ed_num);
        nextImg = (ImageView) findview(R.id.xiayibuimg);
        serviceTv = (TextView) findview(R.id.service);
        policyTv = (TextView) findview(R.id.policy);
        country_code = (RelativeLayout) findview(R.id.country_code);
        country_photo = (ImageView) findview(R.id.country_photo);
        tv_area_code = (TextView) findview(R.id.tv_area_code);
        mWyzeLoginTV = findViewById(R.id.mWyzeLoginTV);

        // Starts faded and disabled because the field is empty at first; the text watcher below
        // switches image, enabled and clickable together.
        nextImg.setImageResource(R.mipmap.xiayibutouming);
        nextImg.setEnabled(false);
        nextImg.setClickable(false);
        initCountryInfo();

    }


    private void initListener() {
        backImg.setOnClickListener(this);
        nextImg.setOnClickListener(this);
        serviceTv.setOnClickListener(this);
        policyTv.setOnClickListener(this);
        country_code.setOnClickListener(this);
        mWyzeLoginTV.setOnClickListener(this);
        numEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Any non-empty text, even one character, enables the button; no length or format
                // check is made here.
                if (TextUtils.isEmpty(s.toString())) {
                    nextImg.setImageResource(R.mipmap.xiayibutouming);
                    nextImg.setEnabled(false);
                    nextImg.setClickable(false);
                } else {
                    nextImg.setImageResource(R.mipmap.xiayibu);
                    nextImg.setEnabled(true);
                    nextImg.setClickable(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xiayibuimg:
                // The click is ignored unless Utils.isFastClick(1000) returns true.
                if (!Utils.isFastClick(1000)) return;
                final String phone_number = numEd.getText().toString();
                // The label holds "+" followed by the country number, so removing whitespace
                // leaves a form such as "+44".
                final String areaCode = tv_area_code.getText().toString().replaceAll("\\s", "");
                final VerifyDialog verifyDialog = new VerifyDialog(mActivity);
                verifyDialog.setPhone_area(phone_number, areaCode);
                verifyDialog.show();
                verifyDialog.setOnDialogClick(new VerifyDialog.VerifyCallBack() {

                    @Override
                    public void onSuccess() {
                        // Saved only once verification succeeds, restoring for this number and
                        // area the keys that onCreate cleared.
                        SPUtils.saveString("cat_area_code", areaCode);
                        SPUtils.saveString("phone_numberW", phone_number);
                        intent = new Intent(mActivity, CatDriveInputCodeActivity.class);
                        intent.putExtra("phone_number", phone_number);
                        intent.putExtra("phone_area", areaCode);
                        startActivity(intent);
                    }

                    @Override
                    public void onClickEnd(String code) {
                        // areaCode.substring(1) drops the "+" added by initCountryInfo, so "+44"
                        // is sent as "44"; code is the value the user typed into the dialog.
                        CatOperateUtils.SendSmsCode("---", phone_number, "0",
                                areaCode.substring(1), code,
                                new CatOperatInterface.SendSmsCodeCallback() {

                                    @Override
                                    public void onReturnSuccess() {
                                        // Type 4 is the same state that onError also uses when it
                                        // lets the flow continue.
                                        verifyDialog.refreshTv();
                                        verifyDialog.setType(4, "");
                                    }

                                    @Override
                                    public void onError(ErrorBean errorBean) {
                                        verifyDialog.refreshTv();
                                        String mag = null;
                                        // For this fixed number, or in a dev or test network when
                                        // the code is anything but -10004, the dialog moves to
                                        // type 4 exactly as on success.
                                        if (TextUtils.equals(phone_number, "12345678901")) {
                                            verifyDialog.setType(4, "");
                                            return;
                                        } else if (!TextUtils.equals(errorBean.getCode(), "-10004")
                                                && (Config.sIsDevNetworkEnv || Config.sIsTestNetworkEnv)) {
                                            verifyDialog.setType(4, "");
                                            return;
                                        }
                                        // The server message is shown only for codes -10003 and
                                        // -10002; any other code reaches setType(3, null).
                                        if (TextUtils.equals(errorBean.getCode(), "-10003") || TextUtils.equals(errorBean.getCode(), "-10002")) {
                                            mag = errorBean.getMsg();
                                        }
                                        verifyDialog.setType(3, mag);

                                    }
                                });
                    }
                });

                break;
            case R.id.policy:
                intent = new Intent(this, HtmlActivity.class);
                // Policy and service share HtmlActivity; the flag extra picks the page and the
                // title comes from the tapped label.
                intent.putExtra("title", policyTv.getText());
                intent.putExtra("flag", "Privacypolicy");
                startActivity(intent);
                break;
            case R.id.service:
                intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("title", serviceTv.getText());
                intent.putExtra("flag", "Termsofservice");
                startActivity(intent);
                break;
            case R.id.country_code:
                intent = new Intent(this, CatDriveChooseCountryActivity.class);
                intent.putExtra("flag", "login");
                // Request code 0 is what onActivityResult matches to read the chosen country.
                startActivityForResult(intent, 0);
                break;
            case R.id.mWyzeLoginTV:
                // Opens the OAuth authorization page in WebViewActivity; request code 888 makes
                // onActivityResult treat the returned "url" extra as the login endpoint.
                intent= new Intent(CatDriveInputPhoneActivity.this, WebViewActivity.class);
                intent.putExtra("url","https://test-oauth.wyzecam.com/oauth2/authorize?client_id=YOUR_CLIENT_ID&response_type=code&state=android_a00caec8dbd08e50&redirect_uri=http%3a%2f%2fcallback.example%2fuser%2fwyze%2fcallback&scope=email");
                startActivityForResult(intent,888);
                break;
            default:
                break;
        }
    }

    /**
     * "true" leads to WelcomeJoinActivity, and anything else, null included, leads to
     * MainActivity; NEW_TASK with CLEAR_TASK drops the old task so back cannot return to login.
     */
    private void toMain(String isset) {
        if ("true".equals(isset)) {
            Intent intent = new Intent(CatDriveInputPhoneActivity.this,
                    WelcomeJoinActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(CatDriveInputPhoneActivity.this,
                    MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        this.overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, as are request
        // codes other than 0 and 888.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // The picker returns a serialized CountryBean under "country"; the display is
                // redrawn only when it is non-null and useful.
                country = (CountryBean) data.getSerializableExtra("country");
                if (country != null && country.isUseful()) {
                    initCountryInfo();
                }
            } else if (requestCode==888){
                // The URL handed back by the web view is posted to directly, with this device's
                // model, storage size, id and OS release in the request map.
                String url = data.getStringExtra("url");
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("deviceType", "0");
                requestMap.put("device_name", Build.MODEL);
                requestMap.put("size", FormaterUtil.getRomTotalSize());
                requestMap.put("model", Build.MODEL);
                requestMap.put("deviceId", CommonUtil.getDeviceId());
                requestMap.put("version", Build.VERSION.RELEASE);


                NetUtil.getInstance().post(url, TAG, requestMap, "", new CallBack() {

                    @Override
                    public void onNetRequestSuccess(String s, Call call, Response response) throws Exception {
                        LogE("verifyCode: response received");

                        LoginInfo appinfo = new Gson().fromJson(s, LoginInfo.class);
                        // When isResult() is false nothing is stored and no screen opens, and
                        // enableShowToastOnError below turns off error toasts.
                        if (appinfo.isResult()) {
                            LoginInfo.DataBean dataBean = appinfo.getData();
                            String bind = dataBean.getBind();
                            SPUtils.saveString("bind", bind);
                            // Written to FileManager as well as SPUtils before the showbaidu key
                            // further down is built from FileManager.getSession().
                            FileManager.session = dataBean.getSession();
                            SPUtils.saveString("session", FileManager.session);
                            SPUtils.saveString("username", dataBean.getUsername());
                            SPUtils.saveString("avatar", dataBean.getAvatar());
                            SPUtils.saveString("nickname", dataBean.getNickname());
                            SPUtils.saveString("phone", dataBean.getPhone());
                            SPUtils.saveInt("admin", dataBean.getAdmin());
                            Log.d("111111", dataBean.getAdmin() + " 11");
                            SPUtils.saveString("cat_color", dataBean.getColor());
                            SPUtils.saveString("CATDRIVE_LANGUAGE", dataBean.getLanguage());
                            SPUtils.saveInt("cat_model", dataBean.getCat_model());
                            // The showbaidu key combines the cat serial and the session. A bound
                            // account's key is saved once this login's sn is stored.
                            String isset = dataBean.getIsset();
                            // An unbound account goes to a prepare screen, chosen by whether the
                            // language is Chinese, and this screen stays open; a bound account
                            // stores its device details and leaves through toMain.
                            if ("false".equals(bind)) {
                                SPUtils.saveBoolean("showbaidu" + FileManager.getCatSn() + FileManager.getSession(),
                                        dataBean.getAdmin() == 1);
                                if(!CommonUtil.IsLanguageChinese()){
                                    startActivity(new Intent(CatDriveInputPhoneActivity.this, CatdrivePrepareActivity.class));
                                }else{
                                    startActivity(new Intent(CatDriveInputPhoneActivity.this, CatdriveSwitchPrepareActivity.class));
                                }
                            } else {
                                // Set before the showbaidu key is built, so that key uses this
                                // login's serial.
                                FileManager.catsn = dataBean.getSn();
                                SPUtils.saveString("sn", dataBean.getSn());
                                SPUtils.saveBoolean("showbaidu" + FileManager.getCatSn() + FileManager.getSession(),
                                        dataBean.getAdmin() == 1);
                                SPUtils.saveString("mac", dataBean.getMac());
                                String link_url = dataBean.getLink_url();
                                SPUtils.saveString(CommonKey.LINK_URL(), link_url);
                                String api_url = dataBean.getApi_url();
                                SPUtils.saveString(CommonKey.API_URL(), api_url);
                                CommonUtil.setIsIneerWifi(false, "");//登陆之后标记为广域网
                                SensorsUtils.login();
                                toMain(isset);
                            }
                        }
                    }

                    @Override
                    protected boolean enableShowToastOnError() {
                        return false;
                    }
                });
            }
        }
    }


    private void initCountryInfo() {
        // Persists the country under "admin_country" on every refresh, including the first one
        // from onCreate; the flag is the mipmap named by the lower-cased country code, so "GB"
        // looks up "gb".
        SPUtils.putObject("admin_country", country);
        tv_area_code.setText("+" + country.getNo());
        country_photo.setImageResource(MResource.getIdByName(this, "mipmap", country.getCc().toLowerCase()));
    }

}

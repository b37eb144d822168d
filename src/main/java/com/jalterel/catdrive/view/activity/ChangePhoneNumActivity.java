/*
 * Walks the user through changing the account's phone number in two steps. First the user enters a
 * new number with a country code, and the server checks that the number is not already bound. Next
 * a verification code is requested through a VerifyDialog, and the code typed into the pin field
 * is sent with the session to change the account. The mode field picks which step's views are
 * shown, and onClick, sendCode and onBackPressed move between the steps through changeMode.
 * newPhonenum and areacode are taken at the first confirm and reused by each later request. A
 * 60-second countdown controls resending, and on success the new user fields are saved to SPUtils
 * and posted on EventBus.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.CheckPhoneBean;
import com.jalterel.catdrive.bean.UserInfo;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.projo.eventbus.ChangeUseInfoMsg;
import com.jalterel.catdrive.ui.activity.login.MResource;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.jalterel.catdrive.view.widget.PinEntryEditText;
import com.jalterel.catdrive.view.widget.dialog.VerifyDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * The confirm button, country picker, voice-code link and countdown label all send their clicks to
 * the one onClick below.
 */
public class ChangePhoneNumActivity extends APPBaseActivity implements View.OnClickListener {
    private static final int INPUTNEWNUM = 1;
    private static final int INPUTVERFYCODE = 2;
    private CommTitleBar mSelectLayout;
    private TextView tip1, tip2, codeTv;
    private RelativeLayout containRl, codeRl;
    private View lineView;
    private ImageView country_photoImg;
    private LoadingDialog mDialog;
    private EditText ed_num;
    private ConfirmTextView mConfirmTextView;
    private PinEntryEditText mEditText;
    private TextView voidceVerCodeTv;
    private TextView timeTv;
    @Retention(RetentionPolicy.SOURCE)
    private @interface Mode {

    }

    /**
     * Starts on the number step; it only changes to INPUTVERFYCODE after a send-code request
     * succeeds.
     */
    @Mode
    private int mode = INPUTNEWNUM;
    private List<CountryBean> countryBeenList = new ArrayList<>();
    /**
     * Filled from SPUtils "phone" in onCreate; it is compared against the entered number to refuse
     * an unchanged number.
     */
    private String oldPhonebum = "";
    private String newPhonenum = "";
    /**
     * Holds the area-code label's text as shown, with its leading "+"; requests send it with the
     * first character cut off.
     */
    private String areacode = "";
    /**
     * True while the countdown is ticking; a tap on the time label only requests a new code when
     * this is false.
     */
    private boolean runningThree;
    /**
     * Runs the delayed reset of the pin field's error colour; onDestroy clears its pending
     * callbacks.
     */
    private Handler myHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_num);
        oldPhonebum = SPUtils.getString("phone");
        initView();
        initData();
        initListener();
        // Applies the starting mode only after the views and listeners exist, because changeMode
        // writes to those views.
        changeMode(mode);
    }

    private void initData() {
        // Fills the area-code label and flag from the saved area code, if a matching country
        // exists. If nothing matches, the label keeps the text from its layout.
        countryBeenList = CommonUtil.getLoginCountryBean();
        if (!countryBeenList.isEmpty()) {
            CountryBean countryBean = null;
            String area_code = SPUtils.getString("cat_area_code").replace("+", "");   // saved with its "+"
            for (CountryBean bean : countryBeenList) {
                // For example, a saved "+86" becomes "86" and matches a bean whose getNo() is
                // "86"; the label is then set back to "+86".
                if (area_code.equals(bean.getNo())) {
                    countryBean = bean;
                    break;
                }
            }
            if (countryBean != null) {
                codeTv.setText("+" + area_code);
                // The flag drawable is found by name in mipmap, using the country's cc in lower
                // case.
                country_photoImg.setImageResource(MResource.getIdByName(this, "mipmap", countryBean.getCc().toLowerCase()));

            }
        }
    }

    private void initListener() {
        mSelectLayout.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        mConfirmTextView.setOnClickListener(this);
        voidceVerCodeTv.setOnClickListener(this);
        codeRl.setOnClickListener(this);
        timeTv.setOnClickListener(this);
        // Enables confirm only while the number field has text; an empty field keeps the button
        // unclickable.
        ed_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    mConfirmTextView.setCanClickable(true);

                } else {
                    mConfirmTextView.setCanClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Controls the same confirm button for the code step. The number and code fields are never
        // visible together, so only one of them drives the button at a time.
        mEditText.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onTextChanges(CharSequence str) {
                if (str.length() > 0) {
                    mConfirmTextView.setCanClickable(true);

                } else {
                    mConfirmTextView.setCanClickable(false);
                }
            }
        });
    }

    private void initView() {
        mSelectLayout = (CommTitleBar) findview(R.id.titleBar);
        tip1 = (TextView) findview(R.id.top_tip);
        tip2 = (TextView) findview(R.id.top_tip2);
        codeTv = (TextView) findview(R.id.tv_area_code);
        country_photoImg = (ImageView) findview(R.id.country_photo);
        containRl = (RelativeLayout) findview(R.id.container);
        codeRl = (RelativeLayout) findview(R.id.country_code);
        ed_num = (EditText) findview(R.id.ed_num);
        // Focuses the number field and opens the keyboard at once, so the user can type straight
        // away on the first step.
        ed_num.requestFocus();
        KeyBoardUtil.showKeyboard(ed_num);
        mEditText = (PinEntryEditText) findview(R.id.ed_code);
        mConfirmTextView = (ConfirmTextView) findview(R.id.confirm);
        voidceVerCodeTv = (TextView) findview(R.id.voice_verifycode);
        lineView = findview(R.id.line);
        timeTv = (TextView) findview(R.id.tv_time);
        mDialog = new LoadingDialog(this);
        // A single loading dialog is shared by checkPhone and changePhone; each shows it before
        // posting and dismisses it in both callbacks.
        mDialog.showTitle(R.string.processting);
    }

    /**
     * Redraws the whole screen for one step by swapping which views are visible. The number row
     * and line belong to step one; the pin field, voice link and timer label belong to step two.
     */
    private void changeMode(@Mode int mode) {
        switch (mode) {
            case INPUTNEWNUM:
                mSelectLayout.setCommTitleText(R.string.changephonenum);
                tip1.setText(getString(R.string.currentphone, oldPhonebum));
                tip2.setText(getString(R.string.tip2));
                voidceVerCodeTv.setVisibility(View.INVISIBLE);
                lineView.setVisibility(View.VISIBLE);
                containRl.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.INVISIBLE);
                timeTv.setVisibility(View.INVISIBLE);
                // Coming back from the code step keeps the typed number, so confirm is enabled
                // again if the field still has text.
                if (TextUtils.isEmpty(ed_num.getText())) {
                    mConfirmTextView.setCanClickable(false);

                } else {
                    mConfirmTextView.setCanClickable(true);
                }
                break;
            case INPUTVERFYCODE:
                mSelectLayout.setCommTitleText(R.string.input_verycode);
                tip1.setText(getString(R.string.verify_code));
                // The hint shows the area code and number captured at confirm, for example "+86
                // 13800000000".
                tip2.setText(getString(R.string.tip3, areacode + " " + newPhonenum, 10));
                voidceVerCodeTv.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.INVISIBLE);
                containRl.setVisibility(View.INVISIBLE);
                mEditText.setVisibility(View.VISIBLE);
                mEditText.focus();
                mEditText.setSelection(0);
                timeTv.setVisibility(View.VISIBLE);
                // Confirm stays disabled on entering the code step until the pin listener reports
                // text.
                mConfirmTextView.setCanClickable(false);
                break;
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.confirm:
                // On the number step, the number and area code are captured here and then used by
                // checkPhone, sendCode and changePhone. On the code step, confirm submits the code
                // instead.
                if (mode == INPUTNEWNUM) {
                    newPhonenum = ed_num.getText().toString();
                    areacode = codeTv.getText().toString();
                    checkPhone();
                } else {
                    changePhone(newPhonenum);
                }
                break;
            case R.id.country_code:
                // The chooser's result comes back through onActivityResult with request code 0.
                Intent intent = new Intent(this, CatDriveChooseCountryActivity.class);
                intent.putExtra("flag", "login");
                startActivityForResult(intent, 0);
                break;
            case R.id.voice_verifycode:
                // Type 1 asks for a voice code and type 0 for a text code; the success toast is
                // chosen from the same value.
                sendCode(1);
                break;
            case R.id.tv_time:
                // While the countdown is running, the label shows seconds and taps on it are
                // ignored.
                if (!runningThree) {
                    sendCode(0);
                }
                break;
        }
    }

    /**
     * Checks the new number before any code is sent. An unchanged number stops here with a toast,
     * and a number that is already bound shows a toast and goes no further. Only an unbound number
     * moves on to sendCode(0).
     */
    private void checkPhone() {
        if (newPhonenum.equals(oldPhonebum)) {
            CustomToast.makeText(this, R.string.phoneisnotchange).show();
            return;
        }
        Map<String, String> args = new HashMap<>();
        args.put("username", newPhonenum);
        // Drops the "+" that the area-code label carries, so "+86" is sent as "86".
        String acode = areacode.substring(1);
        args.put("area_code", acode);

        Map<String, Object> params = new HashMap<>();
        params.put("method", "check_user");
        params.put("params", args);
        mDialog.show();
        NetUtil.getInstance().post(FileManager.centeruser, TAG, new Gson().toJson(params), new CallBack() {
            @Override
            public void onNetRequestSuccess(String s, Call call, Response response) throws JSONException {
                mDialog.dismiss();
                CheckPhoneBean bean=new Gson().fromJson(s, CheckPhoneBean.class);
                if(null != bean){
                    CheckPhoneBean.DataBean data=bean.getData();
                    if(null != data){
                        boolean isBind=data.isIsBind();
                        if(isBind){
                            CustomToast.makeText(ChangePhoneNumActivity.this, R.string.ec_43002_user_already_bind_cat_drive).show();
                        }else {
                            sendCode(0);
                        }
                    }else {
                        // A response without data, or one that could not be parsed, goes to the
                        // error path through onError, just like a failed request.
                        onError(new IllegalAccessException("data is null"));
                }
                }else {
                    onError(new IllegalAccessException("s is error"));
                }
            }

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestError(String s, ErrorBean errorBean) {
                super.onNetRequestError(s, errorBean);
                mDialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the country chooser (request 0) updates the label. A null
        // or unusable country is ignored and the current code is kept.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            CountryBean country = (CountryBean) data.getSerializableExtra("country");
            if (country != null && country.isUseful()) {
                codeTv.setText("+" + country.getNo());
                country_photoImg.setImageResource(MResource.getIdByName(this, "mipmap", country.getCc().toLowerCase()));
            }
        }
    }

    /**
     * Opens a VerifyDialog for the new number. When the dialog reports a code through onClickEnd,
     * that code is sent as pcode with the chosen delivery type in a "sendcode" request. On success
     * the dialog changes state, the countdown starts and the screen switches to the code step. On
     * failure the dialog is set to state 3.
     */
    private void sendCode(final int type) {
        if (newPhonenum.equals(oldPhonebum)) {
            CustomToast.makeText(this, R.string.phoneisnotchange).show();
            return;
        }
        final VerifyDialog verifyDialog = new VerifyDialog(mActivity);
        verifyDialog.setCenter(false);
        // The dialog receives both the number and the area code captured at confirm.
        verifyDialog.setPhone_area(newPhonenum, areacode);
        verifyDialog.show();
        verifyDialog.setOnDialogClick(new VerifyDialog.VerifyCallBack() {
            @Override
            public void onClickEnd(String codeStr) {
                Map<String, String> args = new HashMap<>();
                args.put("username", newPhonenum);
                args.put("ftype", "" + type);
                String acode = areacode.substring(1);
                args.put("area_code", acode);
                args.put("pcode", codeStr);
                args.put("deviceId", CommonUtil.getDeviceId());
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("method", "sendcode");
                params.put("params", args);
                NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(params), new CallBack() {
                    @Override
                    protected boolean enableShowToastOnError() {
                        return true;
                    }

                    @Override
                    public void onNetRequestSuccess(String s1, Call call, Response response) throws JSONException {
                        verifyDialog.refreshTv();
                        verifyDialog.setType(4, "");
                        // The timer is started before the mode switch, so the time label is
                        // already counting when it becomes visible.
                        downTimer.start();
                        mode = INPUTVERFYCODE;
                        changeMode(mode);
                        if (type == 0) {
                            showToast(R.string.verifycode);
                        } else if (type == 1) {
                            showToast(R.string.verifycode_voice);
                        }

                    }

                    @Override
                    public void onNetRequestError(String s1, ErrorBean errorBean) {
                        super.onNetRequestError(s1, errorBean);
                        verifyDialog.refreshTv();
                        String err = null;
                        // Only error codes -10003 and -10002 pass the server message to the
                        // dialog; any other error passes null.
                        if (TextUtils.equals(errorBean.getCode(), "-10003") || TextUtils.equals(errorBean.getCode(), "-10002")) {
                            err = errorBean.getMsg();
                        }
                        verifyDialog.setType(3, err);
                    }

                });
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops the pending colour reset, so no callback touches this
        // activity's views after it is destroyed.
        downTimer.cancel();
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the typed code, the new number and the area code with the current session as a
     * "reset_user" request. On success it stores the returned phone, nickname and username, posts
     * ChangeUseInfoMsg so other screens can refresh, shows a toast and closes.
     */
    private void changePhone(String newPhoneNum) {
        String verifycode = mEditText.getText().toString();
        Map<String, String> args = new HashMap<>();
        args.put("newname", newPhoneNum);
        String acode = areacode.substring(1);
        args.put("area_code", acode);
        args.put("deviceId", CommonUtil.getDeviceId());
        args.put("code", verifycode);
        Map<String, Object> params = new HashMap<>();
        params.put("session", FileManager.session);
        params.put("method", "reset_user");
        params.put("params", args);
        mDialog.show();
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String s, Call call, Response response) throws Exception {
                mDialog.dismiss();
                UserInfo userInfo = new Gson().fromJson(s, UserInfo.class);
                UserInfoBean data = userInfo.getData();
                String phone = data.getPhone();
                String nickname = data.getNickname();
                String username = data.getUsername();
                SPUtils.saveString("nickname", nickname);
                SPUtils.saveString("username", username);
                SPUtils.saveString("phone", phone);
                EventBus.getDefault().post(new ChangeUseInfoMsg(data));
                AnimateToast.makeTextAnim(ChangePhoneNumActivity.this, R.string.changephonesuccess, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
                finish();
            }

            @Override
            public void onNetRequestError(String s, ErrorBean errorBean) {
                // Error code -10001 marks the pin field as wrong by turning it red for 2000 ms.
                // The Handler then restores the normal colour and clears the error flag. Every
                // non-null error also shows the server message.
                super.onNetRequestError(s, errorBean);
                mDialog.dismiss();
                if (errorBean != null) {
                    if ("-10001".equals(errorBean.getCode())) {
                        mEditText.setTextColor(ContextCompat.getColor(ChangePhoneNumActivity.this, R.color.red));
                        mEditText.setError(true);
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEditText.setTextColor(ContextCompat.getColor(ChangePhoneNumActivity.this, R.color.me_text_black));
                                mEditText.setError(false);
                            }
                        }, 2000);
                    }
                    showToast(errorBean.getMsg());
                }
            }

        });
    }

    /**
     * On the code step, Back returns to the number step and stops the countdown instead of leaving
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (mode == INPUTVERFYCODE) {
            downTimer.cancel();
            mode = INPUTNEWNUM;
            changeMode(mode);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Counts down 60 seconds and ticks once a second. Each tick shows the whole seconds left, cut
     * down rather than rounded: 59999 ms shows "59s". When it finishes, the label turns blue and
     * offers to send the code again.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long l) {
            runningThree = true;
            timeTv.setTextColor(ContextCompat.getColor(ChangePhoneNumActivity.this, R.color.text_time));
            timeTv.setText((l / 1000) + "s");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            timeTv.setTextColor(ContextCompat.getColor(ChangePhoneNumActivity.this, R.color.blue_light));
            timeTv.setText(R.string.reget);
        }
    };

}

/*
 * Runs the SMS-code step of phone login. A 60 s countdown gates resending, the pin field gates the
 * confirm button, and confirm posts a login request to the center user endpoint. A successful
 * reply is written to the settings and FileManager, then onLogin branches on bind: a user with no
 * drive goes to drive setup, and one with a drive has it saved before toMain. The countdown and
 * the handler for the red error flash are both stopped in onDestroy.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.core.util.FormaterUtil;
import com.jalterel.catdrive.model.entity.LoginInfo;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.jalterel.catdrive.view.widget.PinEntryEditText;
import com.jalterel.catdrive.view.widget.dialog.VerifyDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Second step of the phone login: the user types the SMS code sent to the "phone_number" extra
 * (area code in "phone_area", with its leading "+"), and the code is sent with the number to log
 * in. The reply is saved as the other login paths save it, then the user goes on to binding a
 * drive, to the welcome screen of a joined member, or to the main screen.
 */
public class CatDriveInputCodeActivity extends APPBaseActivity implements View.OnClickListener {
    private CommTitleBar mTitleBar;
    private TextView tip1, tip2, timeTv;
    private PinEntryEditText mCodeEt;
    private ConfirmTextView mConfirmTextView;
    private LoadingDialog mDialog;

    /**
     * phone_area keeps its leading "+"; each request strips it with substring(1), so "+86" is sent
     * as "86".
     */
    private String phone_number;
    private String phone_area;
    /**
     * True while the resend countdown is ticking; tapping the timer text only sends a new code
     * when this is false.
     */
    private boolean runningThree;
    /**
     * Only used for the 2000 ms error flash, so onDestroy can remove a pending reset.
     */
    private Handler myHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_drive_input_code);
        phone_number = getIntent().getStringExtra("phone_number");
        phone_area = getIntent().getStringExtra("phone_area");
        initView();
        initListener();
        // The code was sent on the number screen just before this one opened, so the resend
        // countdown starts at once.
        downTimer.start();
    }

    private void initView() {
        mTitleBar = (CommTitleBar) findview(R.id.titleBar);
        mTitleBar.setCommTitleText(R.string.input_verycode);
        tip1 = (TextView) findview(R.id.top_tip);
        tip2 = (TextView) findview(R.id.top_tip2);
        timeTv = (TextView) findview(R.id.tv_time);
        mCodeEt = (PinEntryEditText) findview(R.id.ed_code);
        mConfirmTextView = (ConfirmTextView) findview(R.id.confirm);
        tip1.setText(getString(R.string.verify_code));
        // tip3 is formatted with the area code and number joined by a space, as typed on the
        // number screen.
        tip2.setText(getString(R.string.tip3, phone_area + " " + phone_number, 10));
        // Disabled until at least one character of the code is typed.
        mConfirmTextView.setCanClickable(false);
        mCodeEt.focus();
        // The loading dialog is built once here and shown again for each login request.
        mDialog = new LoadingDialog(this);
        mDialog.showTitle(R.string.processting);
    }

    private void initListener() {
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        mConfirmTextView.setOnClickListener(this);
        timeTv.setOnClickListener(this);
        mCodeEt.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onTextChanges(CharSequence str) {
                // Any non-empty code enables confirm; the length is not checked against a full
                // pin.
                mConfirmTextView.setCanClickable(str.length() > 0);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.confirm:
                // Sends whatever the field holds; confirm is only made clickable once something
                // has been typed.
                login(mCodeEt.getText().toString());
                break;
            case R.id.tv_time:
                // Taps during the countdown do nothing; after onFinish they open the picture check
                // again.
                if (!runningThree) {
                    sendCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a new code the same way the number screen does: the picture check first, then
     * app_send_code with its answer.
     */
    private void sendCode() {
        final VerifyDialog verifyDialog = new VerifyDialog(mActivity);
        verifyDialog.setPhone_area(phone_number, phone_area);
        verifyDialog.show();
        verifyDialog.setOnDialogClick(new VerifyDialog.VerifyCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onClickEnd(String code) {
                // Sends the picture answer as code, with the number and the area code stripped of
                // "+".
                CatOperateUtils.SendSmsCode(TAG, phone_number, "0", phone_area.substring(1), code,
                        new CatOperatInterface.SendSmsCodeCallback() {
                            @Override
                            public void onReturnSuccess() {
                                verifyDialog.refreshTv();
                                verifyDialog.setType(4, "");
                                // The countdown restarts only after the server accepts the send;
                                // on an error it stays finished, so the user can tap again.
                                downTimer.start();
                                showToast(R.string.verifycode);
                            }

                            @Override
                            public void onError(ErrorBean errorBean) {
                                verifyDialog.refreshTv();
                                String mag = null;
                                // Only codes -10003 and -10002 pass the server's message on; any
                                // other error passes null to setType(3, ...).
                                if (TextUtils.equals(errorBean.getCode(), "-10003") || TextUtils.equals(errorBean.getCode(), "-10002")) {
                                    mag = errorBean.getMsg();
                                }
                                verifyDialog.setType(3, mag);
                            }
                        });
            }
        });
    }

    /**
     * Logs in on the center with the number, its area code (without "+") and the code, and
     * describes this phone as the Wyze login does.
     */
    private void login(String code) {
        Map<String, String> args = new HashMap<>();
        args.put("username", phone_number);
        args.put("code", code);
        args.put("area_code", phone_area.substring(1));
        args.put("deviceId", CommonUtil.getDeviceId());
        args.put("deviceType", "0");
        args.put("device_name", Build.MODEL);
        args.put("size", FormaterUtil.getRomTotalSize());
        args.put("model", Build.MODEL);
        args.put("version", Build.VERSION.RELEASE);
        Map<String, Object> params = new HashMap<>();
        params.put("method", "login");
        params.put("params", args);
        // Both callbacks dismiss the dialog, so it never stays up after a reply.
        mDialog.show();
        NetUtil.getInstance().post(FileManager.centeruser, TAG, new Gson().toJson(params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String s, Call call, Response response) throws Exception {
                mDialog.dismiss();
                LoginInfo appinfo = new Gson().fromJson(s, LoginInfo.class);
                // A reply with result false only closes the dialog; the user stays on this screen
                // with no further message from this code.
                if (appinfo.isResult()) {
                    onLogin(appinfo.getData());
                }
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                mDialog.dismiss();
                // A wrong code (-10001) turns the typed code red for 2000 ms.
                if (errorBean != null && "-10001".equals(errorBean.getCode())) {
                    mCodeEt.setTextColor(ContextCompat.getColor(CatDriveInputCodeActivity.this, R.color.red));
                    mCodeEt.setError(true);
                    // Posted on myHandler so onDestroy can drop the reset if the screen closes
                    // within the 2000 ms.
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCodeEt.setTextColor(ContextCompat.getColor(CatDriveInputCodeActivity.this, R.color.me_text_black));
                            mCodeEt.setError(false);
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * Saves the login as the Wyze login on the number screen does, then goes on the same way:
     * bind "false" starts the drive setup, otherwise the drive's serial and addresses are saved and
     * the user goes to the main screen (or the welcome screen when isset is "true").
     */
    private void onLogin(LoginInfo.DataBean dataBean) {
        // The number no longer waits for its code, so the splash screen does not bring this
        // screen back on the next start.
        SPUtils.saveString("phone_numberW", null);
        // The saved bind value later chooses between drive setup and the main screen.
        String bind = dataBean.getBind();
        SPUtils.saveString("bind", bind);
        FileManager.session = dataBean.getSession();
        SPUtils.saveString("session", FileManager.session);
        SPUtils.saveString("username", dataBean.getUsername());
        SPUtils.saveString("avatar", dataBean.getAvatar());
        SPUtils.saveString("nickname", dataBean.getNickname());
        SPUtils.saveString("phone", dataBean.getPhone());
        SPUtils.saveInt("admin", dataBean.getAdmin());
        SPUtils.saveString("cat_color", dataBean.getColor());
        SPUtils.saveString("CATDRIVE_LANGUAGE", dataBean.getLanguage());
        SPUtils.saveInt("cat_model", dataBean.getCat_model());
        if ("false".equals(bind)) {
            // The key joins the current serial and session, and the flag is true only for admin 1;
            // here the serial is read before this reply stores any new one.
            SPUtils.saveBoolean("showbaidu" + FileManager.getCatSn() + FileManager.getSession(),
                    dataBean.getAdmin() == 1);
            // Runs after the session is saved to the settings, so it picks up this login.
            FileManager.init();
            // Non-Chinese languages go to CatdrivePrepareActivity, Chinese to
            // CatdriveSwitchPrepareActivity; this screen is not finished on this path.
            if (!CommonUtil.IsLanguageChinese()) {
                startActivity(new Intent(mActivity, CatdrivePrepareActivity.class));
            } else {
                startActivity(new Intent(mActivity, CatdriveSwitchPrepareActivity.class));
            }
        } else {
            // The serial is set before the showbaidu key is built, so here the key uses the new
            // drive's serial.
            FileManager.catsn = dataBean.getSn();
            SPUtils.saveString("sn", dataBean.getSn());
            SPUtils.saveBoolean("showbaidu" + FileManager.getCatSn() + FileManager.getSession(),
                    dataBean.getAdmin() == 1);
            SPUtils.saveString("mac", dataBean.getMac());
            SPUtils.saveString(CommonKey.LINK_URL(), dataBean.getLink_url());
            SPUtils.saveString(CommonKey.API_URL(), dataBean.getApi_url());
            // Runs after the serial, mac and both urls are saved, so it starts from the bound
            // drive.
            FileManager.init();
            CommonUtil.setIsIneerWifi(false, "");//登陆之后标记为广域网
            SensorsUtils.login();
            toMain(dataBean.getIsset());
        }
    }

    /**
     * "true" in isset goes to WelcomeJoinActivity, anything else to MainActivity. Both clear the
     * task, so Back cannot return to the login screens.
     */
    private void toMain(String isset) {
        Intent intent = new Intent(mActivity, "true".equals(isset) ? WelcomeJoinActivity.class : MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The fade is applied to the switch to the next screen, before this one finishes.
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching timeTv after the screen is gone.
        downTimer.cancel();
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs for 60 s and ticks every second; when it finishes the text becomes the resend label.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long l) {
            // The flag is raised by the ticks themselves, so start() alone does not set it.
            runningThree = true;
            timeTv.setTextColor(ContextCompat.getColor(CatDriveInputCodeActivity.this, R.color.text_time));
            // l is the time left in ms and integer division drops the rest, so 59400 shows "59s".
            timeTv.setText((l / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Clearing the flag lets the next tap on timeTv send a new code.
            runningThree = false;
            timeTv.setTextColor(ContextCompat.getColor(CatDriveInputCodeActivity.this, R.color.blue_light));
            timeTv.setText(R.string.reget);
        }
    };
}

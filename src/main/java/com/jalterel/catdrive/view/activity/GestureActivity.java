/*
 * Shows a GestureLayout to set, confirm or reset a gesture lock; which one depends on the
 * GestureStatus passed as the "status" extra. initData hands that status to the layout and reacts
 * to its callback. A confirmed new gesture returns RESULT_OK, and a successful unlock simply
 * closes. Four failure statuses log out, clear the cache, close the database and restart at
 * SplashActivity in a fresh task.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.enums.GestureStatus;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.GestureLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class GestureActivity extends JacenBaseActivity {

    private GestureLayout mGestureLayout;
    private GestureStatus gestureStatus;

    @Override
    protected void setContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_gesture);
    }

    @Override
    protected void findViewById() {

        mGestureLayout = (GestureLayout) findViewById(R.id.gesturelayout);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // A missing extra gives null; ResetChoice.equals(null) is false, so the layout just
        // receives null.
        gestureStatus=(GestureStatus)getIntent().getSerializableExtra("status");
        if(GestureStatus.ResetChoice.equals(gestureStatus)){
            // In reset mode, a password-update event is reported through SensorsUtils with the
            // value from getCatSn.
            SensorsUtils.gestureLockUpdatePwd(FileManager.getCatSn());
        }
        mGestureLayout.initData(gestureStatus, mActivity);
        mGestureLayout.setGestureCallBack(new GestureLayout.GestureCallBack() {
            @Override
            public void onBack(GestureStatus status, boolean success) {
                if(success){
                    // Success in NeedToConfirm means a new gesture was set, and the caller gets
                    // RESULT_OK. Success in ChoiceConfirm is an unlock and sets no result.
                    if(status==GestureStatus.NeedToConfirm){
                        showToast(R.string.gesture_lock_setting_success);
                        setResult(RESULT_OK);
                        finish();
                        SensorsUtils.gestureLockSetPwd(FileManager.getCatSn());
                    }else if(status==GestureStatus.ChoiceConfirm){
                        SensorsUtils.gestureLockUnLock(FileManager.getCatSn());
                        finish();
                    }
                }else {
                    // Failure statuses other than these four are ignored, so the layout stays open
                    // for another attempt.
                    switch (status){
                        case ConfirmWrong:
                        case ChoiceTooShort:
                        case ResetChoiceError:
                        case ChoiceConfirmError:
                            // Sent before ClearCache empties FileManager.session, which it carries.
                            logout();
                            Dbutils.ClearCache(mActivity,false,false);
                            Dbutils.closeDb();
                            Intent intent = new Intent(mActivity, SplashActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // task, so the back key cannot return to screens opened before the
                            // forced logout.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            showToast(R.string.gesture_lock_setting_error_3);
                            finish();
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // While confirming the gesture to unlock, back does nothing, so the lock cannot be
        // dismissed without drawing the gesture.
        if(gestureStatus!=GestureStatus.ChoiceConfirm){
            super.onBackPressed();
        }
    }

    /**
     * Sends a logout request and does not wait for it; the reply is only logged, and error toasts
     * are switched off.
     */
    private void logout(){
        Map<String, Object> map = new HashMap<>();
        map.put("method", "logout");
        map.put("session", FileManager.session);
        map.put("params", new HashMap<>());
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(map), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String json, Call call, Response response) throws JSONException {
                LogE("logout_s=="+json);
            }
        });
    }
}

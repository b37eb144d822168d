/*
 * Maps string error codes to localized messages. A static table pairs each known code with a
 * string resource. getMsg looks up the current code there and falls back to a generic
 * unknown-error string, reading resources through the application context. LOCAL_ERR carries the
 * code used for local failures.
 */
package com.jalterel.catdrive.bean;

import android.text.TextUtils;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;

import java.util.HashMap;

public class ErrorBean {
    /**
     * Double-brace initialization fills an anonymous HashMap subclass once, when the class loads.
     * Some codes share a message: "999999" and "-40000" both give the request-fail text, and
     * "-41001" and "-41010" both give user-not-exist.
     */
    private static final HashMap<String, Integer> ERR_CODE_TO_MSG = new HashMap<String, Integer>() {
        {
            put("999999", R.string.ec_40000_request_fail);
            put("-10000", R.string.ec_10000_verification_code_expired);
            put("-10001", R.string.ec_10001_verification_code_error);
            put("-10002", R.string.ec_10002_verification_code_too_many);
            put("-10003", R.string.ec_10003_verification_code_too_fast);
            put("-10004", R.string.ec_10004_fail_to_send_sms);
            put("-10005", R.string.ec_10005_cat_exception);
            put("-40000", R.string.ec_40000_request_fail);
            put("-40002", R.string.ec_40002_parameter_error);
            put("-40003", R.string.ec_40003_no_permission);
            put("-40005", R.string.ec_40005_already_exist);
            put("-41001", R.string.ec_41001_user_not_exist);
            put("-41010", R.string.ec_41001_user_not_exist);
            put("-43001", R.string.ec_43001_user_not_bind_cat_drive);
            put("-43002", R.string.ec_43002_user_already_bind_cat_drive);
            put("-43003", R.string.ec_43003_cat_not_bind);
            put("-43004", R.string.ec_43004_cat_already_bind);
            put("-43005", R.string.ec_43005_adm_not_found);
            put("-44001", R.string.ec_44001_cat_drive_offline);
            put("-45001",R.string.ec_45001_cat_drive_updating);
            put("-50000", R.string.ec_50000_no_data);
            put("-51000", R.string.ec_51000_already_newest_version);
            put("-80001", R.string.ec_80001_del_member_first);
        }
    };

    /**
     * Created with code "999999", so its getMsg returns the request-fail string.
     */
    public static ErrorBean LOCAL_ERR = new ErrorBean("999999");//本地错误
    private String code = "";
    private String msg = "";

    private ErrorBean(String code) {
        this.code = code;
        this.msg = "";
    }

    @Override
    public String toString() {
        return "ErrorBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    //======================get/set=====================
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        // The result comes only from the code table, not from the msg field; an unknown or empty
        // code gets the generic error header.
        String result = "";
        if (ERR_CODE_TO_MSG.containsKey(code)) {
           int resid= ERR_CODE_TO_MSG.get(code);
            result=MyApplication.getInstance().context.getResources().getString(resid);
        } else {
            result = MyApplication.getInstance().context.getResources().getString(R.string.ec_unknow_error_header);
        }
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    //======================other==============================
    public boolean isUseful() {
        // Both fields must be non-empty; LOCAL_ERR starts with msg "" and stays not useful until
        // setMsg gives it text.
        return (!TextUtils.isEmpty(code)) && (!TextUtils.isEmpty(msg));
    }
}

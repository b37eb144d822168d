/*
 * Holds a server error code and message and turns the code into user-facing text. getMsg prefers a
 * localized string resource looked up from the code, falls back to the server message for one
 * specific code, and otherwise returns a generic unknown-error string; getRealMsg returns the
 * server message instead. Lookups read resources through BaseApplication.context, so that context
 * must be set before getMsg is called.
 */
package com.jalterel.catdrive.core.http.vo;

import android.text.TextUtils;

import com.jalterel.catdrive.core.R;
import com.jalterel.catdrive.core.base.BaseApplication;

import java.util.HashMap;

public class ErrorBean {

    /**
     * 本地发生异常
     */
    public static final String ERROR_LOCAL = "-1000000";
    /**
     * Local codes for no network and bad URL; like ERROR_LOCAL they are not keys in the table
     * below, so getMsg gives them the generic unknown-error text.
     */
    public static final String ERROR_NONET = "-1000001";
    public static final String ERROR_URL = "-1000002";

    /**
     * 猫盘离线错误码
     */
    public static final String OFFLINE = "-44001";


    /**
     * Maps codes to string resource ids, filled once by the anonymous HashMap's initializer block;
     * several codes share one resource, e.g. -41001 and -41010 both give the user-not-exist
     * string.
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
            put("-40000", R.string.ec_40000_request_fail);//请求失败
            put("-40002", R.string.ec_40002_parameter_error);//参数错误
            put("-40003", R.string.ec_40003_no_permission);//没有权限
            put("-40005", R.string.ec_40005_already_exist);//已存在
            put("-41001", R.string.ec_41001_user_not_exist);//用户不存在
            put("-41010", R.string.ec_41001_user_not_exist);//用户不存在
            put("-43001", R.string.ec_43001_user_not_bind_cat_drive);//当前用户未绑定猫盘
            put("-43002", R.string.ec_43002_user_already_bind_cat_drive);//当前用户已绑定猫盘
            put("-43003", R.string.ec_43003_cat_not_bind);//猫未被绑定
            put("-43004", R.string.ec_43004_cat_already_bind);//猫已经被绑定
            put("-43005", R.string.ec_43005_adm_not_found);//管理员不存在
            put("-44001", R.string.ec_44001_cat_drive_offline);//猫盘离线
            put("-45001", R.string.ec_45001_cat_drive_updating);//猫盘更新中
            put("-47000", R.string.ec_47000_cat_drive_updating);//猫盘更新中
            put("-47001", R.string.ec_47001_cat_drive_updating);//猫盘更新中
            put("-48002", R.string.ec_48002_mining_pay_unpay);//矿机订单未支付
            put("-48003", R.string.ec_48003_mining_pay_order_not_found);//矿机订单不存在
            put("-50000", R.string.ec_50000_no_data);//数据不存在
            put("-51000", R.string.ec_51000_already_newest_version);//已经是最新版本
            put("-80001", R.string.ec_80001_del_member_first);//删除账户前,请先退出群组
        }
    };


    private String code = "";
    private String msg = "";

    public ErrorBean(String code) {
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getMsg() {
        String retMsg;
        // Table lookup wins over the server text; for example code -44001 returns the offline
        // string whatever msg holds.
        if (ERR_CODE_TO_MSG.containsKey(code)) {
            Integer integer = ERR_CODE_TO_MSG.get(code);
            retMsg = BaseApplication.context.getResources().getString(integer);
        } else if (TextUtils.equals(code, "-42004")) {
            retMsg = msg;
        } else {
            retMsg = BaseApplication.context.getResources().getString(R.string.ec_unknow_error_header);
        }
        return retMsg;
    }

    public String getRealMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * True only when both code and msg are non-empty; TextUtils counts null as empty.
     */
    public boolean isUseful() {
        return !TextUtils.isEmpty(code) && !TextUtils.isEmpty(msg);
    }
}

/*
 * Request body for the send-code call: plain public fields filled by the caller, with setToken
 * deriving token from three of them.
 */
package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.utils.CommonUtil;

public class ReqParamsAPPSendCode {
    public String username;
    public String ftype;
    public String area_code;
    public String deviceId;
    public String pcode;
    public String token;

    @Override
    public String toString() {
        return "ReqParamsAPPSendCode{" +
                "username='" + username + '\'' +
                ", ftype='" + ftype + '\'' +
                ", area_code='" + area_code + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    public void setToken() {
        // Set username, ftype and deviceId first, because a null field becomes the text "null" in
        // the concatenation. The inner hash is lowercased before the second MD5Password pass.
        token = CommonUtil.MD5Password(CommonUtil.MD5Password(username + ftype + deviceId + "SEND_CODE_SALT_PLACEHOLDER").toLowerCase());
    }
}

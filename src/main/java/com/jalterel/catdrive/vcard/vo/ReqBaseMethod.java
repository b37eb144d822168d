/*
 * Request body for device calls. It adds the sn and deviceId strings to the method, session and
 * params fields inherited from BaseReq, with params typed by T.
 */
package com.jalterel.catdrive.vcard.vo;

import com.jalterel.catdrive.core.http.vo.BaseReq;

public class ReqBaseMethod<T> extends BaseReq<T> {
    public String sn;
    public String deviceId;

    @Override
    public String toString() {
        // Prints all five fields, the inherited ones included, so a logged request shows its full
        // contents.
        return "ReqBaseMethod{" +
                "sn='" + sn + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", method='" + method + '\'' +
                ", session='" + session + '\'' +
                ", params=" + params +
                '}';
    }
}

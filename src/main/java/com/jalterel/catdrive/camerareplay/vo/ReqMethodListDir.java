/*
 * Request envelope for listing a directory on a device, adding deviceId and sn to BaseReq.
 * toString puts these together with the inherited method, session and params fields into one
 * string.
 */
package com.jalterel.catdrive.camerareplay.vo;

import com.jalterel.catdrive.core.http.vo.BaseReq;

public class ReqMethodListDir extends BaseReq<ReqParamsListDir> {

    public String deviceId;
    public String sn;

    @Override
    public String toString() {
        return "ReqMethodListDir{" +
                "deviceId='" + deviceId + '\'' +
                ", sn='" + sn + '\'' +
                ", method='" + method + '\'' +
                ", session='" + session + '\'' +
                ", params=" + params +
                '}';
    }
}

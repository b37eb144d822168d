/*
 * List-directory request with a ReqParamsListDir as params. It extends BaseReq directly and
 * declares its own deviceId and sn fields rather than taking them from ReqBaseMethod.
 */
package com.jalterel.catdrive.vcard.vo;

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

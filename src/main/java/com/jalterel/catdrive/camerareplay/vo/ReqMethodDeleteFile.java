/*
 * Request envelope for deleting files, adding deviceId and sn to BaseReq.
 */
package com.jalterel.catdrive.camerareplay.vo;

import com.jalterel.catdrive.core.http.vo.BaseReq;

public class ReqMethodDeleteFile extends BaseReq<ReqParamsDeleteFile> {

    public String deviceId;
    public String sn;

}

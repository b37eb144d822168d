/*
 * Request envelope for making a directory, adding deviceId and sn to BaseReq.
 */
package com.jalterel.catdrive.camerareplay.vo;

import com.jalterel.catdrive.core.http.vo.BaseReq;

public class ReqMethodMkDir extends BaseReq<ReqParamsMkDir> {

    public String deviceId;
    public String sn;
}

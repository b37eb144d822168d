/*
 * Request body for the status query; its params are a plain BaseParams, and deviceId and sn are
 * added here.
 */
package com.jalterel.catdrive.sambasetting.http.vo;

import com.jalterel.catdrive.core.http.vo.BaseParams;
import com.jalterel.catdrive.core.http.vo.BaseReq;

public class SambaStatusMethodReq extends BaseReq<BaseParams> {
    public String deviceId;
    public String sn;
}

/*
 * Samba status request whose params are a plain BaseParams, with deviceId and sn naming the
 * device.
 */
package com.jalterel.catdrive.camerareplay.vo;

import com.jalterel.catdrive.core.http.vo.BaseParams;
import com.jalterel.catdrive.core.http.vo.BaseReq;

public class SambaStatusMethodReq extends BaseReq<BaseParams> {

    public String deviceId;
    public String sn;
}

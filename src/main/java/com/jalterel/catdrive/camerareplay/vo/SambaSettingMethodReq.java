/*
 * Request envelope carrying Samba settings params, plus deviceId and sn for the device.
 */
package com.jalterel.catdrive.camerareplay.vo;

import com.jalterel.catdrive.core.http.vo.BaseReq;

public class SambaSettingMethodReq extends BaseReq<SambaSettingParamsVo> {

    public String deviceId;
    public String sn;

}

/*
 * Request body for the open, close and modify samba calls, adding deviceId and sn.
 */
package com.jalterel.catdrive.sambasetting.http.vo;

import com.jalterel.catdrive.core.http.vo.BaseReq;

public class SambaSettingMethodReq extends BaseReq<SambaSettingParamsVo> {
    public String deviceId;
    public String sn;
}

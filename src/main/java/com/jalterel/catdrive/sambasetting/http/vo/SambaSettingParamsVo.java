/*
 * Arguments for the samba setting calls; ApiUtils copies its callers' strings into these fields
 * unchanged.
 */
package com.jalterel.catdrive.sambasetting.http.vo;

import com.jalterel.catdrive.core.http.vo.BaseParams;

public class SambaSettingParamsVo extends BaseParams {
    public String password;//密码
    public String type;//开启或关闭
    public String smbname;//sambaServer的名字

    public SambaSettingParamsVo() {
    }
}

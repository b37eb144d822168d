/*
 * Samba settings payload adding smbname, password and type fields to BaseParams.
 */
package com.jalterel.catdrive.camerareplay.vo;

import com.jalterel.catdrive.core.http.vo.BaseParams;

public class SambaSettingParamsVo extends BaseParams {

    public String smbname;
    public String password;
    public String type;
}

/*
 * Router path constants for the Samba settings, settings-result and detail screens, each built
 * from the /Samba/ prefix, e.g. "/Samba/SambaDetailActivity".
 */
package com.jalterel.catdrive.router;

/**
 * Description:Samba相关路由action资源
 */

public class SambaAction {
    private static final String SAMBA = "/Samba/";
    public static final String SAMBA_SETTING_ACTIVITY = SAMBA + "SambaSettingActivity";
    public static final String SAMBA_SETTING_RESULT_ACTIVITY = SAMBA + "SambaSettingResultActivity";
    public static final String SAMBA_DETAIL_ACTIVITY = SAMBA + "SambaDetailActivity";
}

/*
 * Request parameters for an app update check: the app version, plus a deviceType that is sent as 0
 * unless the caller changes it.
 */
package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.core.http.vo.BaseParams;

public class ReqParamsCheckAppUpdate extends BaseParams {
    public String version;//应用的版本
    public int deviceType = 0;

    @Override
    public String toString() {
        return "ReqParamsCheckAppUpdate{" +
                "version='" + version + '\'' +
                ", deviceType=" + deviceType +
                '}';
    }
}

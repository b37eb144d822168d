/*
 * Request parameters that add one cmd string to the fields inherited from the core BaseParams.
 */
package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.core.http.vo.BaseParams;

public class ReqParamsCMD extends BaseParams {
    public String cmd;

    @Override
    public String toString() {
        return "ReqParamsSN{" +
                "sn='" + cmd + '\'' +
                '}';
    }
}

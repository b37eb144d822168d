/*
 * Request parameters that add one token string to whatever the core BaseParams contributes.
 */
package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.core.http.vo.BaseParams;

public class ReqParamsDecyptSn extends BaseParams {
    public String token;

    @Override
    public String toString() {
        return "ReqParamsSN{" +
                "sn='" + token + '\'' +
                '}';
    }
}

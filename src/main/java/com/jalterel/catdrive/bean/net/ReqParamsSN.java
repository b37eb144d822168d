/*
 * Request parameters carrying a single sn; ReqParamsMiningMCode and ReqParamsMiningPayStatus build
 * on it.
 */
package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.core.http.vo.BaseParams;

public class ReqParamsSN extends BaseParams {
    public String sn;

    @Override
    public String toString() {
        return "ReqParamsSN{" +
                "sn='" + sn + '\'' +
                '}';
    }
}

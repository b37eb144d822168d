package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.bean.net.base.BaseParams;

public class ReqParamsDecyptSn extends BaseParams {
    public String token;

    @Override
    public String toString() {
        return "ReqParamsSN{" +
                "sn='" + token + '\'' +
                '}';
    }
}

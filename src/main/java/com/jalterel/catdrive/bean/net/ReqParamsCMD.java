package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.bean.net.base.BaseParams;

public class ReqParamsCMD extends BaseParams {
    public String cmd;

    @Override
    public String toString() {
        return "ReqParamsSN{" +
                "sn='" + cmd + '\'' +
                '}';
    }
}

package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.bean.net.base.BaseParams;

public class ReqParamsSN extends BaseParams {
    public String sn;

    @Override
    public String toString() {
        return "ReqParamsSN{" +
                "sn='" + sn + '\'' +
                '}';
    }
}

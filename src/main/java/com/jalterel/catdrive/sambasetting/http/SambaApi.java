package com.jalterel.catdrive.sambasetting.http;

import b.a.g_2;

import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.sambasetting.http.vo.SambaSettingMethodReq;
import com.jalterel.catdrive.sambasetting.http.vo.SambaStatusMethodReq;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;

import d.c.a_2;
import d.c.o;
import d.c.x;

/**
 * Every call is a POST to the URL passed at run time. The request object is sent as the body, and
 * all three calls reply with SambaStatusVo.
 */
public interface SambaApi {

    @o
    g_2<BaseResp<SambaStatusVo>> getSambaStatus(@x String url, @a_2 SambaStatusMethodReq methodReq);

    @o
    g_2<BaseResp<SambaStatusVo>> getSambaSettingVo(@x String url, @a_2 SambaSettingMethodReq methodReq);

    @o
    g_2<BaseResp<SambaStatusVo>> updateSambaSettingVo(@x String url, @a_2 SambaSettingMethodReq methodReq);
}

/*
 * Builds the request bodies for the device's samba calls. Each builder makes a new request object,
 * sets a method name that selects the remote operation, and copies session, deviceId and sn from
 * the static fields of Api at the moment of the call, so a request carries whatever Api holds
 * then. The status request carries an empty BaseParams. The two setting builders differ only in
 * the method name.
 */
package com.jalterel.catdrive.sambasetting.http;

import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.vo.BaseParams;
import com.jalterel.catdrive.sambasetting.http.vo.SambaSettingMethodReq;
import com.jalterel.catdrive.sambasetting.http.vo.SambaSettingParamsVo;
import com.jalterel.catdrive.sambasetting.http.vo.SambaStatusMethodReq;

/**
 * api请求处理的过程参数处理
 */

public class ApiUtils {

    //获取samba配置状态信息
    public static SambaStatusMethodReq getSambaStatusReqVo() {
        SambaStatusMethodReq sambaStatusMethodReq = new SambaStatusMethodReq();
        // The method string alone tells the remote side which operation to run; the status query
        // takes no arguments, so params is a bare BaseParams.
        sambaStatusMethodReq.method = "is_open_samba";
        sambaStatusMethodReq.session = Api.session;
        sambaStatusMethodReq.deviceId = Api.deviceId;
        sambaStatusMethodReq.sn = Api.sn;
        sambaStatusMethodReq.params = new BaseParams();
        return sambaStatusMethodReq;
    }

    //开启或关闭Samba
    public static SambaSettingMethodReq getSambaSettingReqVo(String on_off, String name, String passwd) {
        SambaSettingMethodReq sambaSettingMethodReq = new SambaSettingMethodReq();
        sambaSettingMethodReq.method = "rebuild_samba";
        sambaSettingMethodReq.session = Api.session;
        sambaSettingMethodReq.deviceId = Api.deviceId;
        sambaSettingMethodReq.sn = Api.sn;

        // The caller's strings are copied unchanged with no checks; the close call passes an empty
        // name and password this way.
        sambaSettingMethodReq.params = new SambaSettingParamsVo();
        ((SambaSettingParamsVo) sambaSettingMethodReq.params).password = passwd;
        ((SambaSettingParamsVo) sambaSettingMethodReq.params).smbname = name;
        ((SambaSettingParamsVo) sambaSettingMethodReq.params).type = on_off;
        return sambaSettingMethodReq;
    }

    //修改samba配置信息
    public static SambaSettingMethodReq updateSambaSetting(String on_off, String name, String passwd) {
        SambaSettingMethodReq sambaSettingMethodReq = new SambaSettingMethodReq();
        // Same as getSambaSettingReqVo except that the method name is modify_samba.
        sambaSettingMethodReq.method = "modify_samba";
        sambaSettingMethodReq.session = Api.session;
        sambaSettingMethodReq.deviceId = Api.deviceId;
        sambaSettingMethodReq.sn = Api.sn;

        sambaSettingMethodReq.params = new SambaSettingParamsVo();
        ((SambaSettingParamsVo) sambaSettingMethodReq.params).password = passwd;
        ((SambaSettingParamsVo) sambaSettingMethodReq.params).smbname = name;
        ((SambaSettingParamsVo) sambaSettingMethodReq.params).type = on_off;
        return sambaSettingMethodReq;
    }
}

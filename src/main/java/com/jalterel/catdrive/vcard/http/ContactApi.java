package com.jalterel.catdrive.vcard.http;

import b.a.g_2;

import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.vcard.vo.ReqBaseMethod;
import com.jalterel.catdrive.vcard.vo.ReqMethodDelFile;
import com.jalterel.catdrive.vcard.vo.ReqMethodListDir;
import com.jalterel.catdrive.vcard.vo.ReqParamsDelFile;
import com.jalterel.catdrive.vcard.vo.RespListDir;

import d.c.a_2;
import d.c.o;

import org.json.JSONObject;

/**
 * All three calls post to the same "/oneapi/file" endpoint; which operation runs is chosen by the
 * method field inside the request body, not by the path.
 */
public interface ContactApi {

	 /**
     * listdir
     */
    @o(a = "/oneapi/file")
    g_2<BaseResp<RespListDir>> getListDir(@a_2 ReqMethodListDir user);

   
    /**
     * 通过path彻底删除文件
     */
    @o(a = "/oneapi/file")
    g_2<BaseResp<JSONObject>> delFileByPath(@a_2 ReqMethodDelFile list);

    /**
     * 通过path彻底删除回收站中文件
     */
    @o(a = "/oneapi/file")
    g_2<BaseResp<JSONObject>> delRecycleFileByPath(@a_2 ReqBaseMethod<ReqParamsDelFile> map);
}

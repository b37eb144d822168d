package com.jalterel.catdrive.camerareplay.http;

import b.a.g_2;

import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.camerareplay.vo.ReqMethodListDir;
import com.jalterel.catdrive.camerareplay.vo.ReqParamsDeleteFile;
import com.jalterel.catdrive.camerareplay.vo.ReqParamsMkDir;
import com.jalterel.catdrive.camerareplay.vo.RespListDir;
import com.jalterel.catdrive.camerareplay.vo.SambaStatusMethodReq;
import com.jalterel.catdrive.camerareplay.vo.SambaStatusVo;
import com.jalterel.catdrive.core.http.vo.BaseReq;
import com.jalterel.catdrive.core.http.vo.BaseResp;

import d.c.a_2;
import d.c.o;
import d.c.x;

/**
 * Requests for listing, creating and deleting go to the same "/oneapi/file" path.
 */
public interface CameraReplayApi {
    @o(a = "/oneapi/file")
    g_2<BaseResp<RespListDir>> getListDir(@a_2 ReqMethodListDir reqMethodListDir);

    @o(a = "/oneapi/file")
    g_2<BaseResp<CatDriveFile>> createDir(@a_2 BaseReq<ReqParamsMkDir> reqParams);

    /**
     * Unlike the other calls, this one has no fixed path; its target comes from the url argument
     * on each call.
     */
    @o
    g_2<BaseResp<SambaStatusVo>> getSambaStatus(@x String url, @a_2 SambaStatusMethodReq req);

    /**
     * Deletion shares the path with listing and creating, so only the request body tells the calls
     * apart.
     */
    @o(a = "/oneapi/file")
    g_2<BaseResp<CatDriveFile>> deleteFile(@a_2 BaseReq<ReqParamsDeleteFile> reqParamsDeleteFile);
}

/*
 * Retrofit interface for camera replay file work. Listing, creating and deleting all POST to one
 * endpoint and differ only by the request body, while the Samba status call takes its full address
 * from the caller. Each method returns an Observable that sends the request when subscribed.
 */
package com.jalterel.catdrive.camerareplay.http;

import io.reactivex.Observable;

import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.camerareplay.vo.ReqMethodListDir;
import com.jalterel.catdrive.camerareplay.vo.ReqParamsDeleteFile;
import com.jalterel.catdrive.camerareplay.vo.ReqParamsMkDir;
import com.jalterel.catdrive.camerareplay.vo.RespListDir;
import com.jalterel.catdrive.sambasetting.http.vo.SambaStatusMethodReq;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;
import com.jalterel.catdrive.core.http.vo.BaseReq;
import com.jalterel.catdrive.core.http.vo.BaseResp;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CameraReplayApi {
    @POST("/oneapi/file")
    Observable<BaseResp<RespListDir>> getListDir(@Body ReqMethodListDir reqMethodListDir);

    @POST("/oneapi/file")
    Observable<BaseResp<CatDriveFile>> createDir(@Body BaseReq<ReqParamsMkDir> reqParams);

    /**
     * The annotation has no path, so the url argument is required and decides where the request
     * goes.
     */
    @POST
    Observable<BaseResp<SambaStatusVo>> getSambaStatus(@Url String url, @Body SambaStatusMethodReq req);

    @POST("/oneapi/file")
    Observable<BaseResp<CatDriveFile>> deleteFile(@Body BaseReq<ReqParamsDeleteFile> reqParamsDeleteFile);
}

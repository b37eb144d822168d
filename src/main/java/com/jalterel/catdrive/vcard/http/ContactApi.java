/*
 * Retrofit declarations for the device's file service. All three calls POST to the same
 * "/oneapi/file" endpoint, so the request body picks the operation, as the presenter does by
 * setting method to "listdir". Each call returns an Observable of a BaseResp wrapper whose data
 * type depends on the operation.
 */
package com.jalterel.catdrive.vcard.http;

import io.reactivex.Observable;

import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.vcard.vo.ReqBaseMethod;
import com.jalterel.catdrive.vcard.vo.ReqMethodDelFile;
import com.jalterel.catdrive.camerareplay.vo.ReqMethodListDir;
import com.jalterel.catdrive.vcard.vo.ReqParamsDelFile;
import com.jalterel.catdrive.camerareplay.vo.RespListDir;

import retrofit2.http.Body;
import retrofit2.http.POST;

import org.json.JSONObject;

public interface ContactApi {

	 /**
     * listdir
     */
    @POST("/oneapi/file")
    Observable<BaseResp<RespListDir>> getListDir(@Body ReqMethodListDir user);

   
    /**
     * 通过path彻底删除文件
     */
    @POST("/oneapi/file")
    Observable<BaseResp<JSONObject>> delFileByPath(@Body ReqMethodDelFile list);

    /**
     * 通过path彻底删除回收站中文件
     */
    @POST("/oneapi/file")
    Observable<BaseResp<JSONObject>> delRecycleFileByPath(@Body ReqBaseMethod<ReqParamsDelFile> map);
}

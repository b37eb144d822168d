/*
 * Declares two Retrofit POST calls on the nas endpoint, one to download and one to upload, each
 * giving the raw response body as an RxJava Observable. Token, rand, device id and time go in the
 * query string, the same set of values that BaiduImpl puts into its shared suffix.
 */
package com.jalterel.catdrive.baidu.mvp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

public interface BaiduApi {

    /**
     * The body is sent under a fixed form-urlencoded content type, so the String should already be
     * in form-encoded shape.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("nas?method=download&clienttype=android&channel=maopan")
    Observable<ResponseBody> baiduNetDiskDownload(@Query("access_token") String access_token,
                                           @Query("rand") String rand,
                                           @Query("device_id") String device_id,
                                           @Query("time") long time,
                                           @Body String body);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("nas?method=upload&clienttype=android&channel=maopan")
    Observable<ResponseBody> baiduNetDiskUpload(@Query("access_token") String access_token,
                                         @Query("rand") String rand,
                                         @Query("device_id") String device_id,
                                         @Query("time") long time,
                                         @Body String path);


}

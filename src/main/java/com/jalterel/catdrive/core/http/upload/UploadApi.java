/*
 * Retrofit endpoints that post a list of multipart parts to the file-upload path; both use the
 * same URL, one decoding the reply as BaseResp<UploadVo>, the other returning the raw body.
 */
package com.jalterel.catdrive.core.http.upload;

import io.reactivex.Observable;

import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.http.vo.UploadVo;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface UploadApi {

    @Multipart
    @POST("/oneapi/file/upload")
    Observable<BaseResp<UploadVo>> upLoad(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/oneapi/file/upload")
    Observable<ResponseBody> upLoad1(@Part List<MultipartBody.Part> parts);
}

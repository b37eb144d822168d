/*
 * Retrofit declarations for the samba calls; each POSTs its body to a URL given at run time
 * through @Url and returns an Observable of BaseResp wrapping SambaStatusVo.
 */
package com.jalterel.catdrive.sambasetting.http;

import io.reactivex.Observable;

import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.sambasetting.http.vo.SambaSettingMethodReq;
import com.jalterel.catdrive.sambasetting.http.vo.SambaStatusMethodReq;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SambaApi {

    @POST
    Observable<BaseResp<SambaStatusVo>> getSambaStatus(@Url String url, @Body SambaStatusMethodReq methodReq);

    /**
     * This call and the next take the same body type; which operation runs depends on the method
     * field set by ApiUtils.
     */
    @POST
    Observable<BaseResp<SambaStatusVo>> getSambaSettingVo(@Url String url, @Body SambaSettingMethodReq methodReq);

    @POST
    Observable<BaseResp<SambaStatusVo>> updateSambaSettingVo(@Url String url, @Body SambaSettingMethodReq methodReq);
}

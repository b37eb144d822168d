/*
 * Turns an access-token URL into a bound login. A GET fetches the token, which is parsed and
 * saved. A POST to the bind URL, carrying the access and refresh tokens, then returns the bound
 * token and device id, which are saved before loginReturn fires. The dialog opens before the first
 * request and closes on bind success, bind failure or token failure.
 */
package com.jalterel.catdrive.baidu.mvp;

import android.app.Activity;

import com.lzy.okgo.request.BaseRequest;
import com.jalterel.catdrive.baidu.bean.AccessTokenBean;
import com.jalterel.catdrive.baidu.bean.BaiduBindInfoBean;
import com.jalterel.catdrive.baidu.http.BaiduBaseCallBack;
import com.jalterel.catdrive.baidu.http.BaiduNetUtil;
import com.jalterel.catdrive.baidu.http.CatDriveServerCallBack;
import com.jalterel.catdrive.baidu.util.BaiduParamUtil;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.utils.SPUtils;

import okhttp3.Call;
import okhttp3.Response;

public class BaiduLoginImpl extends BaiduImpl<BaiduReturn.loginCallBack> {
    public BaiduLoginImpl(Activity activity, BaiduReturn.loginCallBack loginCallBack) {
        super(activity,loginCallBack);
    }

    public void login(String baiduRequestAccessTokenUrl, String TAG) {
        // The bind request starts from inside this callback, so it runs only after a token has
        // been parsed.
        BaiduNetUtil.getInstance().Get_(baiduRequestAccessTokenUrl, TAG, new BaiduBaseCallBack(mActivity) {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                mLoadingDialog.show();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                mCallBack.getAccessTokenfailed();
                mLoadingDialog.dismiss();
            }

            @Override
            public void onResolve(String response, Call call, Response response1) {
                try {
                    AccessTokenBean accessTokenBean = mGson.fromJson(response, AccessTokenBean.class);
                    String access_token = accessTokenBean.getAccess_token();
                    // Saved before binding; if the bind succeeds it is overwritten by the token
                    // the bind call returns.
                    SPUtils.saveString("baidu_accesstoken", access_token);
                    BaiduNetUtil.getInstance().Post_(BaiduUtils.mBindBaiduUrl, TAG,
                            BaiduParamUtil.baiduBindParam(access_token, accessTokenBean.getRefresh_token()), new CatDriveServerCallBack<ConvertBean<BaiduBindInfoBean>, BaiduBindInfoBean>(mActivity) {

                                @Override
                                public void onNetRequestSuccess(BaiduBindInfoBean bean) {
                                    // Presenters built after this point read the new token and
                                    // device id in their constructor; those built earlier keep the
                                    // old query suffix.
                                    SPUtils.saveString("baidu_accesstoken", bean.getAccess_token());
                                    SPUtils.saveString("baidu_bind_devicesid", bean.getDevice_id());
                                    // The callback receives the first token response, not the bind
                                    // result.
                                    mCallBack.loginReturn(accessTokenBean);
                                    mLoadingDialog.dismiss();
                                }

                                @Override
                                public void onNetRequestError(ErrorBean bean) {
                                    super.onNetRequestError(bean);
                                    mCallBack.bindFailed(bean);
                                    mLoadingDialog.dismiss();
                                }

                            });

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure, such as malformed JSON, goes through onError so the view
                    // gets getAccessTokenfailed and the dialog closes.
                    onError(e);
                }
            }
        });

    }
}

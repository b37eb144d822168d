/*
 * Supplies the account's user info, giving a cached copy from SPUtils at once and refreshing it
 * over the network on request. A cached copy is delivered from inside the constructor, before the
 * caller holds the presenter. getBaiduUserInfo fetches, caches and returns the fresh copy, and
 * shows the dialog only when nothing was cached.
 */
package com.jalterel.catdrive.baidu.mvp;

import android.app.Activity;

import com.lzy.okgo.request.BaseRequest;
import com.jalterel.catdrive.baidu.bean.BaiduBaseBean;
import com.jalterel.catdrive.baidu.bean.BaiduUserInfoBean;
import com.jalterel.catdrive.baidu.http.BaiduNetUtil;
import com.jalterel.catdrive.baidu.http.BaiduServerCallBack;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.utils.SPUtils;

public class BaiduUseInfoImpl extends BaiduImpl<BaiduReturn.getUserInfoCallBack> {

    /**
     * Runs after the super constructor and before the constructor body, and is never updated, so
     * the dialog decision uses the cache as it stood at construction.
     */
    private BaiduUserInfoBean mBaiduUserInfoBean = (BaiduUserInfoBean) SPUtils.getObject("baidu_userinfo");

    public BaiduUseInfoImpl(Activity activity, BaiduReturn.getUserInfoCallBack getUserInfoCallBack) {
        super(activity, getUserInfoCallBack);
        if (mBaiduUserInfoBean != null) {
            getUserInfoCallBack.userInfoReturn(mBaiduUserInfoBean);
        }
    }

    public void getBaiduUserInfo(String TAG) {
        String url = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=uinfo&client_id=%s%s",
                "YOUR_BAIDU_CLIENT_ID", BaiduUtils.mCommParameter);
        BaiduNetUtil.getInstance().Get_(url, TAG, new BaiduServerCallBack<BaiduUserInfoBean>(mActivity) {
            @Override
            public void onNetRequestError(BaiduBaseBean bean) {
                super.onNetRequestError(bean);
                mCallBack.failed(bean);
            }

            @Override
            public void onNetRequestSuccess(BaiduUserInfoBean bean) {
                // Cached before returning, so the next presenter can deliver it at once.
                SPUtils.putObject("baidu_userinfo", bean);
                mCallBack.userInfoReturn(bean);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if (mBaiduUserInfoBean == null)
                    mLoadingDialog.show();

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Dismissed here for both outcomes, even when onBefore skipped showing it.
                mLoadingDialog.dismiss();
            }
        });
    }

}

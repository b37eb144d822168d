/*
 * Groups the view callbacks, one per presenter. Each pairs a result method with failure methods,
 * and all of them extend DataCallBack so that BaiduImpl can hold any of them as its type
 * parameter.
 */
package com.jalterel.catdrive.baidu.mvp;

import com.jalterel.catdrive.baidu.bean.AccessTokenBean;
import com.jalterel.catdrive.baidu.bean.BaiduBaseBean;
import com.jalterel.catdrive.baidu.bean.BaiduFileBean;
import com.jalterel.catdrive.baidu.bean.BaiduTaskBean;
import com.jalterel.catdrive.baidu.bean.BaiduUserInfoBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;

import java.util.List;

public class BaiduReturn {

    public interface fileListCallBack extends DataCallBack {
        void fileListReturn(List<BaiduFileBean> list);

        void failed(BaiduBaseBean bean);
    }

    public interface getTransportCallBack extends DataCallBack {
        void transportReturn(List<BaiduTaskBean> list);

        void failed(BaiduBaseBean bean);
    }

    /**
     * Login can fail at two points, the token request and the bind request, and each has its own
     * method.
     */
    public interface loginCallBack extends DataCallBack {
        void loginReturn(AccessTokenBean bean);

        void getAccessTokenfailed();

        void bindFailed(ErrorBean errorBean);
    }

    public interface getUserInfoCallBack extends DataCallBack {
        void userInfoReturn(BaiduUserInfoBean bean);

        void failed(BaiduBaseBean bean);
    }
}

/*
 * Carries a user info bean to subscribers. The constructor sets it, and the setter can replace it
 * later.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.bean.UserInfoBean;

public class ChangeUseInfoMsg {
    private UserInfoBean mInfoBean;

    public UserInfoBean getInfoBean() {
        return mInfoBean;
    }

    public void setInfoBean(UserInfoBean mInfoBean) {
        this.mInfoBean = mInfoBean;
    }

    public ChangeUseInfoMsg(UserInfoBean infoBean) {
        mInfoBean = infoBean;
    }

}

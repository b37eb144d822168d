/*
 * MVP contract for Samba sharing: the presenter fetches the current status and creates or updates
 * the account, password and share path, and the view shows the status, a success carrying the
 * resulting status, or a failure.
 */
package com.jalterel.catdrive.sambasetting.contract;

import com.jalterel.catdrive.core.mvp.IPresenter;
import com.jalterel.catdrive.core.mvp.IView;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;

public interface SambaContract {
    interface View extends IView {
        void showSambaStatus(SambaStatusVo vo);

        void showSambaSettingSuccess(SambaStatusVo bundleVo);

        void showSambaSettingFault();
    }

    interface Presenter<T> extends IPresenter<T> {
        void getSambaStatus();

        void setSambaSetting(String account, String passWord, String sharePath);

        void updateSambaSetting(String account, String passWord, String sharePath);
    }
}

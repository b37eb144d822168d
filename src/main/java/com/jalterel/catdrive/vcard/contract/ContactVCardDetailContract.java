/*
 * Declares the view and presenter for one remote vCard file: downloadContactVCard takes its file
 * id and recoverContact takes none, and outcomes come back as an item list, a parse error,
 * progress, success or a failure message.
 */
package com.jalterel.catdrive.vcard.contract;

import com.jalterel.catdrive.core.mvp.IPresenter;
import com.jalterel.catdrive.core.mvp.IView;
import com.jalterel.catdrive.vcard.vo.VCardItemVo;

import java.util.List;

public interface ContactVCardDetailContract {
    interface View extends IView {

        void showCatDriveVCardItemList(List<VCardItemVo> itemVoList);

        void showVCardParseError();

        void showRecoverSuccess();

        // 显示恢复进度
        void showRecoverPercent(int current, int total);

        void showRecoverFault(String msg);
    }

    interface Presenter<T> extends IPresenter<T> {

        void downloadContactVCard(String fileId);

        void recoverContact();
    }

}

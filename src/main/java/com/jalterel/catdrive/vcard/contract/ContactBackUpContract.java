/*
 * Declares the view and presenter pair for backing up contacts: every presenter method takes no
 * argument and returns nothing, so results can only reach the screen through the View callbacks,
 * for example a count through showPhoneContactCount or completion through
 * showUploadContactSuccess.
 */
package com.jalterel.catdrive.vcard.contract;

import com.jalterel.catdrive.core.mvp.IPresenter;
import com.jalterel.catdrive.core.mvp.IView;
import com.jalterel.catdrive.vcard.vcard.VCardEntry;

import java.util.List;

public interface ContactBackUpContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showPhoneContact(List<VCardEntry> itemVoList);

        void showPhoneContactCount(int count);

        void showPhoneContactPrepareUploadCount(int count);

        void showCatDriveContactListCount(int count);

        void showUploadContactSuccess();
    }

    interface Presenter<T> extends IPresenter<T> {
        void getPhoneContactListCount();

        void getPhoneContactUploadList();

        void getCatDriveContactListDir();

        void uploadVCardJsonContact();
    }
}

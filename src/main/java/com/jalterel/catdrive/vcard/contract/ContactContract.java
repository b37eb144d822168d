/*
 * Declares a broader view and presenter pair for contacts: the presenter's void methods, of which
 * only downloadContactVCard takes an argument (a file id), report back through the View callbacks,
 * which receive phone contacts as VCardEntry lists, remote files as CatDriveFile lists and parsed
 * entries as VCardEntry or VCardItemVo lists.
 */
package com.jalterel.catdrive.vcard.contract;

import com.jalterel.catdrive.core.mvp.IPresenter;
import com.jalterel.catdrive.core.mvp.IView;
import com.jalterel.catdrive.vcard.vcard.VCardEntry;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.vcard.vo.VCardItemVo;

import java.util.List;

public interface ContactContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showPhoneContact(List<VCardEntry> itemVoList);

        void showCatDriveContactListCount(int count);

        void showCatContactList(List<CatDriveFile> itemVoList);

        void showCatDriveVCardEntryList(List<VCardEntry> itemVoList);

        void showCatDriveVCardItemList(List<VCardItemVo> itemVoList);
    }

    interface Presenter<T> extends IPresenter<T> {
        void getContactListDir();

        void uploadVCardContact();

        void getPhoneContactList();

        void uploadVCardJsonContact();

        void downloadContactVCard(String fileId);

        void recoverContact();
    }
}

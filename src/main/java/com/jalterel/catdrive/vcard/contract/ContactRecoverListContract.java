/*
 * Declares the view and presenter for listing remote contact files and deleting them;
 * delCatDriveContactRecode carries a list position alongside the file id, matching the int that
 * showDelCatContact takes.
 */
package com.jalterel.catdrive.vcard.contract;

import com.jalterel.catdrive.core.mvp.IPresenter;
import com.jalterel.catdrive.core.mvp.IView;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;

import java.util.List;

public interface ContactRecoverListContract {
    interface View extends IView {
        void showCatContactList(List<CatDriveFile> itemVoList);

        void showDelCatContact(int position);
    }

    interface Presenter<T> extends IPresenter<T> {
        void getContactListDir();

        void delCatDriveContactRecode(String fileId, int position);

        void delCatDriveContactRecycleRecode(String fileId);
    }
}

/*
 * Pairs the share-list view callbacks for the list, the cover and failure messages with a
 * presenter that requests one page of shares.
 */
package com.jalterel.catdrive.presenter;

import com.jalterel.catdrive.bean.CoverBean;
import com.jalterel.catdrive.model.entity.SShareEntity;

public interface ShareContract {
    interface View {
        void showList(SShareEntity entity);
        void showCover(CoverBean coverBean);
        void showOnFailure(String msg);

    }

    interface Presenter {
        void getShares(int page, int num);
    }
}

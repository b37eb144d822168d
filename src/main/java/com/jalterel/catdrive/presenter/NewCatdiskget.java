/*
 * Groups the folder-listing presenter call, its success and failure callbacks, and the callback
 * that receives network speeds with status flags.
 */
package com.jalterel.catdrive.presenter;

import com.jalterel.catdrive.projo.FileBean;

public class NewCatdiskget {

    public interface Presenter {
        void getList(long sid, int num, String path, String getType, String TAG);
    }

    public interface Returns {

        void Onsuccess(String path, String getType, FileBean result);
        void OnFailed(String msg);
    }

    public interface NetSpeedReturn{
         void onSpeed(long up, long down,long total,boolean continue10,int catStatus);
    }
}

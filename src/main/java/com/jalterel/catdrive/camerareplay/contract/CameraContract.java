/*
 * MVP contract for the camera replay screens, keeping in one place the View callbacks a screen
 * implements and the Presenter requests it can make: listing, playing, deleting, creating and
 * renaming directories, and reading Samba status.
 */
package com.jalterel.catdrive.camerareplay.contract;

import com.jalterel.catdrive.camerareplay.enums.CameraParseType;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;
import com.jalterel.catdrive.core.mvp.IPresenter;
import com.jalterel.catdrive.core.mvp.IView;

import java.util.List;
import java.util.Map;

public interface CameraContract {

    interface View extends IView {

        void showCameraList(List<CatDriveFile> cameras);

        void showEmptyDir();

        /**
         * Receives the files grouped in a map keyed by string, the file name to start with, a list
         * of time strings, the path, the clear-top flag and the CameraParseType of the input.
         */
        void showCameraRePlay(Map<String, List<CatDriveFile>> cameras, String startPlayFileName, List<String> cameraTimeList, String path, boolean needClearTop, CameraParseType inputType);

        void showCameraLoadMoreEmpty();

        void showCameraLoadingFault();

        void showSambaStatus(SambaStatusVo sambaStatusVo);

        void createDirSuccess(CatDriveFile dir);

        void renameDirSuccess(String name);

        void deleteDirSuccess();

        void createDirFaultFileExits();
    }

    /**
     * Generic in T in the same way as IPresenter; the type argument is left to implementers.
     */
    interface Presenter<T> extends IPresenter<T> {

        void getCameraList(String path, String mGlidePath, boolean needClearTop);

        void getSambaStatus();

        void getCameraListDir();

        /**
         * Takes any number of paths, including none.
         */
        void deleteFile(String... paths);

        void createDir(String path);

        void renameDir(String path, String newName);

    }

}

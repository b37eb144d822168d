/*
 * Pairs the request side of the backup listing with the callbacks that receive each page or a
 * failure.
 */
package com.jalterel.catdrive.presenter;

import com.jalterel.catdrive.projo.FileBean;

/**
 * Paged listing of the photo backup folder on the drive.
 */
public class BackUpGet {

    public interface Presenter {
        /**
         * Asks for num entries after the entry with id sid (0 = from the start) under path,
         * subfolders included.
         */
        void getList(long sid, int num, String path);
    }

    public interface Returns {
        /**
         * path echoes the folder that was requested, so a page can be matched to it.
         */
        void Onsuccess(String path, FileBean fileBean);

        void OnFailed();
    }
}

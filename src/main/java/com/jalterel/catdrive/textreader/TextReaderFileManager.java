/*
 * Builds fixed paths under external storage once, when the class loads: a CatDrive folder and its
 * download subfolder, each ending in a separator. initDownloadFileDirectory passes the download
 * path to JacenFileUtils.createFileDir.
 */
package com.jalterel.catdrive.textreader;

import android.os.Environment;

import com.jalterel.catdrive.core.util.JacenFileUtils;

import java.io.File;

public class TextReaderFileManager {

    public static String mDirectoryCatDrive = Environment.getExternalStorageDirectory() + File.separator + "CatDrive" + File.separator;

    public static String downloadDirectory = mDirectoryCatDrive + "download" + File.separator;

    public static void initDownloadFileDirectory() {
        JacenFileUtils.createFileDir(downloadDirectory);
    }

}

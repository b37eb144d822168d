/*
 * Builds the contact backup path from the external storage root once, when the class loads. It
 * creates the folder only when asked.
 */
package com.jalterel.catdrive.vcard.util;

import android.os.Environment;

import com.jalterel.catdrive.core.util.JacenFileUtils;

import java.io.File;

/**
 * Local storage for contact backups, under the external storage CatDrive folder.
 */
public class ContactFileManager {

    /**
     * Ends with a separator so that folder names can be appended directly.
     */
    public static String mDirectoryCatDrive = Environment.getExternalStorageDirectory() + File.separator + "CatDrive" + File.separator;

    /**
     * Ends with a separator, so file names are appended directly. The leading dot marks the folder
     * as hidden.
     */
    public static String contactDirectory = mDirectoryCatDrive + ".Contact" + File.separator;

    /**
     * 初始化文件存放目录
     */
    public static void initContactFileDirectory() {

        // Nothing in this class creates the folder before this call.
        JacenFileUtils.createFileDir(contactDirectory);
    }

}

/*
 * Defines the hidden ".CameraRePlay" folder under CatDrive on external storage and creates it on
 * demand.
 */
package com.jalterel.catdrive.camerareplay.util;

import android.os.Environment;

import com.jalterel.catdrive.core.util.JacenFileUtils;

import java.io.File;

public class CameraFileManager {

    public static String mDirectoryCatDrive = Environment.getExternalStorageDirectory() + File.separator + "CatDrive" + File.separator;

    /**
     * Computed once at class load and ends with a separator, so file names append directly.
     */
    public static String cameraDirectory = mDirectoryCatDrive + ".CameraRePlay" + File.separator;


    /**
     * 初始化文件存放目录
     */
    public static void initContactFileDirectory() {

        JacenFileUtils.createFileDir(cameraDirectory);
    }

}

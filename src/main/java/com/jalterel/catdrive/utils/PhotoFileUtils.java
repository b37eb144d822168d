/*
 * Gives camera and crop code a single directory path, resolving storage on each call so the result
 * follows whether external storage is available.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;

import java.io.File;

/**
 * 拍照、裁剪用的缓存目录
 */
public class PhotoFileUtils {

    /**
     * 应用的外部缓存目录（不可用时用内部缓存目录），不存在时先创建
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

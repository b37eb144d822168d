/*
 * Reads free space on the primary external storage and finds a storage volume path by whether it
 * is removable. The size check only runs when the storage state is mounted, and the path lookup
 * reaches the volume list through reflection, returning an empty string when nothing matches or
 * the lookup throws.
 */
package com.jalterel.catdrive.core.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;


import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class SDCardUtils {
    /**
     * 获取外部存储可用大小
     */
    public static long getAvailableExternalMemorySize() {
        // Stays -1 when storage is not mounted, so callers can tell that case apart from a real
        // size of 0.
        long sdAvailSize = -1L;
        if (isExternalStorageAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize;
            long availableBlocks;
            // The long getters exist from API 18; older versions fall back to the int ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            // Multiplied in long, e.g. 1,000,000 free blocks × 4096 bytes = 4,096,000,000, which
            // would overflow an int.
            sdAvailSize = availableBlocks * blockSize;
        }
        return sdAvailSize;
    }


    /**
     * 是否可用
     */

    public static boolean isExternalStorageAvailable() {
        boolean available = false;
        String extStorage = Environment.MEDIA_MOUNTED;
        if (Environment.getExternalStorageState().equals(extStorage)) {
            available = true;
        }
        return available;
    }


    public static String getStoragePath(Context context, boolean is_removale) {
        //使用getSystemService(String)检索一个StorageManager用于访问系统存储功能。
        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        Class<?> storageVolumeClazz = null;
        try {
            storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = mStorageManager.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            //判断是不是移动设备
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            // Volumes are checked in order and the first whose removable flag equals is_removale
            // wins, so with several removable volumes only the first one's path is returned.
            Object result = getVolumeList.invoke(mStorageManager);
            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                String path = (String) getPath.invoke(storageVolumeElement);
                @SuppressWarnings("ConstantConditions")
                boolean removable = (Boolean) isRemovable.invoke(storageVolumeElement);
                if (is_removale == removable) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

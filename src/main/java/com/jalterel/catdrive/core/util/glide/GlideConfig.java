package com.jalterel.catdrive.core.util.glide;

import android.os.Environment;

import java.io.File;

/**
 * Glide 缓存策略
 */
public class GlideConfig {
    /**
     * 缓存文件夹
     */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory() + File.separator
            + "CatDrive" + File.separator + "/image_cache";

    /**
     * 内存缓存模式 - 30M
     */
    public static final int MAX_MEMORY_CACHE_SIZE = 30 * 1024 * 1024;

    /**
     * 磁盘缓存模式 - 200M
     */
    public static final int MAX_DISK_CACHE_SIZE = 200 * 1024 * 1024;
}

/*
 * Glide module that configures the disk cache, the memory cache, the bitmap pool and the decode
 * format. It also registers CatPicLoader.Factory, so CatImg models are fetched through the custom
 * OkHttp loader.
 */
package com.jalterel.catdrive.core.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.jalterel.catdrive.core.util.SDCardUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Glide 配置信息 - 替换默认的 Glide 连接
 */
public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        File cacheDir = new File(GlideConfig.CACHE_DIR);
        // The disk cache size is the smaller of 200 MB and the free external storage; for example,
        // 50 MB free gives a 50 MB cache.
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                long currentSize = SDCardUtils.getAvailableExternalMemorySize();
                long diskMaxSize = GlideConfig.MAX_DISK_CACHE_SIZE;
                if (currentSize < GlideConfig.MAX_DISK_CACHE_SIZE) {
                    diskMaxSize = currentSize;
                }
                // The cache lives in the external-storage folder from GlideConfig.CACHE_DIR.
                return DiskLruCacheWrapper.get(cacheDir, (int) diskMaxSize);
            }
        });

        // 设置内存缓存
        builder.setMemoryCache(new LruResourceCache(GlideConfig.MAX_MEMORY_CACHE_SIZE));
        // 设置图片池大小  - 同内存缓存大小一致
        builder.setBitmapPool(new LruBitmapPool(GlideConfig.MAX_MEMORY_CACHE_SIZE));

        // 设置图片格式
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888); // 显示质量
    }

    /**
     * After this registration, loading a CatImg resolves to an InputStream from CatPicLoader.
     */
    @Override
    public void registerComponents(Context context, Glide registry) {
        // 向 Glide 中替换链接
        registry.register(CatImg.class, InputStream.class, new CatPicLoader.Factory());
    }

}

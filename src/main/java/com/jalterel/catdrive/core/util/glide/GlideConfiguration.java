package com.jalterel.catdrive.core.util.glide;

import android.content.Context;

import com.bumptech.glide.d.a_2;
import com.bumptech.glide.i;
import com.bumptech.glide.j;
import com.bumptech.glide.load.b.a.f;
import com.bumptech.glide.load.b.b.e;
import com.bumptech.glide.load.b.b.g;
import com.jalterel.catdrive.core.util.SDCardUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Glide 配置信息 - 替换默认的 Glide 连接
 */
public class GlideConfiguration implements a_2 {

    @Override
    public void applyOptions(Context context, j builder) {
        File cacheDir = new File(GlideConfig.CACHE_DIR);
        builder.a(new com.bumptech.glide.load.b.b.a_2.a_3() {
            @Override
            public com.bumptech.glide.load.b.b.a_2 build() {
                // The cache is capped at the free external space when that is under 200M. For
                // example, 50M free gives a 50M cache. The cast to int is lossless because the
                // value never exceeds MAX_DISK_CACHE_SIZE.
                long currentSize = SDCardUtils.getAvailableExternalMemorySize();
                long diskMaxSize = GlideConfig.MAX_DISK_CACHE_SIZE;
                if (currentSize < GlideConfig.MAX_DISK_CACHE_SIZE) {
                    diskMaxSize = currentSize;
                }
                return e.a(cacheDir, (int) diskMaxSize);
            }
        });

        // 设置内存缓存
        builder.a(new g(GlideConfig.MAX_MEMORY_CACHE_SIZE));
        // 设置图片池大小  - 同内存缓存大小一致
        builder.a(new f(GlideConfig.MAX_MEMORY_CACHE_SIZE));

        // 设置图片格式
        builder.a(com.bumptech.glide.load.a_2.PREFER_ARGB_8888); // 显示质量
    }

    @Override
    public void registerComponents(Context context, i registry) {
        // 向 Glide 中替换链接
        registry.a(CatImg.class, InputStream.class, new CatPicLoader.Factory());
    }

}

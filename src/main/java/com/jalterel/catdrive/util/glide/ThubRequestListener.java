/*
 * Glide request listener that, when an image load fails, asks SambOperateManager to download the
 * file described by the held BeanFile, but only if FileUtil reports a non-empty net path for it.
 * Both callbacks return false, so Glide still runs its own failure and success handling.
 */
package com.jalterel.catdrive.util.glide;

import android.text.TextUtils;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.NailOperate.SambOperateManager;
import com.jalterel.catdrive.utils.FileUtil;

// 加载失败操作
public class ThubRequestListener implements RequestListener {
    private BeanFile beanFile;

    public ThubRequestListener(BeanFile beanFile) {
        this.beanFile = beanFile;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {

        // The net path is only used as a gate here; its value is not passed on to the download.
        if (!TextUtils.isEmpty(FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), false))) {
            buildThub(beanFile);
        }
        return false; // 返回false会执行默认动作
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {

        return false; // 返回false会执行默认动作
    }

    /**
     * 生成缩略图
     */
    public void buildThub(BeanFile beanFile) {
        // A null bean or an empty dir or path returns without starting a download.
        if (beanFile == null || TextUtils.isEmpty(beanFile.getDir()) || TextUtils.isEmpty(beanFile.getPath())) {
            return;
        }
        SambOperateManager.getInstance().Download(beanFile);
    }
}

/*
 * Glide listener for a file thumbnail: when a load fails, it hands the error and the BeanFile to
 * SambOperateManager to download, and on success it does nothing.
 */
package com.jalterel.catdrive.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.FileUtil;

public class ThubRequestListener implements RequestListener {
    private ImageView imageView;
    private BeanFile beanFile;

    public ThubRequestListener(BeanFile beanFile, ImageView imageView) {
        this.beanFile = beanFile;
        this.imageView = imageView;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
      // A download is requested only when FileUtil.getNetPath yields a non-empty path for the
      // file's dir and name; the path itself is not passed on.
      String url= FileUtil.getNetPath(beanFile.getDir(),beanFile.getName(),false);
        LogUtils.LogE(":加载失败ThubRequestListener："+model,e);
        if (!TextUtils.isEmpty(url)){
                SambOperateManager.getInstance().Download(e,beanFile);
        }

        // Returning false lets Glide go on with its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        // False lets Glide put the loaded resource on the target as usual.
        return false;
    }
}

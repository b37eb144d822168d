/*
 * Binds each file of an image browser to a PinchImageView and loads a path for it with Glide, then
 * tells an optional selection listener which position and view were just bound. getloadPicUrl
 * picks the path. Local files, when the transfer flag is "phone" or "phone_move", use their own
 * path and also get their width and height written back into the bean. Other files use a local
 * path from Dbutils, or a network path built by FileUtil when none is found. A failed load hands
 * the exception and bean to SambOperateManager.Download.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.LocalInfoBean;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.SambOperateManager;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.widget.PinchImageView;

import java.io.File;
import java.util.List;

public class PicBrowserAdapter extends BaseAdapter<BeanFile> {

    /**
     * Its flag decides local versus network paths in isLocal, so it must be non-null with a
     * non-null flag.
     */
    private TransforBean mTransforBean;


    private OnSelectChange mOnSelectChange;

    public PicBrowserAdapter(Activity mActivity, List<BeanFile> mList, TransforBean bean) {
        super(mActivity, mList);
        mTransforBean = bean;
    }

    @Override
    protected int getLayoutId(int i) {
        return R.layout.browser_pic_layout;
    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle handle, final int position) {
        LogUtils.LogE("PicBrowserAdapter position:" + position + ",itemCount:" + getItemCount());
        final PinchImageView img = handle.getViewById(R.id.img);
        // Resets the reused view before a new image is loaded into it.
        img.reset();
        final BeanFile beanFile = mList.get(position);
        // Binding always asks for the thumbnail path (isnail true).
        String url = getloadPicUrl(beanFile, true);
        LogUtils.LogE("Pic_loadNailPic:" + url);
        GlideUtils.getInstance().loadSimple(mActivity, url, img, new RequestListener<Object, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                LogUtils.LogE(model + ":加载缩略图失败：", e);
                // Returning false leaves Glide to finish the failure itself.
                SambOperateManager.getInstance().Download(e, beanFile);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                LogUtils.LogE(isFromMemoryCache + "__Pic_loadNailPic_" + model);
                // Returning false lets Glide put the drawable into the target as usual.
                return false;
            }
        });
        // Called on every bind, right after the load starts, whether or not the image has arrived
        // yet.
        if (mOnSelectChange!=null){
            mOnSelectChange.onSlected(position,img);
        }
    }



    /**
     * Returns "" for a bean that FileUtil.isUsefulBeanFile rejects. For local files it also reads
     * the file's size info and stores width and height in the bean, so each call has that side
     * effect.
     */
    public String getloadPicUrl(BeanFile bean, boolean isnail) {
        String filepath = "";
        if (!FileUtil.isUsefulBeanFile(bean)) {
            return filepath;
        }
        if (isLocal()) {
            LocalInfoBean infoBean = FileUtil.getCttTimeAndWidHei(new File(bean.getPath()));
            bean.setWidth(infoBean.getWidth());
            bean.setHeight(infoBean.getHeight());
            filepath = bean.getPath();
        } else {
            // A path from Dbutils is used as is; the network fallbacks below run only when it
            // comes back empty.
            filepath = Dbutils.getLocalPicNailPath(bean, isnail);
            if (TextUtils.isEmpty(filepath)) {
                if (isnail) {
                    filepath = FileUtil.getNetPath(bean.getDir(), bean.getName(), true);
                    // Files under 100 * 1024 = 102400 bytes take the path built with the last flag
                    // false even for thumbnails, e.g. an 80 KB file gets that path and a 200 KB
                    // file keeps the one built with true.
                    if (bean.getSize() < 100 * 1024) {
                        filepath = FileUtil.getNetPath(bean.getDir(), bean.getName(), false);
                    }
                } else {
                    filepath = FileUtil.getNetPath(bean.getDir(), bean.getName(), false);
                }
            }
        }
        return filepath;
    }

    public boolean isLocal() {
        // Any flag other than these two values means network loading.
        return mTransforBean.getFlag().equals("phone") || mTransforBean.getFlag().equals("phone_move");
    }



    public void setOnSelectChange(OnSelectChange onSelectChange) {
        mOnSelectChange = onSelectChange;
    }

    /**
     * Receives the bound position and its image view each time a page is bound.
     */
    public interface OnSelectChange {
        void onSlected(int position, ImageView imageView);
    }

}

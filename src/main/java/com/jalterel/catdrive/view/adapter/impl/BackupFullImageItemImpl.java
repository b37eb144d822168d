/*
 * Binds a square thumbnail cell for a three-column image grid, sizing each picture from the screen
 * width, showing a selected or unselected mark from the bean's checked flag, and loading the local
 * file through GlideUtils.
 */
package com.jalterel.catdrive.view.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.UiUtlis;

public class BackupFullImageItemImpl extends AbsBaseViewItem<BeanFile, BackupFullImageItemImpl.MainRecentlyPicViewHolder> {
    /**
     * Set in onCreateViewHolder and read by the holder constructor and by binding, so each holder
     * must be created through onCreateViewHolder before any bind.
     */
    private Context context;

    @Override
    public MainRecentlyPicViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic, parent, false);
        return new MainRecentlyPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainRecentlyPicViewHolder holder, BeanFile beanFile) {
        int spacing = UiUtlis.dip2px(context, 3);
        // Two 3 dp gaps are taken out of the screen width and the rest is split three ways; e.g.
        // 1080 px wide with a 9 px gap gives (1080 - 18) / 3 = 354 px per side.
        int imgWidth = (holder.screenWidth - spacing * 2) / 3;

        RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) holder.mImage.getLayoutParams();
        maskParams.width = imgWidth;
        maskParams.height = imgWidth;
        holder.mImage.setLayoutParams(maskParams);

        // Both branches set an image so a recycled cell never keeps the previous item's mark.
        if (beanFile.isChecked()) {
            holder.mCheck.setImageResource(R.mipmap.xuanzhong_a);
        } else {
            holder.mCheck.setImageResource(R.mipmap.weixuan_a);
        }

        GlideUtils.getInstance().loadImage(context,holder.mImage,beanFile.getLocalPath(),true,null);
    }

    class MainRecentlyPicViewHolder extends BaseViewHolder {
        ImageView mImage;
        ImageView mCheck;
        int screenWidth;

        public MainRecentlyPicViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.image);
            mCheck = (ImageView) itemView.findViewById(R.id.chekcView);
            // Reads the outer class's context, which onCreateViewHolder assigns before it
            // constructs the holder.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
    }
}

/*
 * Binds one square thumbnail in the photo timeline grid. Cell size is the display width divided by
 * photoCount, fixed when each holder is created. Video items show a marker and a formatted
 * duration. While select mode is set, every cell shows a checkbox that mirrors the bean's checked
 * flag.
 */
package com.jalterel.catdrive.view.adapter.impl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.widget.MaskImageView;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;

public class PhotoTimeImageItemImpl extends AbsBaseViewItem<BeanFile, PhotoTimeImageItemImpl.PhtotTimeImageViewHolder> {
    /**
     * Number of columns across the screen, 2 by default; it is read only when a holder is
     * constructed, so setPhotoCount affects holders created afterwards, not those already on
     * screen.
     */
    private int photoCount = 2;
    protected DisplayMetrics mMetrics;
    /**
     * Shared by all cells; a change shows up in each cell on its next bind.
     */
    private boolean isSelect = false;

    public PhotoTimeImageItemImpl(DisplayMetrics mMetrics) {
        this.mMetrics = mMetrics;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public PhtotTimeImageViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_rv_item, parent, false);
        return new PhtotTimeImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhtotTimeImageViewHolder holder, BeanFile beanFile) {

        // Only the exact type string video counts; putting the constant first means a null type
        // just takes the else branch.
        if ("video".equals(beanFile.getType())) {
            holder.videoTip.setVisibility(View.VISIBLE);
            holder.durationTv.setVisibility(View.VISIBLE);
            String duration = FileUtil.FormatMediaDuration(beanFile.getDuration(), ":");
            holder.durationTv.setText(duration);
        } else {
            holder.durationTv.setVisibility(View.GONE);
            holder.videoTip.setVisibility(View.GONE);
        }

        UtilsBitmap.getInstance().getDefImage(holder.imageView,
                beanFile, "catnet");
        if(isSelect){
            holder.cx.setVisibility(View.VISIBLE);
        }else{
            holder.cx.setVisibility(View.GONE);
        }
        // The checked state is set on every bind, even while the checkbox is hidden, so a recycled
        // cell never shows the previous item's choice.
        boolean isChek=beanFile.isChecked();
        holder.cx.setChecked(isChek);



    }

    class PhtotTimeImageViewHolder extends BaseViewHolder {
        MaskImageView imageView;
        ImageView videoTip;
        TextView durationTv;
        CheckBox cx;

        public PhtotTimeImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.photo_img);
            videoTip = itemView.findViewById(R.id.shipinbiaozhi);
            durationTv = itemView.findViewById(R.id.video_duration);
            cx = itemView.findViewById(R.id.picture_select_checkbox1);
            // Each side is the display width divided by photoCount; e.g. 1080 px with 3 columns
            // gives 360 px squares, and integer division drops any remainder.
            imageView.setLayoutParams(new FrameLayout.LayoutParams(mMetrics.widthPixels / photoCount, mMetrics.widthPixels / photoCount));

        }
    }

}

/*
 * Binds one video row: name, size, time, a thumbnail loaded through GlideUtils from a network
 * path, and a selection control switched by isSelected. The video badge is made visible once in
 * the holder constructor, and binds never change it. The Activity from the constructor is the
 * context for the thumbnail load.
 */
package com.jalterel.catdrive.view.adapter.impl.filelistimpl;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileUtil;

public class VideoListItemImpl extends AbsBaseViewItem<BeanFile, VideoListItemImpl.ViewHolder> {
    private boolean isSelected;
    private Activity mActivity;

    public VideoListItemImpl(Activity activity){
        this.mActivity=activity;
    }



    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.video_list_itemlayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, BeanFile bean) {
        holder.nameTv.setText(bean.getName());
        // The thumbnail path comes from FileUtil.getNetPath with true as the last argument, then
        // is wrapped in CatImg for GlideUtils.loadVideoImage.
        String picPath = FileUtil.getNetPath(bean.getDir(), bean.getName(), true);
        GlideUtils.getInstance().loadVideoImage(mActivity, new CatImg(picPath), holder.typeImg);

        holder.sizeTv.setText(bean.getFileSize());
        holder.timeTv.setText(FileUtil.getFileTime(bean.getTime()));
        final boolean isChecked = bean.isChecked();
        // In multi-select mode the checkbox mirrors bean.isChecked; otherwise the radio button
        // shows and the checkbox is hidden.
        if (isSelected) {
            holder.mRadioButton.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(isChecked);
        } else {
            holder.mRadioButton.setVisibility(View.VISIBLE);
            holder.mCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Only takes effect when rows are rebound.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


    class ViewHolder extends BaseViewHolder {
        ImageView typeImg;
        ImageView videoIconImg;
        TextView nameTv;
        TextView timeTv;
        TextView sizeTv;
        RadioButton mRadioButton;
        CheckBox mCheckBox;
        RelativeLayout mOperateLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            typeImg = (ImageView) itemView.findViewById(R.id.type_ImageView);
            videoIconImg = (ImageView) itemView.findViewById(R.id.video_icon_ImageView);
            // Set once at creation; onBindViewHolder never touches it, so every row in this list
            // shows the badge.
            videoIconImg.setVisibility(View.VISIBLE);
            nameTv = (TextView) itemView.findViewById(R.id.filename_TextView);
            timeTv = (TextView) itemView.findViewById(R.id.filetime_TextView);
            sizeTv = (TextView) itemView.findViewById(R.id.filesize_TextView);
            mOperateLayout = (RelativeLayout) itemView.findViewById(R.id.operate_RelativeLayout);
            mRadioButton = (RadioButton) itemView.findViewById(R.id.operate_RadioButton);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.operate_CheckBox);
            // The holder handles clicks on the row and on the selection area.
            itemView.setOnClickListener(this);
            mOperateLayout.setOnClickListener(this);
        }
    }
}

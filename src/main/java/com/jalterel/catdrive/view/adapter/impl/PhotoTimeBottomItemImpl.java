/*
 * Binds the footer of the photo timeline, which shows a total photo count set through setPhotoSize
 * rather than anything taken from the bound BeanFile.
 */
package com.jalterel.catdrive.view.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;

public class PhotoTimeBottomItemImpl extends AbsBaseViewItem<BeanFile, PhotoTimeBottomItemImpl.PhtotTimeBottomViewHolder> {



    private Context mContext;
    /**
     * Count shown in the footer; it is 0 until setPhotoSize is called, and a change appears only
     * when the footer is bound again.
     */
    private int photoSize;

    public void setPhotoSize(int photoSize) {
        this.photoSize = photoSize;
    }

    public PhotoTimeBottomItemImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public PhtotTimeBottomViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.imagefragment2_bottom, parent, false);
        return new PhtotTimeBottomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhtotTimeBottomViewHolder holder, BeanFile beanFile) {
        // Uses the context given to the constructor, not the one passed to onCreateViewHolder; the
        // bean argument is ignored.
        holder.mBottomText.setText(mContext.getString(R.string.hasphoto, photoSize));
    }




    class PhtotTimeBottomViewHolder extends BaseViewHolder {
        TextView mBottomText;

        public PhtotTimeBottomViewHolder(View itemView) {
            super(itemView);
            mBottomText =  itemView.findViewById(R.id.photo_bottom);
        }

    }



}

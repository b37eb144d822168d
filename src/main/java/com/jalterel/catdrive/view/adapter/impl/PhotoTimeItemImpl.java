/*
 * Binds a date header row in the photo timeline, formatting the value from getCttime through
 * FileUtil.PhotoFormatTime.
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
import com.jalterel.catdrive.utils.FileUtil;

public class PhotoTimeItemImpl extends AbsBaseViewItem<BeanFile, PhotoTimeItemImpl.PhtotTimeViewHolder> {
    @Override
    public PhtotTimeViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.detail_title, parent, false);
        return new PhtotTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhtotTimeViewHolder holder, BeanFile beanFile) {
        holder.mTimeText.setText(FileUtil.PhotoFormatTime(beanFile.getCttime()));
    }

    class PhtotTimeViewHolder extends BaseViewHolder {
        TextView mTimeText;

        /**
         * The black background and white text are applied once when the holder is built, since
         * they do not change per item; binding only sets the text.
         */
        public PhtotTimeViewHolder(View itemView) {
            super(itemView);
            mTimeText = itemView.findViewById(R.id.title_textview);
            itemView.setBackgroundResource(R.color.common_black);
            mTimeText.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
        }
    }
}

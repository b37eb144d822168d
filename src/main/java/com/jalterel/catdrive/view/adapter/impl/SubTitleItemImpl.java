/*
 * Binds one subtitle choice by name, coloring the checked entry light blue and every other entry
 * white.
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

public class SubTitleItemImpl extends AbsBaseViewItem<BeanFile,SubTitleItemImpl.MyViewHolder>{

    /**
     * Returns a MyViewHolder through the BaseViewHolder type; that holder is what onBindViewHolder
     * receives.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_subtitle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, BeanFile beanFile) {
        holder.mSubtitleTV.setText(beanFile.getName());
        // Both branches set a color so a recycled row does not keep the highlight of the item it
        // showed before.
        if(beanFile.isChecked()){
            holder.mSubtitleTV.setTextColor(holder.itemView.getResources().getColor(R.color.blue_light));
        }else{
            holder.mSubtitleTV.setTextColor(holder.itemView.getResources().getColor(R.color.white));
        }

    }

    class MyViewHolder extends BaseViewHolder{
        TextView mSubtitleTV;
        protected MyViewHolder(View itemView) {
            super(itemView);
            mSubtitleTV=(TextView)itemView.findViewById(R.id.mSubtitleTV);
        }
    }
}

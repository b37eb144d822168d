/*
 * Binds one row of the long-press more menu for the file list: an icon and a text label from a
 * CatLongClickMoreViewBean. The bean's enable flag controls both the enabled state and the opacity
 * of each view.
 */
package com.jalterel.catdrive.view.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CatLongClickMoreViewBean;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;

/**
 * 长按 文件列表 更多 dialog 布局
 */
public class CatLongClickMoreItemImpl extends AbsBaseViewItem<CatLongClickMoreViewBean,CatLongClickMoreItemImpl.MyViewHolder> {
    private Context context;

    /**
     * Declared to return BaseViewHolder but always builds a MyViewHolder, which is the type
     * onBindViewHolder receives.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_long_click_popwindow, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, CatLongClickMoreViewBean catLongClickMoreViewBean) {
        holder.mIconIV.setImageResource(catLongClickMoreViewBean.getIconId());
        holder.mContentTV.setText(catLongClickMoreViewBean.getContentId());
        holder.mContentTV.setEnabled(catLongClickMoreViewBean.isEnable());
        holder.mIconIV.setEnabled(catLongClickMoreViewBean.isEnable());
        // Disabled entries are drawn at half opacity and enabled ones fully opaque; setting both
        // values on every bind stops a recycled row from keeping an earlier item's dimming.
        holder.mIconIV.setAlpha(catLongClickMoreViewBean.isEnable()?1f:0.5f);
        holder.mContentTV.setAlpha(catLongClickMoreViewBean.isEnable()?1f:0.5f);
    }

    class MyViewHolder extends BaseViewHolder{
        ImageView mIconIV;
        TextView mContentTV;
        protected MyViewHolder(View itemView) {
            super(itemView);
            mIconIV=(ImageView)itemView.findViewById(R.id.icon);
            mContentTV=(TextView) itemView.findViewById(R.id.content);
        }
    }
}

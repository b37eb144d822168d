/*
 * Binds one text row of the file list's more dialog through the generic BaseViewHolder, looking
 * views up by id instead of keeping a dedicated holder.
 */
package com.jalterel.catdrive.view.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CatLongClickMoreViewBean;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;

/**
 * 点击 文件列表 更多 dialog 布局
 */
public class CatMoreItemImpl extends AbsBaseViewItem<CatLongClickMoreViewBean, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_more, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, CatLongClickMoreViewBean catLongClickMoreViewBean) {
        holder.setText(R.id.content, catLongClickMoreViewBean.getContentId());
        // Here only opacity reflects the enable flag, 1 when enabled and 0.5 when not; the view's
        // enabled state itself is not changed.
        holder.getView(R.id.content).setAlpha(catLongClickMoreViewBean.isEnable()?1f:0.5f);
    }
}

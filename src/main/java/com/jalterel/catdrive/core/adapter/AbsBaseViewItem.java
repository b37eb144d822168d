/*
 * Abstract item for a multi-layout list. Each subclass creates its own BaseViewHolder and later
 * binds a data item of type D to a holder of type H.
 */
package com.jalterel.catdrive.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 多布局适配抽象类
 */
public abstract class AbsBaseViewItem<D, H extends BaseViewHolder> {

    public abstract BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent);

    public abstract void onBindViewHolder(H holder, D item);

}

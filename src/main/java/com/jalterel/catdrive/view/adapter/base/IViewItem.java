/*
 * Contract for one kind of list row: onCreateViewHolder makes the row's holder from a context,
 * parent and click listener, and onBindViewHolder fills a holder with one data item of type D.
 */
package com.jalterel.catdrive.view.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;

public interface IViewItem<D, H extends RecyclerView.ViewHolder> {

    RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener);

    void onBindViewHolder(RecyclerView.ViewHolder holder, D t);


}

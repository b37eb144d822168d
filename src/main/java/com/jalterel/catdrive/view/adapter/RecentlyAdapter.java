/*
 * Recycler adapter for recently used files, in which each row's view type is the numeric id of
 * that entry's file type.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.projo.RecentlyBean;

import java.util.List;

public class RecentlyAdapter extends JacenRecylerViewAdapter<RecentlyBean> {


    public RecentlyAdapter(Context mContext, List<RecentlyBean> mList, SparseArray mBaseViewItemSparseArray) {
        super(mContext, mList, mBaseViewItemSparseArray);

    }


    @Override
    public int getItemViewType(int position) {
        // Reads mList directly, so the position must be a valid list index.
        RecentlyBean b = mList.get(position);
        return b.getFileType().getId();
    }


}

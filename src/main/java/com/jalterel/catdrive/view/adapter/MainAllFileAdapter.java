/*
 * Recycler adapter over BeanFile rows where a bean flagged as a date gets view type 1 and every
 * other bean gets 0, so the view items given to the base class can render date entries apart from
 * file rows.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

public class MainAllFileAdapter extends JacenRecylerViewAdapter<BeanFile> {


    public MainAllFileAdapter(Context context, List<BeanFile> datas, SparseArray<AbsBaseViewItem> itemViews) {
        super(context, datas, itemViews);
    }

    @Override
    public int getItemViewType(int position) {
        return getData(position).isDate()?1:0;
    }


}

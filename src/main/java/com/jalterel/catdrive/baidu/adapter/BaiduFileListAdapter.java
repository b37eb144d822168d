/*
 * Shows a list of BaiduFileBean rows by passing the context, the list and the
 * view-type-to-view-item map straight to JacenRecylerViewAdapter, with no behaviour of its own.
 */
package com.jalterel.catdrive.baidu.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.jalterel.catdrive.baidu.bean.BaiduFileBean;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;

import java.util.List;

public class BaiduFileListAdapter extends JacenRecylerViewAdapter<BaiduFileBean> {
    public BaiduFileListAdapter(Context mContext, List<BaiduFileBean> mList, SparseArray<AbsBaseViewItem> sparseArray) {
        super(mContext, mList, sparseArray);
    }
}

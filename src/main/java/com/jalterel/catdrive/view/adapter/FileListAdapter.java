/*
 * Supplies a recycler adapter over BeanFile rows and picks each row's view type from the bean's
 * path: "headbean" gives 1, "footbean" gives 2 and any other path gives 0. The base class uses the
 * SparseArray of view items passed in to turn those types into views.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

public class FileListAdapter extends JacenRecylerViewAdapter<BeanFile> {

    private FrameLayout mFrameAd;

    public FileListAdapter(Context context, List<BeanFile> datas, SparseArray<AbsBaseViewItem> itemViews){
        super(context,datas,itemViews);

    }



    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals accepts null, so a bean whose path is null gets type 0 instead of
        // throwing.
        String beanPath = getData(position).getPath();
        if (TextUtils.equals(beanPath,"headbean")){
            return 1;
        }else if (TextUtils.equals(beanPath,"footbean")){
            return 2;
        }
        return 0;
    }



}

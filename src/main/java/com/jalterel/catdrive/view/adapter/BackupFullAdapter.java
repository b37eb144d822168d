/*
 * Recycler adapter over one list of BeanFile entries that mixes date entries and file entries.
 * getItemViewType returns 0 for dates and 1 for files so each kind can be drawn differently.
 * getSelectFile collects the checked file entries in list order.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.projo.BeanFile;

import java.util.ArrayList;
import java.util.List;

public class BackupFullAdapter extends JacenRecylerViewAdapter<BeanFile> {

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).isDate()) {
            return 0;
        } else {
            return 1;
        }
    }

    public BackupFullAdapter(Context context, List<BeanFile> list, SparseArray<AbsBaseViewItem> sparseArray) {
        super(context, list, sparseArray);
    }

    public ArrayList<BeanFile> getSelectFile() {
        ArrayList<BeanFile> data = new ArrayList<>();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                // Date entries are skipped even if checked. A null list yields an empty list,
                // never null.
                if (!mList.get(i).isDate() && mList.get(i).isChecked()) {
                    data.add(mList.get(i));
                }
            }
        }
        return data;
    }
}

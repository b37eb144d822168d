/*
 * Drives a date-grouped photo list whose final entry is always shown as a bottom row, with date
 * headers and images before it. Select-all and select-mode changes update each entry's checked
 * flag and the shared selectList of non-date entries, then push a partial refresh through
 * notifyAllData. Selection display is delegated to the PhotoTimeImageItemImpl kept in the given
 * SparseArray.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.view.adapter.impl.PhotoTimeImageItemImpl;

import java.util.List;

public class PhotoTimeAdapter extends JacenRecylerViewAdapter<BeanFile> {

    public static final int ITEM_VIEW_TIMER = 0;
    public static final int ITEM_VIEW_IMAGE = 1;
    public static final int ITEM_VIEW_BOTTOM = 2;
    private PhotoTimeImageItemImpl mPhotoTimeImageItemImpl;
    private List<BeanFile>  selectList;

    //当前是否是选择状态
    private boolean isSelect = false;

    public PhotoTimeAdapter(Context context, List<BeanFile> mList, List<BeanFile>  selectList, SparseArray mSparseArray, int count) {
        super(context, mList, mSparseArray);
        this.selectList = selectList;
        // The entry at key count must be a PhotoTimeImageItemImpl; SparseArray.get returns null
        // when that key holds nothing.
        mPhotoTimeImageItemImpl = (PhotoTimeImageItemImpl) mSparseArray.get(count);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries, positions 0 to 3 are date or image by isDate, and 4 is the bottom row.
        if(position >= 0 && position < mList.size() - 1){
            return mList.get(position).isDate() ? ITEM_VIEW_TIMER:ITEM_VIEW_IMAGE;
        }else if(position == mList.size() - 1){
            return ITEM_VIEW_BOTTOM;
        }
        return ITEM_VIEW_IMAGE;
    }

    public void setSelectAll(boolean isAll){
        mPhotoTimeImageItemImpl.setSelect(isAll);
        // Stops before the last entry, the bottom row. Date entries get their checked flag too,
        // but only non-date entries are added to or removed from selectList, and contains stops
        // duplicates.
        int size = mList.size() - 1;
        for (int i = 0; i < size; i++) {
            BeanFile mBeanFile = mList.get(i);
            if(isAll){
                mBeanFile.setChecked(true);
                if(!selectList.contains(mBeanFile) && !mBeanFile.isDate()){
                    selectList.add(mBeanFile);
                }
            }else {
                mBeanFile.setChecked(false);
                if(selectList.contains(mBeanFile) && !mBeanFile.isDate()){
                    selectList.remove(mBeanFile);
                }
            }
        }
        notifyAllData();
    }

    public void setPhotoCount(int count){
        mPhotoTimeImageItemImpl.setPhotoCount(count);
    }

    public void setSelect(boolean select){
        isSelect = select;
        if(!isSelect){//从选择页变到查看页
            setSelectAll(false);
            // Empties whatever setSelectAll(false) left in the shared selection list.
            selectList.clear();
        }
        notifyAllData();
    }

    public void notifyAllData() {
        // Passes a non-null payload so binders get a non-empty payloads list for every row, the
        // bottom row included.
        notifyItemRangeChanged(0,getItemCount(),"======");
    }

}

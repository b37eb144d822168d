/*
 * Tells the support-library DiffUtil how an old and a new list of BeanFile differ, so an adapter
 * can receive item-level updates. The constructor takes the new list first and the old one second.
 * DiffUtil calls the size methods and the two comparison methods with positions into those lists.
 * Both comparisons follow the same chain of keys.
 */
package com.jalterel.catdrive.util;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

public class TaskListDiffCllBack extends  DiffUtil.Callback{
    private List<BeanFile> newDatas,oldDatas;



    public TaskListDiffCllBack(List<BeanFile> newDatas, List<BeanFile> oldDatas) {
        this.newDatas = newDatas;
        this.oldDatas = oldDatas;
    }



    @Override
    public int getOldListSize() {
        return oldDatas.size();
    }

    @Override
    public int getNewListSize() {
        return newDatas.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        BeanFile oldData = oldDatas.get(oldItemPosition);
        BeanFile newData =  newDatas.get(newItemPosition);

        // Items match on the first key both have: _id when both are non-null, else localPath when
        // both are non-empty, else path, else the ishead flag. A null entry on either side never
        // matches, and if only one side has an _id the localPath is tried.
        boolean rtnVal = false;
        if (oldData != null && newData != null) {
            if (oldData.get_id()!=null && newData.get_id()!=null) {
                rtnVal = oldData.get_id().equals(newData.get_id());
            } else {
                String localPathOld = oldData.getLocalPath();
                String localPathNew = newData.getLocalPath();
                if (!isEmpty(localPathOld) && !isEmpty(localPathNew)) {
                    rtnVal = localPathOld.equals(localPathNew);
                } else {
                    String pathOld = oldData.getPath();
                    String pathNew = newData.getPath();
                    if (!isEmpty(pathOld) && !isEmpty(pathNew)) {
                        rtnVal = pathOld.equals(pathNew);
                    } else {
                        rtnVal = oldData.ishead() == newData.ishead();
                    }
                }
            }
        }
        return rtnVal;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BeanFile oldData = oldDatas.get(oldItemPosition);
        BeanFile newData =  newDatas.get(newItemPosition);



        // Contents use the same key chain as areItemsTheSame, so two entries with the same key
        // count as unchanged even when their other fields differ, and DiffUtil reports no change
        // for them.
        boolean rtnVal = false;
        if (oldData != null && newData != null) {
            if (oldData.get_id()!=null && newData.get_id()!=null) {
                rtnVal = oldData.get_id().equals(newData.get_id());
            } else {
                String localPathOld = oldData.getLocalPath();
                String localPathNew = newData.getLocalPath();
                if (!isEmpty(localPathOld) && !isEmpty(localPathNew)) {
                    rtnVal = localPathOld.equals(localPathNew);
                } else {
                    String pathOld = oldData.getPath();
                    String pathNew = newData.getPath();
                    if (!isEmpty(pathOld) && !isEmpty(pathNew)) {
                        rtnVal = pathOld.equals(pathNew);
                    } else {
                        rtnVal = oldData.ishead() == newData.ishead();
                    }
                }
            }
        }
        return rtnVal;
    }
    private boolean isEmpty(String str) {
        // The literal text "null" counts as empty, so a path stored from a null string falls
        // through to the next key in the chain.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }
}

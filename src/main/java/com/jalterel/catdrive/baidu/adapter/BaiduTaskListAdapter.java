/*
 * Adapter for the transfer task list, which mixes header beans named "tasking" or "success" with
 * task beans. It picks each row's view item from the sparse array by view type. Its data lives
 * either in an AsyncListDiffer or in the plain mList, chosen once by useDiffer. getList, getItem,
 * getItemCount and binding all read through that same choice.
 */
package com.jalterel.catdrive.baidu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;
import android.util.SparseArray;

import com.jalterel.catdrive.baidu.bean.BaiduTaskBean;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;

import java.util.List;

public class BaiduTaskListAdapter extends JacenRecylerViewAdapter<BaiduTaskBean> {
    private AsyncListDiffer<BaiduTaskBean> mDiffer;
    /**
     * This is fixed at construction. The differ is built either way but is only consulted when
     * this is true.
     */
    private boolean useDiffer = false;

    public BaiduTaskListAdapter(Context mContext, List<BaiduTaskBean> mList, SparseArray<AbsBaseViewItem> sparseArray, boolean useDiffer) {
        super(mContext, mList, sparseArray);
        this.useDiffer = useDiffer;
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Type 1 is a header, type 2 is the current task just above the "success" header, and type
        // 0 is any other task. For example, [tasking, A(current), success, B] gives 1, 2, 1, 0.
        // The bounds check keeps the last row from reading past the end.
        BaiduTaskBean bean = getList().get(position);
        if (TextUtils.equals(bean.getName(), "tasking") ||
                TextUtils.equals(bean.getName(), "success")) {
            type = 1;
        } else {
            int nextPosition = position + 1;
            if (nextPosition < getItemCount()) {
                BaiduTaskBean nextBean = getList().get(nextPosition);
                // last running task directly above the "success" header
                if (bean.isCurrentTask() && TextUtils.equals(nextBean.getName(), "success")) {
                    type = 2;
                }
            }
        }
        return type;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The view item is looked up by the same type, so the supplied sparse array needs entries
        // for 0, 1 and 2.
        AbsBaseViewItem item = sparseArray.get(type);
        item.onBindViewHolder(holder, getItem(position));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        int type = getItemViewType(position);
        AbsBaseViewItem item = sparseArray.get(type);
        // Task rows are fully bound again through the item's payload overload, which does not read
        // the payload contents. Other rows are handed to the base adapter.
        if (item instanceof BaiduTaskListViewImpl) {
            ((BaiduTaskListViewImpl) item).onBindViewHolder(holder, getItem(position), payloads);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    public void submitList(List<BaiduTaskBean> mList) {
        if (useDiffer) {
            // With the differ, the diff is computed off the main thread and changes are sent row
            // by row. Otherwise the list reference is swapped and every row is redrawn.
            mDiffer.submitList(mList);
        } else {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    public List<BaiduTaskBean> getList() {
        return useDiffer ? mDiffer.getCurrentList() : mList;
    }


    public BaiduTaskBean getItem(int position) {
        return getList().get(position);
    }

    private DiffUtil.ItemCallback<BaiduTaskBean> diffCallback = new DiffUtil.ItemCallback<BaiduTaskBean>() {
        @Override
        public boolean areItemsTheSame(BaiduTaskBean oldItem, BaiduTaskBean newItem) {
            return TextUtils.equals(oldItem.getTask_id(), newItem.getTask_id());
        }

        @Override
        public boolean areContentsTheSame(BaiduTaskBean oldItem, BaiduTaskBean newItem) {
            // Headers always compare as changed, so they are bound again on every submitted list
            // and pick up counts kept outside the bean. Tasks count as changed when their name,
            // status or current size differs.
            return !TextUtils.equals(oldItem.getName(), "tasking")
                    && !TextUtils.equals(oldItem.getName(), "success")
                    && TextUtils.equals(oldItem.getTask_id(), newItem.getTask_id())
                    && TextUtils.equals(oldItem.getName(), newItem.getName())
                    && oldItem.getStatus() == newItem.getStatus()
                    && oldItem.getCurrent_size() == newItem.getCurrent_size();
        }
    };
}

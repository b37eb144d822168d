/*
 * Generic RecyclerView adapter that hands each view type to an AbsBaseViewItem. The type for a
 * position selects the item in sparseArray, and that item creates the holder and binds the
 * position's data. Listeners are given to every holder at creation. The add, update and remove
 * helpers change mList and then send the matching notify call, so only the affected rows are
 * redrawn.
 */
package com.jalterel.catdrive.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局适配器：每种viewType对应sparseArray中的一个AbsBaseViewItem
 */
public class JacenRecylerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    protected SparseArray<AbsBaseViewItem> sparseArray;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    /**
     * The key of each item in sparseArray is the view type it handles; list may be null.
     */
    public JacenRecylerViewAdapter(Context context, List<T> list, SparseArray<AbsBaseViewItem> sparseArray) {
        this.mContext = context;
        this.mList = list;
        this.sparseArray = sparseArray;
    }

    /**
     * Single layout: the item handles view type 0.
     */
    public JacenRecylerViewAdapter(Context context, List<T> list, AbsBaseViewItem item) {
        this(context, list, new SparseArray<AbsBaseViewItem>());
        sparseArray.put(0, item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type with no item in sparseArray gives null here and then a NullPointerException,
        // so every type getItemViewType can return needs a registered item.
        BaseViewHolder holder = sparseArray.get(viewType).onCreateViewHolder(mContext, parent);
        holder.setClickListener(clickListener);
        holder.setLongClickListener(longClickListener);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The item is looked up again by type rather than kept in the holder, so creation and
        // binding must agree on the type of each position.
        AbsBaseViewItem item = sparseArray.get(getItemViewType(position));
        item.onBindViewHolder(holder, getData(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public T getData(int position) {
        return mList.get(position);
    }

    /**
     * Replaces the whole list and redraws it.
     */
    public void updateList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void updateData(T data, int position) {
        // Needs a non-null list and a position already in it; set replaces the element rather than
        // inserting one.
        mList.set(position, data);
        notifyItemChanged(position);
    }

    public void addData(T data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(data);
        // The new row is last, so its index is size - 1. For example, a list of 3 becomes 4 and
        // row 3 is announced.
        notifyItemInserted(mList.size() - 1);
    }

    public void addData(T data, int position) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Returns the position the item had, or -1 when it was not in the list.
     */
    public int removeData(T data) {
        int position = mList == null ? -1 : mList.indexOf(data);
        if (position >= 0) {
            // Only the first element equal to data is removed.
            removeData(position);
        }
        return position;
    }

    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Set before the rows are created; holders made earlier keep the old listener.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}

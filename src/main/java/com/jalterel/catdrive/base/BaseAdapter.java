/*
 * Leaves only the choice of layout and the row binding to subclasses. onCreateViewHolder inflates
 * the layout for the view type into a MyViewHolder. Both bind paths call Convert with the holder's
 * HolderHandle, and a payload bind uses the four-argument overload. mList is kept by reference,
 * not copied, so changes the caller makes show up after a notify call. mOnclickListener is only
 * stored here for subclasses to call.
 */
package com.jalterel.catdrive.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over mList: each row inflates getLayoutId(viewType) and is filled by
 * Convert through the row's HolderHandle.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<MyViewHolder> {
    protected Activity mActivity;
    protected List<T> mList;
    protected OnclickListener mOnclickListener;

    public BaseAdapter(Activity mActivity, List<T> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * 填充一行
     */
    protected abstract void Convert(MyViewHolder holder, HolderHandle handle, int position);

    /**
     * Partial refresh for a notifyItemChanged with a payload; does nothing unless overridden.
     */
    protected void Convert(MyViewHolder holder, HolderHandle handle, int position, List<Object> payloads) {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, and RecyclerView adds the view itself.
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(viewType), parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Convert(holder, holder.getHandle(), position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        // Without a payload the whole row is bound again.
        if (payloads.isEmpty()) {
            // Goes through the two-argument bind, so a full rebind also runs the three-argument
            // Convert.
            onBindViewHolder(holder, position);
        } else {
            Convert(holder, holder.getHandle(), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public void setOnclickListener(OnclickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
    }

    /**
     * Row callbacks an adapter reports with the row position.
     */
    public interface OnclickListener {
        /**
         * position is the row's adapter position, as the adapter passes it.
         */
        void onClick(View view, int position);

        void onLongClick(View view, int position);

        void onRightClick(View view, int position);
    }

    /**
     * Implements every callback as doing nothing, so a listener overrides only what it needs.
     * Created on the adapter: adapter.new SimpleClickListener() {...}.
     */
    public abstract class SimpleClickListener implements OnclickListener {
        @Override
        public void onClick(View view, int position) {
        }

        @Override
        public void onLongClick(View view, int position) {
        }

        @Override
        public void onRightClick(View view, int position) {
        }
    }
}

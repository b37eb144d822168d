/*
 * Row holder for RecyclerView items that also receives drag callbacks through
 * ItemTouchHelperViewHolder. onItemSelected highlights the row and raises it. onItemClear sets a
 * white background and zero elevation. A HolderHandle for the item view is created in the
 * constructor and returned by getHandle.
 */
package com.jalterel.catdrive.base;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.recyclerview.ItemTouchHelperViewHolder;

/**
 * 处理recyclerView table拖动的viewholder和事件监听的viewholder，必须继承
 */
public class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
    public View itemView;
    private HolderHandle mHandle;

    public MyViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        mHandle = HolderHandle.getInstace(itemView);
    }

    public HolderHandle getHandle() {
        return mHandle;
    }

    @Override
    public void onItemSelected() {
        if (itemView != null) {
            itemView.setBackgroundResource(R.drawable.recyclerview_select_item_bg);
            // Elevation and translationZ only exist from API 21. The zero check leaves a row alone
            // if it already has elevation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && itemView.getElevation() == 0) {
                itemView.setElevation(2.0f);
                itemView.setTranslationZ(4.0f);
            }
        }
    }

    @Override
    public void onItemClear() {
        if (itemView != null) {
            itemView.setBackgroundResource(R.color.white);
            // Both values are reset to 0 no matter what they were before selection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.setElevation(0f);
                itemView.setTranslationZ(0f);
            }
        }
    }
}

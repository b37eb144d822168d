/*
 * Footer row for a file list that either shows a count text or collapses away. It is driven by two
 * setters rather than by the bound BeanFile, which onBindViewHolder ignores. A caller sets
 * showThis and countStr and then has the row rebound, and onBindViewHolder applies both values.
 */
package com.jalterel.catdrive.view.adapter.impl.filelistimpl;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;

public class FileListBottomItemImpl extends AbsBaseViewItem<BeanFile, FileListBottomItemImpl.ViewHolder> {
    /**
     * False by default, so the footer is hidden until setShowThis(true) is called and the row is
     * rebound.
     */
    private boolean showThis;
    private String countStr;


    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.filelist_foot_layout, parent, false));
    }


    /**
     * Only takes effect at the next bind of the footer row.
     */
    public void setShowThis(boolean showThis) {
        this.showThis = showThis;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, BeanFile beanFile) {
        if (showThis) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Under a StaggeredGridLayoutManager the footer is marked full-span, so it stretches
            // across every column instead of filling one cell; other layout managers keep their
            // params unchanged.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams1 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                layoutParams1.setFullSpan(true);
            }
            holder.itemView.setVisibility(View.VISIBLE);
            // countStr is set as given; if setCountStr was never called, the text is set to null.
            holder.countTv.setText(countStr);
        } else {
            // GONE rather than INVISIBLE, so a hidden footer takes no space in the list.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseViewHolder {
        TextView countTv;

        public ViewHolder(View itemView) {
            super(itemView);
            countTv = itemView.findViewById(R.id.countTv);
        }

    }


}

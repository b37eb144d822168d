/*
 * Inflates and fills one file-list row for each BaiduFileBean. Every entry gets its name, modified
 * time and icon, and only files also get a size and an operate control. Clicks on the row root and
 * on the operate area both go to the holder. An edit flag switches files between a single operate
 * icon and a selection checkbox.
 */
package com.jalterel.catdrive.baidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.baidu.bean.BaiduFileBean;
import com.jalterel.catdrive.baidu.util.BaiduIconLoadUtil;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.util.FormaterUtil;

public class BaiduFileListViewImpl extends AbsBaseViewItem<BaiduFileBean, BaseViewHolder> {
    /**
     * This is read only while binding, so rows already on screen keep their old control until the
     * adapter binds them again.
     */
    private boolean isEdtor = false;

    public void setEdtor(boolean edtor) {
        isEdtor = edtor;
    }

    private Activity mActivity;

    public BaiduFileListViewImpl(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.baidufilelist_item_layout, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, BaiduFileBean item) {
        holder.setText(R.id.filename_TextView, item.getServer_filename())
                .setText(R.id.filetime_TextView, FormaterUtil.getTime(item.getServer_mtime()));
        ImageView typeImageView = (ImageView) holder.getView(R.id.type_ImageView);
        ImageView operate_RadioButton = (ImageView) holder.getView(R.id.operate_RadioButton);
        CheckBox operate_CheckBox = (CheckBox) holder.getView(R.id.operate_CheckBox);
        TextView filesize_TextView = (TextView) holder.getView(R.id.filesize_TextView);
        View operate_RelativeLayout=holder.getView(R.id.operate_RelativeLayout);
        // Holders are recycled, so both listeners are attached again on every bind and the holder
        // handles clicks from either area.
        operate_RelativeLayout.setOnClickListener(holder);
        holder.getView(R.id.itemRootLinear).setOnClickListener(holder);
        BaiduIconLoadUtil.loadListIcon(mActivity,typeImageView, item);
        // Each branch sets the size text and the operate visibility itself, so a recycled row
        // never shows a previous file's size or controls. Folders (isdir 1) clear the size and
        // hide the whole operate area, which also hides the radio icon and checkbox inside it.
        if (item.getIsdir() == 1) {//文件夹
            filesize_TextView.setText("");
            operate_RelativeLayout.setVisibility(View.INVISIBLE);
        } else {
            operate_RelativeLayout.setVisibility(View.VISIBLE);
            filesize_TextView.setText(FormaterUtil.forMatSize(item.getSize()));
            // In edit mode the checkbox replaces the icon and mirrors the bean's selected flag.
            // Outside edit mode the checkbox is hidden.
            if (isEdtor) {
                operate_RadioButton.setVisibility(View.GONE);
                operate_CheckBox.setVisibility(View.VISIBLE);
                operate_CheckBox.setChecked(item.isSelected());
            } else {
                operate_RadioButton.setVisibility(View.VISIBLE);
                operate_CheckBox.setVisibility(View.GONE);
            }
        }
    }

}

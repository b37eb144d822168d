/*
 * Binds one saved contact backup file to a list row, showing its upload time and contact count.
 * Both values are parsed out of the file name. onCreateViewHolder inflates the row and caches its
 * two text views; onBindViewHolder fills them for each item.
 */
package com.jalterel.catdrive.vcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.vcard.R;
import com.jalterel.catdrive.vcard.util.ContactTimeUtils;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;

public class RecoverListItemImpl extends AbsBaseViewItem<CatDriveFile, RecoverListItemImpl.MyViewHolder> {
    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_recover_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, CatDriveFile catDriveFile) {
        try {
            // The name is split on underscores: part 1 must be a long for the time and part 2 is
            // shown as the count. For example, "a_1600000000000_42" gives the time from
            // 1600000000000 and the count "42".
            String data[] = catDriveFile.getName().split("_");
            holder.mContactTimeTV.setText(ContactTimeUtils.parseContactUploadTime(Long.parseLong(data[1])));
            holder.mContactCountTV.setText(holder.itemView.getContext().getString(R.string.contact_count, data[2]));
        } catch (Exception ex) {
            ex.printStackTrace();
            holder.mContactTimeTV.setText(R.string.contact_unknown);
            holder.mContactCountTV.setText(R.string.contact_unknown);
        }
    }

    class MyViewHolder extends BaseViewHolder {
        TextView mContactTimeTV;
        TextView mContactCountTV;

        protected MyViewHolder(View itemView) {
            super(itemView);

            mContactTimeTV = itemView.findViewById(R.id.mContactTimeTV);
            mContactCountTV = itemView.findViewById(R.id.mContactCountTV);
        }
    }
}

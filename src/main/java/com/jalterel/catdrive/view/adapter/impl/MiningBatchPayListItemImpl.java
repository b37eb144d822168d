/*
 * Binds one entry in a batch payment list: device name, selection checkbox, serial and type line,
 * price line, and a logo loaded through GlideUtils.
 */
package com.jalterel.catdrive.view.adapter.impl;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.PayCatDriveList;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.util.GlideUtils;

public class MiningBatchPayListItemImpl extends AbsBaseViewItem<PayCatDriveList, BaseViewHolder> {

    /**
     * Assigned in onCreateViewHolder and read during binding for resources and image loading, so a
     * holder must be created before any bind.
     */
    Context mContext;

    @Override
    public BaseViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mining_batch_pay_list, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PayCatDriveList payCatDriveList) {
        // The setters chain because each returns the holder. The price is turned into a string
        // before formatting, and the formatted result is parsed as HTML so markup in the pay
        // string resource is rendered instead of shown as text.
        holder.setText(R.id.mMiningCatDriveName, payCatDriveList.getCat_name())
                .setChecked(R.id.selected, payCatDriveList.isSelect())
                .setText(R.id.mMiningCatDriveSnType, mContext.getResources().getString(R.string.mining_batchpay_item_sn_type, payCatDriveList.getSn(), payCatDriveList.getCat_type()))
                .setText(R.id.mMiningPay, Html.fromHtml(mContext.getResources().getString(R.string.mining_batchpay_item_pay, String.valueOf(payCatDriveList.getPrice()))));
        GlideUtils.getInstance().loadSimple(mContext, payCatDriveList.getCat_photo(), (ImageView) holder.getView(R.id.mMiningCatDriveLogo));

    }
}

/*
 * Shows one DLNA device as a list row, with its friendly name as text and a marker that is visible
 * only while the device is selected.
 */
package com.jalterel.catdrive.dlna.cling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.dlna.cling.vo.DlnaDevice;

public class DeviceItem extends AbsBaseViewItem<DlnaDevice, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself. parent is still passed
        // so the layout's params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dlna_device, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, DlnaDevice dlnaDevice) {
        // Setting visibility in both branches matters for reused holders. GONE hides an earlier
        // selection's marker and frees its space.
        holder.setText(R.id.content, dlnaDevice.getDevice().getDetails().getFriendlyName())
                .setVisibility(R.id.deviceSelectIV, dlnaDevice.isSelect() ? View.VISIBLE : View.GONE);
    }
}

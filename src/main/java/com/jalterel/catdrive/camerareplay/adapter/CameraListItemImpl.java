/*
 * List item for one CatDriveFile in a camera list. It inflates item_camera_list and writes the
 * file's name into one text view and the file's path, prefixed by a shared sambaName, into the
 * other.
 */
package com.jalterel.catdrive.camerareplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalterel.catdrive.camerareplay.R;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;

public class CameraListItemImpl extends AbsBaseViewItem<CatDriveFile, BaseViewHolder> {

    private Context context;
    /**
     * Shared by every row this item binds. Set it before binding, because a null value is rendered
     * as the text "null" by string concatenation.
     */
    private String sambaName;

    public void setSambaName(String sambaName) {
        this.sambaName = sambaName;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_camera_list, parent, false);
        // Keeps the context from the most recent view holder creation.
        this.context = context;
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, CatDriveFile data) {
        holder.setText(R.id.mCameraNameTV, data.getName())
                .setText(R.id.mCameraTypeTV, sambaName + data.getPath());
    }
}

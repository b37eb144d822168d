/*
 * ListView adapter for a popup of album folders. Each row shows the folder's last path segment, a
 * count picked by source, and a cover loaded from nailPath: as a bitmap when UtilsFileClass
 * reports a picture, otherwise through a file Uri. A tap on a row passes the view and its position
 * to the optional onClick listener. setSource must be called before rows are drawn, because
 * getView switches on source, and a switch on a null String throws NullPointerException.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.filetype.UtilsEnum;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.model.entity.BakDirInfo;
import com.jalterel.catdrive.util.GlideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;

public class PopWindowChooseAlbumAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<BakDirInfo> list;
    /**
     * Picks the count per row: picnum for "share_pic" and "upload_pic", videonum for
     * "upload_video" and "share_video", allnum for anything else.
     */
    private String source;
    private onClick mOnClick;


    public void setSource(String source) {
        this.source = source;
    }

    public PopWindowChooseAlbumAdapter(Activity activity, List<BakDirInfo> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no own ids, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; recycled views reuse the
        // holder stored in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popwidnow_choosealbumdir_layout, null);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_surface);
            holder.pathName = (TextView) convertView.findViewById(R.id.tv_path);
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BakDirInfo bakDirInfo = list.get(position);
        String dirPath = bakDirInfo.dirPath;

        File file = new File(dirPath);
        // Only the last path segment is shown, e.g. "/sdcard/DCIM/Camera" shows "Camera".
        String name = file.getName();
        holder.pathName.setText(name);
        switch (source) {
            case "share":
            case "notbackup":
            // default shares the "share" / "notbackup" branch, so an unknown source shows allnum.
            default:
                holder.num.setText(bakDirInfo.allnum);
                break;
            case "share_pic":
            case "upload_pic":
                // The count is turned into a String before it goes to setText.
                holder.num.setText(bakDirInfo.picnum + "");
                break;
            case "upload_video":
            case "share_video":
                holder.num.setText(bakDirInfo.videonum + "");
                break;
        }
        String nailPath = bakDirInfo.nailPath;
        //这是文件类型
        UtilsEnum.UEFileType fileType = UtilsFileClass.getFileType(nailPath);
        if (fileType.equals(UtilsEnum.UEFileType.UEFileTypePic)) {
            GlideUtils.getInstance().loadBitmap(activity, nailPath, holder.iv);
        } else {
            // Covers that are not pictures, such as videos, are loaded from a file Uri.
            Uri uri = Uri.fromFile(new File(nailPath));
            GlideUtils.getInstance().loadFriendPicturesNo(activity, uri, holder.iv);
        }
        // A new listener is set on each bind, so it always carries the row's current position.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (mOnClick != null) {
                    mOnClick.onClick(view, position);
                }
            }
        });

        return convertView;
    }

    /**
     * Keeps a row's views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        RelativeLayout rl;
        ImageView iv;
        TextView pathName;
        TextView num;
    }

    public void setOnClick(onClick onClick) {
        mOnClick = onClick;
    }

    public interface onClick {
        void onClick(View view,int position);
    }
}

/*
 * ListView adapter for choosing folders to back up. Each row shows the folder name, its count
 * text, a thumbnail and a check box tied to the entry's isseleted flag. Tapping a row flips that
 * flag on the shared BakDirInfo and updates the box. Selection therefore lives in the data list,
 * not in the row views, and survives row recycling. getSeletedDirs reads the same flags to return
 * the chosen paths.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.filetype.UtilsEnum;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.model.entity.BakDirInfo;
import com.jalterel.catdrive.util.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BakUpAlbumAdapter extends BaseAdapter {
    private List<BakDirInfo> list;
    private LayoutInflater inflater;
    private Activity activity;

    public BakUpAlbumAdapter(Activity activity, List<BakDirInfo> list) {
        this.list = list;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, because every count and lookup
        // reads it directly.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so the child lookups run only
        // once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_photo_bak, null);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_surface);
            holder.pathName = (TextView) convertView.findViewById(R.id.tv_path);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.check = (CheckBox) convertView.findViewById(R.id.iv_check);
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BakDirInfo bakDirInfo = list.get(i);
        //得到文件夹路径
        String dirPath = bakDirInfo.dirPath;
        //得到文件夹名字
        String name = new File(dirPath).getName();
        holder.pathName.setText(name);
        holder.num.setText(bakDirInfo.allnum);

        // The box is reset from the data on every bind, so a recycled row never keeps the previous
        // folder's tick.
        holder.check.setChecked(bakDirInfo.isseleted);
        holder.check.setVisibility(View.VISIBLE);
        //缩略图
        String nailPath = bakDirInfo.nailPath;
        // Picture thumbnails load by path through loadBitmap, and any other file type is loaded
        // from a file Uri through a different helper.
        UtilsEnum.UEFileType fileType = UtilsFileClass.getFileType(nailPath);
        if (fileType.equals(UtilsEnum.UEFileType.UEFileTypePic)){
            GlideUtils.getInstance().loadBitmap(activity, nailPath, holder.iv);
        }else {
            Uri uri = Uri.fromFile(new File(nailPath));
            GlideUtils.getInstance().loadFriendPicturesNo(activity, uri, holder.iv);
        }

        // The anonymous listener needs a final reference to the holder in use for this bind.
        final ViewHolder finalViewHolder = holder;
        // The listener is replaced on each bind so it captures this row's current position i
        // instead of an older one.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the flag on the list item, not only on the box, keeps the state when
                // the row scrolls away and is bound again.
                list.get(i).isseleted = !list.get(i).isseleted;
                finalViewHolder.check.setChecked(list.get(i).isseleted);
            }
        });

        return convertView;
    }


    /**
     * Returns the paths in list order and leaves out selected entries whose path is null or empty.
     */
    public List<String> getSeletedDirs() {
        List<String> selectDirs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isseleted) {
                String dirPath = list.get(i).dirPath;
                if (!TextUtils.isEmpty(dirPath)) {
                    selectDirs.add(dirPath);
                }
            }
        }
        return selectDirs;
    }

    /**
     * Holds the child views of one row so binding avoids repeated findViewById calls.
     */
    class ViewHolder {
        ImageView iv;
        TextView pathName;
        TextView num;
        CheckBox check;
        RelativeLayout rl;
    }

}

/*
 * Fills a list view with one row per BeanFile: the file name without its extension, and an artist
 * read from the file's tags through UtilMediaInfos.dealWithMp3Messy. Rows are reused through a
 * ViewHolder kept in the view's tag, so the child views are looked up only when a row is first
 * inflated. Checked files are drawn in blue. The adapter stores the caller's list object itself.
 */
package com.jalterel.catdrive.utils.read.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.FileUtil;

import java.util.List;

/**
 * 音乐列表适配器
 */
public class MusicAdapter extends BaseAdapter {
    /**
     * Assigned directly from the constructor argument, so the rows reflect whatever the caller's
     * list holds when the view is asked for them.
     */
    List<BeanFile> musicList; // 存储文件
    private Context context;

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called for it.
        return musicList == null ? 0 : musicList.size();
    }

    /***** 构造方法 ****/
    public MusicAdapter(Context context, List<BeanFile> lists) {
        this.context = context;
        musicList = lists;
    }

    @Override
    public Object getItem(int position) {
        return musicList == null ? null : musicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BeanFile music = musicList.get(position); // 每次取出一个item对象
        // Reads the file's tags each time a row is bound; the artist fills the row's second line.
        BeanMediaInfo info = UtilMediaInfos.dealWithMp3Messy(music.getPath());
        // 布局初始化
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; the holder stored as the tag
        // lets recycled rows skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.music_item, null); // 根据XML实例化view
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tvSonger = (TextView) view.findViewById(R.id.tv_songer);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // 填充数据
        viewHolder.tvName.setText(FileUtil.getFileNameNoEx(music.getName()));
        // info is null when the file is missing or empty, since getMusic returns null in that
        // case, and the artist line is then cleared.
        viewHolder.tvSonger.setText(info == null ? null : info.mediaArtist);
        // Both branches set the colours because a recycled row keeps the colours of the item it
        // showed before.
        if (music.isChecked()) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.text_blue));
            viewHolder.tvSonger.setTextColor(context.getResources().getColor(R.color.text_blue));
        } else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tvSonger.setTextColor(context.getResources().getColor(R.color.gray));
        }
        return view;

    }

    private class ViewHolder {
        private TextView tvName;
        private TextView tvSonger;
    }
}

/*
 * Binds a RecentlyBean for an audio file into a recent-list row showing name, size, time, action
 * label and checkbox, plus album art. The art starts with a GlideUtils loadMusic call on the
 * item's path and the default music icon. If the shared AudioImageLoader cache already has fetched
 * info for the file's path, its bitmap string is loaded rounded. Otherwise the loader fetches by
 * network path and calls back. The holder records the path it is bound to, so a late callback for
 * a recycled holder is dropped.
 */
package com.jalterel.catdrive.view.adapter.impl.recently;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.RecentlyBean;
import com.jalterel.catdrive.projo.dbbean.MusicBean;
import com.jalterel.catdrive.util.AudioImageLoader;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.FileUtil;

public class MainRecentlyMusicItemImpl extends AbsBaseViewItem<RecentlyBean, MainRecentlyMusicItemImpl.MainRecentlyMusicViewHolder> {

    private Context mContext;

    private String[] recentlyExeType;
    /**
     * One loader is obtained per item instance, and its cache is looked up by the file's local
     * path.
     */
    private AudioImageLoader loader  = AudioImageLoader.getInstance(3, 1);
    private boolean isEdit;

    public MainRecentlyMusicItemImpl() {

    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public MainRecentlyMusicViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        mContext = context;
        // Loaded from resources each time a holder is created. Bind indexes it by the exec type
        // id, so that id must be within its length.
        recentlyExeType = mContext.getResources().getStringArray(R.array.recently_exe_type);
        View convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_mail_recently_music, parent, false);

        return new MainRecentlyMusicViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MainRecentlyMusicViewHolder holder, RecentlyBean item) {
        BeanFile beanFile = item.getBeanFile();
        // A path-only bean still fills the row through a BeanFile built from that path.
        if(beanFile ==null){
            beanFile = new BeanFile(item.getPath());
        }
        holder.mMusicName.setText(beanFile.getName());
        holder.mMusicSize.setText(FileUtil.forMatSize(beanFile.getSize()));
        holder.mMusicTime.setText(DateUtil.showTimeHHmm(item.getCreateTime()));
        holder.mMusicStatus.setText(recentlyExeType[item.getExecType().getId()]);
        holder.mCheckBox.setChecked(item.isCheck());
        holder.mCheckBox.setVisibility(isEdit?View.VISIBLE:View.GONE);
        GlideUtils.getInstance().loadMusic(mContext,item.getPath() ,holder.mImage);
        String path = beanFile.getPath();
        MusicBean bean = loader.getCacheFromUrl(path);
        // The default icon goes in before any asynchronous result, so a recycled row never briefly
        // shows the previous song's art.
        holder.mImage.setImageResource(R.mipmap.music);
        // Set before the asynchronous load starts, so both callbacks can compare against the path
        // this holder shows now.
        holder.mBoundPath = path;
        String netPath = FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), false);
        // Only a cached entry whose info has already been fetched is used directly; anything else
        // goes back to the loader.
        if(bean!=null &&bean.isGetedMusicInfo()){
            GlideUtils.getInstance().loadMusicRound(mContext,bean.getBitmapStr(),holder.mImage);
        }else{
            loader.loadBitmap(netPath, path, new AudioImageLoader.MusicBeanCallback() {
                @Override
                public void Success(MusicBean musicBean) {
                    // The holder may by then be bound to another item; only its current path is drawn.
                    if (!TextUtils.equals(path, holder.mBoundPath)) {
                        return;
                    }
                    GlideUtils.getInstance().loadMusicRound(mContext,musicBean.getBitmapStr() ,holder.mImage);
                }

                @Override
                public void onError(String filePath, Exception e) {
                    // The same check as in Success: a result for a path this holder no longer
                    // shows is ignored rather than resetting someone else's art.
                    if (!TextUtils.equals(path, holder.mBoundPath)) {
                        return;
                    }
                    holder.mImage.setImageResource(R.mipmap.music);
                }
            });
        }
    }


    class MainRecentlyMusicViewHolder extends BaseViewHolder {
        TextView mMusicName;
        TextView mMusicTime;
        TextView mMusicStatus;
        TextView mMusicSize;
        ImageView mImage;
        CheckBox mCheckBox;
        /**
         * Path of the file this holder was last bound to; it stays null until the first bind.
         */
        String mBoundPath;
        public MainRecentlyMusicViewHolder(View view) {
            super(view);
            mMusicName = view.findViewById(R.id.name);
            mMusicTime = view.findViewById(R.id.time);
            mMusicStatus = view.findViewById(R.id.status);
            mMusicSize = view.findViewById(R.id.size);
            mImage = view.findViewById(R.id.image);
            mCheckBox = view.findViewById(R.id.selected);
        }
    }
}

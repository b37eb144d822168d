/*
 * Binds audio file rows in a RecyclerView whose row handling comes from BaseRvadapter. Each row
 * shows the file name, a round cover and an artist/album line, plus a checkbox or a radio button
 * depending on selection mode. Cover and tag data come from AudioImageLoader's cache when it
 * already holds music info. Otherwise they are loaded in the background and applied only if the
 * row still shows the same file. Taps on the operate area and on the whole row go to the shared
 * onclick listener with the adapter position, and excuteNormalHolderNotifyItem refreshes only the
 * selection widgets.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.dbbean.MusicBean;
import com.jalterel.catdrive.util.AudioImageLoader;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MusicRvadapter extends BaseRvadapter {


    /**
     * Shared loader whose results are looked up by file path through getCacheFromUrl; it is
     * obtained once per adapter in the constructor and reused for every bind.
     */
    private AudioImageLoader loader;
    public MusicRvadapter(List<BeanFile> mList, List<BeanFile> selectedList, Activity mActivity) {
        super(mList, selectedList, mActivity);
        // Marks the base adapter's content type as audio before any row is bound.
        setType("audio");
        loader = AudioImageLoader.getInstance(3, 1);
    }


    @Override
    protected RecyclerView.ViewHolder getNormalHolder(ViewGroup parent, int viewType) {
        return new CatViewHolder(inflater.inflate(R.layout.newrvadapter_musiclayout, parent, false));
    }

    @Override
    protected void excuteNormalHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        // Rows are filled only while the list is non-empty. Adapter positions are one ahead of
        // list indices, so position 1 reads mList.get(0).
        if (baseHolder instanceof CatViewHolder&&mList.size()!=0) {
            final CatViewHolder holder = (CatViewHolder) baseHolder;

            final BeanFile file = mList.get(position - 1);
            holder.musicNameTv.setText(file.getName());
            // The info text, icon and tag are reset before any async work because holders are
            // recycled. Without the reset, a row would keep the previous file's artist, cover and
            // identity until a load finished.
            holder.musicInfoTv.setText("");
            final String path = file.getPath();

            final MusicBean cacheFromUrl = loader.getCacheFromUrl(path);
            // The remote path is what the loader fetches, while file.getPath() stays the cache key
            // and the holder tag.
            final String netName = FileUtil.getNetPath(file.getDir(),file.getName(),false);
           holder.setTag(path);
           holder.iv.setImageResource(R.mipmap.music);
            // A cached bean whose info was already read is painted at once, and the loader is
            // skipped.
            if (null!=cacheFromUrl && cacheFromUrl.isGetedMusicInfo()){
                GlideUtils.getInstance().loadMusicRound(mActivity,cacheFromUrl.getBitmapStr(),holder.iv);
                holder.musicInfoTv.setText(cacheFromUrl.getArtist()+" "+cacheFromUrl.getAlbum());
            }else {
                loader.loadBitmap(netName, path, new AudioImageLoader.MusicBeanCallback() {
                    @Override
                    public void Success(MusicBean bean) {
                        // Callbacks can arrive after the holder was rebound to another file, so
                        // the result is applied only while the holder's tag still equals the
                        // bean's net name.
                        if (bean.getNetName().equals(holder.getTag())) {
                            GlideUtils.getInstance().loadMusicRound(mActivity,bean.getBitmapStr(),holder.iv);
                            holder.musicInfoTv.setText(bean.getArtist()+" "+bean.getAlbum());

                        }
                    }

                    @Override
                    public void onError(String netName, Exception e) {
                        // On failure the row, if it still shows this file, keeps or regains the
                        // default music icon.
                        if (path.equals(holder.getTag())) {
                            holder.iv.setImageResource(R.mipmap.music);
                        }
                    }
                });
            }

            boolean checked = file.isChecked();

            // In selection mode the checkbox replaces the radio button and mirrors the file's
            // checked flag; otherwise the radio button is shown and the checkbox state is left as
            // it was.
            if (isSelected) {
                holder.rb.setVisibility(View.GONE);
                holder.cx.setVisibility(View.VISIBLE);
                holder.cx.setChecked(checked);
            } else {
                holder.cx.setVisibility(View.GONE);
                holder.rb.setVisibility(View.VISIBLE);
            }

            holder.fra.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // position is captured at bind time, so the listener reports the position this
                    // holder had when it was last bound.
                    if (onclick != null)
                        onclick.onOpreateClick(holder, position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (onclick != null)
                        onclick.onItemClick(holder, position);
                }
            });
        }

    }

    @Override
    protected void excuteNormalHolderNotifyItem(RecyclerView.ViewHolder baseHolder, int position) {
        // Partial refresh: only the selection widgets change, so the name, cover and info text
        // keep their current values.
        if (baseHolder instanceof CatViewHolder&&mList.size()!=0) {
            CatViewHolder holder = (CatViewHolder) baseHolder;
            BeanFile file = mList.get(position - 1);
            boolean checked = file.isChecked();
            if (isSelected) {
                holder.rb.setVisibility(View.GONE);
                holder.cx.setVisibility(View.VISIBLE);
                holder.cx.setChecked(checked);
            } else {
                holder.cx.setVisibility(View.GONE);
                holder.rb.setVisibility(View.VISIBLE);
            }
        }
    }

    public class CatViewHolder extends RecyclerView.ViewHolder  {

        /** 文件名 */
        TextView musicNameTv;
        /** 文件图标 */
        ImageView iv;
        /** CheckBox */
        CheckBox cx;
        RadioButton rb;
        RelativeLayout fra;
        TextView musicInfoTv;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Path of the file this holder was last bound to; the loader callbacks compare against it
         * to drop stale results.
         */
        private String tag;

        public CatViewHolder(View view) {
            super(view);
            musicNameTv = (TextView) view.findViewById(R.id.filename_TextView);
            iv = (ImageView) view.findViewById(R.id.type_ImageView);
            musicInfoTv = (TextView) view.findViewById(R.id.musicn_info);
            rb = (RadioButton) view
                    .findViewById(R.id.operate_RadioButton);
            cx = (CheckBox) view
                    .findViewById(R.id.operate_CheckBox);
            fra = (RelativeLayout) view.findViewById(R.id.operate_RelativeLayout);
        }
    }

}

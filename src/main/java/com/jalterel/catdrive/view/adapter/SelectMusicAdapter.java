/*
 * Binds audio files to RecyclerView rows that show name, cover art and artist/album text, plus a
 * checkbox or radio button for selection. Each row first takes cached music info from the
 * AudioImageLoader. On a miss it shows a placeholder and starts an asynchronous load, and the
 * load's callbacks update the row only if the holder's tag still equals the path the load was
 * started for. The list index is the adapter position minus one, so position 1 shows mList.get(0).
 * Clicks on the selection area and on the whole row are passed to the shared onclick listener with
 * the bound position.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectMusicAdapter extends BaseRvadapter {


    /**
     * Starts in multi-select mode, so rows show checkboxes rather than radio buttons until
     * isSelected is changed.
     */
    public SelectMusicAdapter(List<BeanFile> mList, List<BeanFile> selects, Activity activity) {
        super(mList, selects, activity);
        this.setType("audio");
        loader=AudioImageLoader.getInstance(3,1);
        this.isSelected=true;
    }
    /**
     * Obtained in the constructor; read synchronously with getCacheFromUrl and, on a miss, asked
     * to load info asynchronously with loadBitmap.
     */
    private AudioImageLoader loader;


    @Override
    protected RecyclerView.ViewHolder getNormalHolder(ViewGroup parents, int viewType) {
        return new CatViewHolder(inflater.inflate(R.layout.newrvadapter_musiclayout, parents, false));
    };

    @Override
    protected void excuteNormalHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof  CatViewHolder)
        {
            // An empty list leaves the row untouched, so the get below never runs against an empty
            // list.
            if (mList.size()==0)
            {
                return;
            }
            final CatViewHolder catHolder = (CatViewHolder) holder;
            BeanFile file=mList.get(position-1);
            catHolder.musicNameTv.setText(file.getName());
            // Cleared before the lookup so that a recycled row does not keep the previous file's
            // artist and album while the new info loads.
            catHolder.musicInfoTv.setText("");
            final String path=file.getPath();
            MusicBean bean= loader.getCacheFromUrl(path);
            // The tag must be set before loadBitmap starts, because both callbacks compare against
            // it to detect that the holder has since been rebound to another file.
            catHolder.setTag(path);
            // The placeholder goes first, so a recycled row never briefly shows another track's
            // cover; cached or loaded art then replaces it.
            catHolder.iv.setImageResource(R.mipmap.music);
            // Cached info is used only once its music info has been fetched; a bean that exists
            // but is not yet filled goes through loadBitmap like a miss.
            if (bean != null && bean.isGetedMusicInfo()) {
                GlideUtils.getInstance().loadMusicRound(mActivity,bean.getBitmapStr(),catHolder.iv);
                catHolder.musicInfoTv.setText(bean.getArtist() + " " + bean.getAlbum());
            } else {
                loader.loadBitmap(path, path, new AudioImageLoader.MusicBeanCallback() {
                    @Override
                    public void Success(MusicBean MusicBean) {
                        String netName=MusicBean.getNetName();
                        // Example: a holder bound for song A is recycled for song B before A's
                        // info arrives; the tag is now B's path, so A's result is dropped instead
                        // of painting A's cover on B's row.
                        String tag=(String )catHolder.getTag();
                        //保证正在显示的
                        if (netName.equals(tag))
                        {
                            GlideUtils.getInstance().loadMusicRound(mActivity,MusicBean.getBitmapStr(),catHolder.iv);
                            catHolder.musicInfoTv.setText(MusicBean.getArtist() + " " + MusicBean.getAlbum());
                        }
                    }

                    @Override
                    public void onError(String msg, Exception e) {
                        // On failure the row, if it still shows this file, falls back to the
                        // placeholder icon.
                        if (path.equals(catHolder.getTag())) {
                            catHolder.iv.setImageResource(R.mipmap.music);
                        }
                    }
                });
            }
            boolean ischecked=file.isChecked();
            // In selection mode the checkbox mirrors the file's checked flag, which lives on the
            // BeanFile so a recycled row gets the right state back; otherwise only the radio
            // button is shown.
            if (isSelected)
            {
                catHolder.rb.setVisibility(View.GONE);
                catHolder.cx.setVisibility(View.VISIBLE);
                catHolder.cx.setChecked(ischecked);
            }else
            {
                catHolder.cx.setVisibility(View.GONE);
                catHolder.rb.setVisibility(View.VISIBLE);
            }

            // The selection area and the whole row report separately, as onOpreateClick and
            // onItemClick, with the position captured at bind time; nothing happens when no
            // listener is set.
            catHolder.fra.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (onclick!=null)
                    {
                        onclick.onOpreateClick(catHolder,position);
                    }
                }
            });

            catHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (onclick!=null)
                    {
                        onclick.onItemClick(catHolder,position);
                    }
                }
            });

        }
    }

    /**
     * A lighter rebind that updates only the selection controls from the file's checked flag,
     * leaving name, art and info text as they were.
     */
    @Override
    protected void excuteNormalHolderNotifyItem(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof  CatViewHolder)
        {
            if (mList.size()==0)
            {
                return;
            }
            CatViewHolder catHolder = (CatViewHolder) holder;
            boolean ischecked=mList.get(position-1).isChecked();
            if (isSelected)
            {
                catHolder.rb.setVisibility(View.GONE);
                catHolder.cx.setVisibility(View.VISIBLE);
                catHolder.cx.setChecked(ischecked);
            }else
            {
                catHolder.cx.setVisibility(View.GONE);
                catHolder.rb.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the row views, found once per inflated row, plus the path tag that ties an in-flight
     * load to the file the holder currently shows.
     */
    public class CatViewHolder extends RecyclerView.ViewHolder {
        TextView musicNameTv;
        ImageView iv;
        TextView musicInfoTv;
        RadioButton rb;
        CheckBox cx;
        RelativeLayout fra;

        //这个如果不用holder中的position - -！ 因为绑定的position只是执行时的position
        //和item不是一个
        private String tag;

        public String getTag()
        {
            return tag;
        }

        public void setTag(String tag)
        {
            this.tag=tag;
        }

        public CatViewHolder(View itemView) {
            super(itemView);

            musicNameTv = itemView.findViewById(R.id.filename_TextView);
            iv = itemView.findViewById(R.id.type_ImageView);
            musicInfoTv = itemView.findViewById(R.id.musicn_info);

            rb =  itemView.findViewById(R.id.operate_RadioButton);
            cx =  itemView.findViewById(R.id.operate_CheckBox);
            fra =  itemView.findViewById(R.id.operate_RelativeLayout);
        }
    }

}

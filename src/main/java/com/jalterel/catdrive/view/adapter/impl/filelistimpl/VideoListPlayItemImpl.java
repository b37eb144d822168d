/*
 * Binds one row of a playable video list: cover thumbnail, scrolling title, update time and
 * duration, with play and more taps reported to a PlayCallBack. The item remembers the last title
 * it focused, shared across all its rows, so tapping play on a row stops the old marquee and
 * starts the new one. It also measures the cover height after layout and reports it through
 * onItemHeight. Covers come from a local thumbnail path when Dbutils has one, from the network
 * path otherwise, and from a fixed background image for unusable beans.
 */
package com.jalterel.catdrive.view.adapter.impl.filelistimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.playmusic.StringUtils;
import com.jalterel.catdrive.view.widget.MarqueeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoListPlayItemImpl extends AbsBaseViewItem<BeanFile, VideoListPlayItemImpl.ViewHolder> {
    private Activity mActivity;
    private boolean isSelected;
    /**
     * Zero means not yet measured. The posted measurement sets it, and holders created after that
     * skip measuring.
     */
    private int itemHeight = 0;
    private PlayCallBack mPlayCallBack;
    /**
     * Title view of the row whose play area was last tapped; it is unfocused when another row is
     * played.
     */
    private MarqueeTextView lastView;

    public VideoListPlayItemImpl(Activity activity, PlayCallBack playCallBack) {
        this.mPlayCallBack = playCallBack;
        this.mActivity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.videorvadapter_play_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final BeanFile beanFile) {
        holder.nameTv.setText(beanFile.getName());
        loadNetNailPic(holder.coverImg, beanFile);
        holder.udtimeTv.setText(FileUtil.getFileTime(beanFile.getUdtime()));
        // The duration is scaled by 1000 before StringUtils.generateTime formats it; for example,
        // 90 becomes 90000.
        holder.durationTv.setText(StringUtils.generateTime(beanFile.getDuration() * 1000));
        // With no callback, no click listeners are attached, and taps on more or play do nothing
        // here.
        if (mPlayCallBack != null) {
            // Listeners are rebuilt on each bind, so they capture the bean this holder currently
            // shows.
            holder.moreImg.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tap is recorded with SensorsData tracking before being passed on.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    mPlayCallBack.onMoreClick(beanFile, v);
                }
            });
            holder.playAresRl.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // The previous row's title is unfocused before this one gets focus, so only
                    // one marquee scrolls at a time.
                    if (lastView != null) {
                        lastView.Focus_Not();
                    }
                    holder.nameTv.Focus();
                    lastView = holder.nameTv;
                    mPlayCallBack.onPlayClick(beanFile, v);
                }
            });
        }
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


    class ViewHolder extends BaseViewHolder {
        private ImageView coverImg;
        private ImageView playImg;
        private ImageView moreImg;
        private RelativeLayout playAresRl;
        private MarqueeTextView nameTv;
        private TextView udtimeTv;
        private TextView durationTv;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImg = (ImageView) itemView.findViewById(R.id.img_cover);
            playImg = (ImageView) itemView.findViewById(R.id.img_play);
            moreImg = (ImageView) itemView.findViewById(R.id.img_more);
            playAresRl = (RelativeLayout) itemView.findViewById(R.id.layout_play_area);
            nameTv = (MarqueeTextView) itemView.findViewById(R.id.tv_video_name);
            udtimeTv = (TextView) itemView.findViewById(R.id.tv_video_udtime);
            durationTv = (TextView) itemView.findViewById(R.id.video_duration);
            // Checked at construction, so holders created before the posted runnable runs also see
            // zero and post their own measurement; onItemHeight can therefore fire more than once.
            if (itemHeight == 0) {
                // post defers the read until after layout, when getHeight returns the measured
                // height instead of zero.
                coverImg.post(new Runnable() {
                    @Override
                    public void run() {
                        itemHeight = coverImg.getHeight();
                        if (mPlayCallBack != null) {
                            mPlayCallBack.onItemHeight(itemHeight);
                        }
                    }
                });
            }
        }
    }

    private void loadNetNailPic(ImageView imageView, BeanFile bean) {
        // An unusable bean shows the fixed background image, with disk caching off.
        if (!FileUtil.isUsefulBeanFile(bean)) {
            LogUtils.LogE("getDefImage is not useful beanfile");
            Glide.with(mActivity)
                    .load(Integer.valueOf(R.mipmap.video_list_play_bg))
                    .placeholder(R.mipmap.video_list_play_bg)
                    .error(R.mipmap.video_list_play_bg)
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(imageView);

        } else {
            // Prefers the stored local thumbnail path. An empty or null path falls back to the
            // network path built with true and wrapped in CatImg.
            String pathlocal = Dbutils.getLocalPicNailPath(bean);
            if (TextUtils.isEmpty(pathlocal)) {
                pathlocal = FileUtil.getNetPath(bean.getDir(), bean.getName(), true);
                Glide.with(mActivity)
                        .load(new CatImg(pathlocal))
                        .thumbnail(0.5f)
                        .placeholder(R.mipmap.video_list_play_bg)
                        .error(R.mipmap.video_list_play_bg)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .into(imageView);
                // Returning here skips the local-path load below.
                return;
            }

            Glide.with(mActivity)
                    .load(pathlocal)
                    .thumbnail(0.5f)
                    .placeholder(R.mipmap.video_list_play_bg)
                    .error(R.mipmap.video_list_play_bg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * The host implements this to get more and play taps, each with the row's bean and the tapped
     * view, plus the measured cover height.
     */
    public interface PlayCallBack {
        void onMoreClick(BeanFile beanFile, View view);

        void onPlayClick(BeanFile beanFile, View view);

        void onItemHeight(int height);
    }


}

/*
 * Builds the header row of the recent list. It holds category shortcuts plus search and QR-scan
 * entries that all send clicks to the holder, and an optional banner sized from the screen width.
 * Whether the banner shows is decided in onCreateViewHolder from a stored preference, the language
 * check and CanShowMining. The holder constructor reads that flag, so it must be computed first.
 * Closing the banner hides it, stores false and clears the shared flag. On bind, the row switches
 * between a text view and an empty placeholder by the item's show-time flag.
 */
package com.jalterel.catdrive.view.adapter.impl.recently;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.RecentlyBean;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.widget.BannerImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MainRecentlyIconItemImpl extends AbsBaseViewItem<RecentlyBean, MainRecentlyIconItemImpl.MainRecentlyIconViewHolder> {

    private int bannerWidth;

    private boolean isBannerShow;
    

    @Override
    public MainRecentlyIconViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Screen width minus 15dp; a 1080 px screen at density 3 gives 1080 - 45 = 1035.
        bannerWidth = context.getResources().getDisplayMetrics().widthPixels-CommonUtil.dip2px(context,15);

        View convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_mail_recently_icon, parent, false);


        // Defaults to true when the preference has never been stored.
        isBannerShow = SPUtils.getBoolean_APP("show_banner", true);

        // Both checks can turn the banner off for this holder without writing the preference, so
        // the stored choice is kept for later.
        if(!CommonUtil.IsLanguageChinese() || (!CommonUtil.CanShowMining())){//只对中文做展示
            isBannerShow=false;
        }

        return new MainRecentlyIconViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MainRecentlyIconViewHolder holder, RecentlyBean item) {
        // When show-time is true, the text is hidden and the placeholder shown; when it is false,
        // the reverse.
        holder.mText.setVisibility(item.isShowTime()?View.GONE:View.VISIBLE);
        holder.mEmptyLinear.setVisibility(item.isShowTime()?View.VISIBLE:View.GONE);

        // While the banner is shown, the placeholder stays hidden whatever the show-time flag
        // says.
        if(isBannerShow){
            holder.mEmptyLinear.setVisibility(View.GONE);
        }
    }


    class MainRecentlyIconViewHolder extends BaseViewHolder {
        TextView mText;
        LinearLayout mEmptyLinear;
        BannerImageView bannerImg;
        public MainRecentlyIconViewHolder(View view) {
            super(view);
            view.findViewById(R.id.all_linear).setOnClickListener(this);
            view.findViewById(R.id.pic_linear).setOnClickListener(this);
            view.findViewById(R.id.video_linear).setOnClickListener(this);
            view.findViewById(R.id.music_linear).setOnClickListener(this);
            view.findViewById(R.id.doc_linear).setOnClickListener(this);
            view.findViewById(R.id.searchTextView).setOnClickListener(this);
            view.findViewById(R.id.scan_qrcodeImageView).setOnClickListener(this);
            mText = view.findViewById(R.id.text);
            mEmptyLinear = view.findViewById(R.id.empty_linear);
            bannerImg = view.findViewById(R.id.bannerimg);

            // This reads the field set in onCreateViewHolder just before the holder is
            // constructed.
            if(isBannerShow) {
                bannerImg.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) bannerImg.getLayoutParams();
                linearLayoutParams.width = bannerWidth;
                // Height keeps a 5:8 ratio with integer maths: 1035 * 5 / 8 = 5175 / 8 = 646.
                linearLayoutParams.height = bannerWidth * 5 / 8;
                bannerImg.setLayoutParams(linearLayoutParams);

                bannerImg.setmOnrectClick(new BannerImageView.OnRectClick() {
                    @Override
                    public void onCloseClick(View v) {
                        // Hiding the view, saving false and clearing the field together keep the
                        // banner off for this holder, for later holders and across restarts. Later
                        // binds also stop forcing the placeholder hidden.
                        bannerImg.setVisibility(View.GONE);
                        SPUtils.saveBoolean_APP("show_banner",false);
                        isBannerShow = false;
                    }

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The tap is recorded by the analytics helper and then passed to the
                        // holder's own onClick, so banner taps go through the same handler as the
                        // other entries.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MainRecentlyIconViewHolder.this.onClick(v);
                    }
                });

            }else{
                bannerImg.setVisibility(View.GONE);
            }

        }
    }

}

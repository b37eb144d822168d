/*
 * Shows one row per CatDetailBean for a batch update screen: name, SN, a logo image, and a status
 * area driven by getUpdatestate. The full bind renders the row and wires the operate button to
 * mOnclickListener with the row position. The payload bind renders the same views again but does
 * not rewire the button. changeState shows one of two layouts: operateLayout with an info line and
 * an optional button, or successOrLoadingLayout with either a progress ring or a success image.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.view.widget.CircleProgressView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Layout inflation and holder handling come from BaseAdapter; this class only supplies the layout
 * id and the two bind paths.
 */
public class BatchUpdateAdapter extends BaseAdapter<CatDetailBean> {
    public BatchUpdateAdapter(Activity activity, List<CatDetailBean> dateList) {
        super(activity, dateList);
    }

    @Override
    protected int getLayoutId(int viewtype) {
        return R.layout.batchupdate_adapter_itemlayout;
    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle handle, final int position) {
        LinearLayout operateLayout = (LinearLayout) handle.getViewById(R.id.operate_layout);
        LinearLayout successOrLoadingLayout = (LinearLayout) handle.getViewById(R.id.successorloading_layout);
        TextView successOrLoadingInfoTv = (TextView) handle.getViewById(R.id.successorloading_infotv);
        ImageView catdriveLogo = (ImageView) handle.getViewById(R.id.catdrive_logo);
        ImageView successImg = (ImageView) handle.getViewById(R.id.successimg);
        TextView catNameTv = (TextView) handle.getViewById(R.id.catname);
        TextView catSnTv = (TextView) handle.getViewById(R.id.catsn);
        TextView operateTv = (TextView) handle.getViewById(R.id.operatetv);
        TextView infoTv = (TextView) handle.getViewById(R.id.infotv);
        CircleProgressView progressView = (CircleProgressView) handle.getViewById(R.id.progress);

        CatDetailBean detailBean = mList.get(position);
        catNameTv.setText(detailBean.getCat_name());
        catSnTv.setText("SN:" + detailBean.getSn());
        initCatLogo(catdriveLogo, detailBean);
        changeState(operateLayout, successOrLoadingLayout, successOrLoadingInfoTv, operateTv, infoTv, successImg, progressView, detailBean);
        // The listener is set only when a click listener exists and reports the position captured
        // at bind time.
        if (mOnclickListener != null) {
            operateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    mOnclickListener.onClick(view, position);
                }
            });
        }
    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle handle, final int position, List<Object> payloads) {
        // The base class handles the payload first, then the row is rendered again from the
        // current bean so status and progress follow updates.
        super.Convert(holder, handle, position, payloads);

        LinearLayout operateLayout = (LinearLayout) handle.getViewById(R.id.operate_layout);
        LinearLayout successOrLoadingLayout = (LinearLayout) handle.getViewById(R.id.successorloading_layout);
        TextView successOrLoadingInfoTv = (TextView) handle.getViewById(R.id.successorloading_infotv);
        ImageView catdriveLogo = (ImageView) handle.getViewById(R.id.catdrive_logo);
        ImageView successImg = (ImageView) handle.getViewById(R.id.successimg);
        TextView catNameTv = (TextView) handle.getViewById(R.id.catname);
        TextView catSnTv = (TextView) handle.getViewById(R.id.catsn);
        TextView operateTv = (TextView) handle.getViewById(R.id.operatetv);
        TextView infoTv = (TextView) handle.getViewById(R.id.infotv);
        CircleProgressView progressView = (CircleProgressView) handle.getViewById(R.id.progress);

        CatDetailBean detailBean = mList.get(position);
        catNameTv.setText(detailBean.getCat_name());
        catSnTv.setText("SN:" + detailBean.getSn());
        initCatLogo(catdriveLogo, detailBean);
        changeState(operateLayout, successOrLoadingLayout, successOrLoadingInfoTv, operateTv, infoTv, successImg, progressView, detailBean);
    }

    private void changeState(LinearLayout operateLayout, LinearLayout successOrLoadingLayout,
                             TextView successOrLoadingInfoTv, TextView operateTv, TextView infoTv,
                             ImageView successImg, CircleProgressView progressView, CatDetailBean detailBean) {
        // There is no default case: any other state leaves the views as they were from the
        // holder's previous bind.
        switch (detailBean.getUpdatestate()) {
            // Failed update: retry button shown, with an info text color that differs from the
            // other states.
            case -2://更新失败
                operateTv.setText(R.string.retry);
                infoTv.setText(R.string.batchupdate_updatefailed);

                operateLayout.setVisibility(View.VISIBLE);
                successOrLoadingLayout.setVisibility(View.GONE);
                operateTv.setVisibility(View.VISIBLE);
                infoTv.setTextColor(Color.parseColor("#FC2929"));
                break;
            // Failed update check: retry button with the gray info text.
            case -1://检查更新失败
                operateTv.setText(R.string.retry);
                infoTv.setText(R.string.batchupdate_checkfailed);

                operateLayout.setVisibility(View.VISIBLE);
                successOrLoadingLayout.setVisibility(View.GONE);
                operateTv.setVisibility(View.VISIBLE);
                infoTv.setTextColor(Color.parseColor("#666666"));
                break;
            // The button offers an update, and the info line formats the value of getDiskId into
            // the current version text.
            case 10://当前版本
                operateTv.setText(R.string.batchupdate_update);
                infoTv.setText(mActivity.getString(R.string.batchupdate_currentversion, detailBean.getDiskId()));

                operateLayout.setVisibility(View.VISIBLE);
                successOrLoadingLayout.setVisibility(View.GONE);
                operateTv.setVisibility(View.VISIBLE);
                infoTv.setTextColor(Color.parseColor("#666666"));
                break;
            // Waiting to download: the info line stays, but the button is hidden so nothing can be
            // pressed.
            case 20://等待下载
                infoTv.setText(R.string.batchupdate_waitfordownload);

                operateLayout.setVisibility(View.VISIBLE);
                successOrLoadingLayout.setVisibility(View.GONE);
                operateTv.setVisibility(View.GONE);
                infoTv.setTextColor(Color.parseColor("#666666"));
                break;
            case 30://下载中
                // Example: progress 45 is formatted as "45%" into the text, and the ring shows 45
                // out of a maximum of 100.
                successOrLoadingInfoTv.setText(mActivity.getString(R.string.batchupdate_downloading, detailBean.getProgress() + "%"));
                progressView.setMaxProgress(100);
                progressView.setProgress(detailBean.getProgress());

                // The operate layout is swapped for the progress layout, with the ring shown and
                // the success image hidden.
                operateLayout.setVisibility(View.GONE);
                successOrLoadingLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                successImg.setVisibility(View.GONE);
                successOrLoadingInfoTv.setTextColor(Color.parseColor("#666666"));
                break;
            case 40://安装中
                // Installing: same layout as waiting, with the button hidden.
                infoTv.setText(R.string.installing);

                operateLayout.setVisibility(View.VISIBLE);
                successOrLoadingLayout.setVisibility(View.GONE);
                operateTv.setVisibility(View.GONE);
                infoTv.setTextColor(Color.parseColor("#666666"));
                break;
            // Both 50 and 51 render the same: the success image instead of the ring, plus the
            // current version text.
            case 50://更新成功
            case 51:
                successOrLoadingInfoTv.setText(mActivity.getString(R.string.batchupdate_currentversion, detailBean.getDiskId()));

                operateLayout.setVisibility(View.GONE);
                successOrLoadingLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                successImg.setVisibility(View.VISIBLE);
                successOrLoadingInfoTv.setTextColor(Color.parseColor("#666666"));
                break;
        }
    }

    private void initCatLogo(ImageView catdriveLogo, CatDetailBean catDetailBean) {
        // "Black" and "White" load bundled images; any other color loads getCat_photo, falling
        // back to the black image while loading or on error.
        if (TextUtils.equals(catDetailBean.getCat_color(), "Black")) {
            Glide.with(mActivity).load(Integer.valueOf(R.mipmap.catlist_color_black)).placeholder(R.mipmap.catlist_color_black)
                    .error(R.mipmap.catlist_color_black).into(catdriveLogo);
        } else if (TextUtils.equals(catDetailBean.getCat_color(), "White")) {
            Glide.with(mActivity).load(Integer.valueOf(R.mipmap.catlist_color_white)).placeholder(R.mipmap.catlist_color_white)
                    .error(R.mipmap.catlist_color_white).into(catdriveLogo);
        } else {
            Glide.with(mActivity).load(catDetailBean.getCat_photo()).placeholder(R.mipmap.catlist_color_black)
                    .error(R.mipmap.catlist_color_black).into(catdriveLogo);
        }
    }
}

/*
 * Binds one transfer task row: its name and icon, then either completion details or live progress,
 * a speed text and a pause or continue control chosen by task status. The holder finds its child
 * views once at construction. It also reports the delete button's width as the swipe action width
 * that the slide callback uses. The plain bind and the payload bind both run initItem, so a
 * partial update redraws the whole row.
 */
package com.jalterel.catdrive.baidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.view.widget.CircleProgressView;
import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.baidu.bean.BaiduTaskBean;
import com.jalterel.catdrive.baidu.util.BaiduIconLoadUtil;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.util.FormaterUtil;
import com.jalterel.catdrive.recyclerviewslide.SlideCallBack;

import java.util.List;

public class BaiduTaskListViewImpl extends AbsBaseViewItem<BaiduTaskBean, BaiduTaskListViewImpl.BaiduTransportViewHolder> {
    public class BaiduTransportViewHolder extends BaseViewHolder implements SlideCallBack {

        /**
         * Field initializers run after super(itemView) returns, so these lookups see the inflated
         * row. contentLayout is public because the slide callback translates it.
         */
        public RelativeLayout contentLayout = (RelativeLayout) getView(R.id.contentLayout);
        private RelativeLayout operateReal = (RelativeLayout) getView(R.id.operateReal);
        private CircleProgressView progressView = (CircleProgressView) getView(R.id.progress);
        private ImageView imageView = (ImageView) getView(R.id.face);
        private TextView nameTv = (TextView) getView(R.id.file_name);
        private TextView sizeTv = (TextView) getView(R.id.sizeTv);
        private TextView speedTv = (TextView) getView(R.id.speedTv);
        private TextView delTv = (TextView) getView(R.id.delTv);
        private ImageView arrowImg = (ImageView) getView(R.id.updown_arrow);
        private ImageView operate = (ImageView) getView(R.id.taskOperateImageView);
        private TextView operateTv = (TextView) getView(R.id.taskOperateTv);


        public BaiduTransportViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This returns 0 before the row is laid out or when the view is missing, and then a swipe
         * does not move the content at all.
         */
        @Override
        public float getActionWidth() {
            float width = 0;
            View actionLayout = getView(R.id.delTv);
            if (actionLayout != null) width = actionLayout.getWidth();
            return width;
        }
    }

    /**
     * This picks the arrow icon for unfinished tasks only: the download arrow when true, the
     * upload arrow otherwise.
     */
    private boolean isDownload = false;

    public void setDownload(boolean download) {
        isDownload = download;
    }

    private Activity mActivity;

    public BaiduTaskListViewImpl(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public BaiduTransportViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.baidutasklist_item_layout, parent, false);
        return new BaiduTransportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaiduTransportViewHolder holder, BaiduTaskBean item) {
        Log.e("百度", "onBindViewHolder");
        initItem(holder, item);
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, BaiduTaskBean item, @NonNull List<Object> payloads) {
        Log.e("百度", "onBindViewHolder payloads:" + holder);
        // Holders of any other type are left unchanged.
        if (holder instanceof BaiduTransportViewHolder) {
            initItem((BaiduTransportViewHolder) holder, item);
        }
    }

    private void initItem(@NonNull BaiduTransportViewHolder holder, BaiduTaskBean item) {
        // Listeners are attached again on every bind, so each holder handles clicks on the delete
        // button, the operate area and the content.
        holder.delTv.setOnClickListener(holder);
        holder.operateReal.setOnClickListener(holder);
        holder.contentLayout.setOnClickListener(holder);

        holder.nameTv.setText(item.getName());
        BaiduIconLoadUtil.loadSmallIcon(holder.imageView, item.getName());
        // The operate area is hidden by default and shown only for running or paused tasks, so a
        // recycled row never keeps an old control.
        holder.operateReal.setVisibility(View.INVISIBLE);

        int status = item.getStatus();
        // Finished tasks reuse sizeTv for the modification time and speedTv for the size, shown in
        // the default color.
        if (status == BaiduUtils.TASK_SUCCESS) {
            holder.arrowImg.setVisibility(View.GONE);
            holder.sizeTv.setText(FormaterUtil.getTime(item.getMtime()));
            holder.speedTv.setTextColor(Color.parseColor("#a1a1a1"));
            holder.speedTv.setText(FormaterUtil.forMatSize(item.getSize()));
        } else {
            holder.arrowImg.setVisibility(View.VISIBLE);
            holder.arrowImg.setImageResource(isDownload ? R.mipmap.baidu_download : R.mipmap.baidu_upload);
            holder.sizeTv.setText(FormaterUtil.forMatSize(item.getSize()));
            // Percent done as an int; for example, 512 of 2048 gives 25.
            holder.progressView.setProgress((int) (item.getCurrent_size() * 100.0f / item.getSize()));
            // Statuses other than the four checked below leave the speed empty and in the default
            // color.
            String speed = "";
            int color = Color.parseColor("#a1a1a1");
            if (status == BaiduUtils.TASK_ING) {
                holder.operateReal.setVisibility(View.VISIBLE);
                // Running tasks show the speed as a formatted size per second and offer pause.
                speed = FormaterUtil.forMatSize(item.getSpeed()) + "/s";
                holder.operate.setImageResource(R.mipmap.task_pause);
                holder.operateTv.setText(R.string.baidu_pause);
            } else if (status == BaiduUtils.TASK_PAUSE) {
                holder.operateReal.setVisibility(View.VISIBLE);
                // Paused tasks show the suspended text and offer continue. Waiting and failed
                // tasks show only a status text, with failed in a different color.
                speed = mActivity.getString(R.string.Suspended);
                holder.operate.setImageResource(R.mipmap.task_continue);
                holder.operateTv.setText(R.string.baidu_continue);
            } else if (status == BaiduUtils.TASK_WAITING) {
                speed = mActivity.getString(R.string.waiting);
            } else if (status == BaiduUtils.TASK_FAILED) {
                speed = mActivity.getString(R.string.failed);
                color = Color.parseColor("#fa544f");
            }
            holder.speedTv.setTextColor(color);
            holder.speedTv.setText(speed);
        }

    }

}

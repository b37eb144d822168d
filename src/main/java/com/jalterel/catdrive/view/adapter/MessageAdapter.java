/*
 * Binds message results into one row layout showing the title, the creation time formatted by
 * FileUtil.getFileTime and a picture loaded by GlideUtils into an oval image view. A tap on a row
 * is passed to the base adapter's click listener with the row position.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.MessageBean;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.widget.OvalImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MessageAdapter extends BaseAdapter<MessageBean.DataBean.ResultBean> {
    public MessageAdapter(Activity activity, List<MessageBean.DataBean.ResultBean> datas) {
        super(activity, datas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.message_layout;
    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle handle, final int position) {
        MessageBean.DataBean.ResultBean bean = mList.get(position);
        // setTextViewText returns an object that takes the next call, so title and time are set in
        // one chain.
        handle.setTextViewText(R.id.title,bean.getTitle()).setTextViewText(R.id.time, FileUtil.getFileTime(bean.getCreateTime()));
        OvalImageView message_logo = handle.getViewById(R.id.message_logo);
        GlideUtils.getInstance().loadMessagePic(mActivity,bean.getPiclink(),message_logo);
        // The listener is called without a null check, so it must be set before rows are tapped;
        // the position passed is the one captured when the row was bound.
        handle.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                mOnclickListener.onClick(v,position);
            }
        });
    }
}

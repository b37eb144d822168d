/*
 * Shows one timeline row whose only content is a date built from a BeanFile's cttime value.
 * onCreateViewHolder saves the Context it receives, and onBindViewHolder uses that saved Context
 * for DateUtil formatting, so this instance must create a holder before it can bind one.
 */
package com.jalterel.catdrive.view.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.DateUtil;

public class TimeItemImpl extends AbsBaseViewItem<BeanFile, TimeItemImpl.TimeLineViewHolder> {

    /**
     * Assigned in onCreateViewHolder and null until then; binding reads it.
     */
    private Context context;

    @Override
    public TimeLineViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_line, parent, false);
        TimeLineViewHolder timeLineViewHolder = new TimeLineViewHolder(view);
        return timeLineViewHolder;
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, BeanFile bean) {
        // The date text comes from DateUtil.getyyyyMMMdd_CH_EN, given the saved context and the
        // bean's cttime.
        holder.mTime.setText(DateUtil.getyyyyMMMdd_CH_EN(context, bean.getCttime()));
    }

    class TimeLineViewHolder extends BaseViewHolder{

        TextView mTime;

        private TimeLineViewHolder(View view) {
            super(view);
            mTime = view.findViewById(R.id.time);
        }
    }
}

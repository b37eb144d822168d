/*
 * Binds a BeanFile as a date header row in the photo wall. The file's cttime timestamp is
 * formatted into a date string, a checkbox mirrors the item's checked flag and appears only in
 * edit mode, and the whole row sends clicks to its holder.
 */
package com.jalterel.catdrive.view.adapter.impl.photowall;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.DateUtil;

public class PhotoTimeImpl extends AbsBaseViewItem<BeanFile, PhotoTimeImpl.TimeViewHolder> {


    private boolean isEdit;
    private Activity mActivity;

    public PhotoTimeImpl(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(Context context, ViewGroup parent) {


        return new TimeViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_time_text,parent,false));
    }

    public void setEdit(boolean edit) {
        // Read only in onBindViewHolder, so visible headers change only after a rebind.
        isEdit = edit;
    }


    @Override
    public void onBindViewHolder(TimeViewHolder holder, BeanFile item) {

        long tiemstamp = item.getCttime();
        String timeStr = DateUtil.getyyyyMMMdd_CH_EN(mActivity, tiemstamp);
        holder.mTimeText.setText(timeStr);

        holder.checkbox.setVisibility(isEdit?View.VISIBLE:View.GONE);
        // The checked state is applied even while the box is hidden, so it is already correct when
        // edit mode reveals it after a rebind.
        holder.checkbox.setChecked(item.isChecked());
        // Clicks are taken on the whole row, not on an inner view, and no long-click listener is
        // set here.
        holder.itemView.setOnClickListener(holder);
    }

     public class TimeViewHolder extends BaseViewHolder{
         private TextView mTimeText;
         private CheckBox checkbox;
         public TimeViewHolder(View view) {
             super(view);
             mTimeText = (TextView) itemView.findViewById(R.id.time_text);
             checkbox = itemView.findViewById(R.id.waterfall_checkbox);
         }
     }
}

/*
 * Binds one row of the user's shared links: view count, share time, a title built from the first
 * file name, and a validity line with a matching link icon. When more than one file is shared, the
 * title is wrapped in the myshare_title format. Validity comes from the share's state and from its
 * end date measured against the current clock. The row then shows invalid, permanent, or the
 * remaining days, hours or minutes.
 */
package com.jalterel.catdrive.view.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.MyShareBean;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.utils.FileUtil;

public class MyShareItemImpl extends AbsBaseViewItem<MyShareBean.DataBean.UserShareBean, MyShareItemImpl.MySharViewHolder> {
    /**
     * Set in onCreateViewHolder and used during binding to format strings, so creation must come
     * before binding.
     */
    private Context context;

    @Override
    public MySharViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myshare_layout, parent, false);
        return new MySharViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MySharViewHolder holder, MyShareBean.DataBean.UserShareBean userShareBean) {

        holder.seeCountTv.setText(context.getString(R.string.seecount, userShareBean.getBrowseNum()));
        holder.titleTv.setText(userShareBean.getTitle());

        long sharetime = userShareBean.getShareTime();
        holder.sharetimeTV.setText(FileUtil.getFileTime(sharetime));

        String firstFileName = userShareBean.getFirstFileName();

        String showFileName = firstFileName;
        // A single file shows its name unchanged; two or more wrap the first name in the
        // myshare_title format.
        if (userShareBean.getShareNum() > 1) {
            showFileName = context.getString(R.string.myshare_title, firstFileName);
        }
        holder.titleTv.setText(showFileName);

        // End date, compared below with the current time in milliseconds.
        long size = userShareBean.getEndDate();

        // A state of -1 marks the link invalid whatever its end date.
        if (userShareBean.getState() == -1) {
            holder.validite_timetv.setText(R.string.type_invalide);
            holder.img.setImageResource(R.mipmap.url_invalide);
        } else {
            holder.img.setImageResource(R.mipmap.url);

            long leftTime = size - System.currentTimeMillis();
            // An end date of zero or less means no expiry; this check runs before leftTime is
            // tested, so a zero end date is not treated as expired.
            if (size <= 0) {
                holder.validite_timetv.setText(R.string.type_forever);
            } else if (leftTime <= 0) {
                holder.validite_timetv.setText(R.string.type_invalide);
                holder.img.setImageResource(R.mipmap.ico_invalid_links);
            } else {
                // Remaining time is shown in the largest whole unit: e.g. 90,000,000 ms is 1 day,
                // while 5,400,000 ms is 0 days and so falls through to 1 hour. The day divisor,
                // 86,400,000, fits in an int.
                int days = (int) (leftTime / (1000 * 60 * 60 * 24));
                if (days > 0) {
                    String typeDaysValide = context.getString(R.string.type_days_valide, days);
                    holder.validite_timetv.setText(typeDaysValide);
                } else {
                    int hours = (int) (leftTime / (1000 * 60 * 60));
                    if (hours > 0) {
                        String typeHoursValide = context.getString(R.string.type_hours_valide, hours);
                        holder.validite_timetv.setText(typeHoursValide);
                    } else {
                        int minutes = (int) (leftTime / (1000 * 60));
                        // Less than a minute left still shows 1 minute; e.g. 30,000 ms gives 0,
                        // which is raised to 1, so a live link never shows zero.
                        if (minutes < 1) {
                            minutes = 1;
                        }
                        String typeMinutesValide = context.getString(R.string.type_minutes_valide, minutes);
                        holder.validite_timetv.setText(typeMinutesValide);
                    }
                }
            }
        }
    }


    class MySharViewHolder extends BaseViewHolder {
        TextView titleTv, sharetimeTV, seeCountTv, validite_timetv;
        ImageView img;

        public MySharViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title);
            sharetimeTV = itemView.findViewById(R.id.share_time);
            seeCountTv = itemView.findViewById(R.id.see_count);
            validite_timetv = itemView.findViewById(R.id.validite_timetv);
            img = itemView.findViewById(R.id.img);
        }
    }
}

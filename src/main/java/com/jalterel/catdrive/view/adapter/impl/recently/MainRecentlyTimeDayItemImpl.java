/*
 * Renders a day heading row for a RecentlyBean: a divider line plus the item's creation time
 * formatted by DateUtil.showRecentlyTimeMMdd. Binding toggles the line's top margin from the
 * bean's isShowTime flag, and uses the Context saved in onCreateViewHolder for both the margin
 * conversion and the date formatting.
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
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.UiUtlis;

public class MainRecentlyTimeDayItemImpl extends AbsBaseViewItem<RecentlyBean, MainRecentlyTimeDayItemImpl.MainRecentlyRecentlyViewHolder> {

    private Context context;

    @Override
    public MainRecentlyRecentlyViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        this.context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mail_recently_time_day, parent, false);
        return new MainRecentlyRecentlyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainRecentlyRecentlyViewHolder holder, RecentlyBean data) {

        // The cast requires the line's parent in the inflated layout to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.mLine.getLayoutParams();
        int margin = UiUtlis.dip2px(context,10);
        // Both branches set all four margins because recycled holders keep whatever margins the
        // previous bind left; a 10 dp top margin is applied only when isShowTime is false.
        if (!data.isShowTime()) {
            lp.setMargins(0, margin, 0, 0);
        } else {
            lp.setMargins(0,0,0,0);
        }
        holder.mLine.setLayoutParams(lp);
        holder.mLine.setVisibility(View.VISIBLE);
        holder.mTime.setText(DateUtil.showRecentlyTimeMMdd(context,data.getCreateTime()));
    }

    class MainRecentlyRecentlyViewHolder extends BaseViewHolder {

        TextView mTime;

        View mLine;

        public MainRecentlyRecentlyViewHolder(View itemView) {
            super(itemView);

            mTime = itemView.findViewById(R.id.time);
            mLine = itemView.findViewById(R.id.line);
        }
    }
}

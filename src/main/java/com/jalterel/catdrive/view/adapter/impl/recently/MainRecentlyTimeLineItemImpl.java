/*
 * Renders a timeline connector row for a RecentlyBean: its time text is always hidden and its
 * divider line always shown. The bean's isShowTime flag decides whether the line gets a 12 dp top
 * margin, and isNeedMarginBottom decides whether the trailing spacer view is visible. The Context
 * saved in onCreateViewHolder is used for the dp conversion.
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
import com.jalterel.catdrive.utils.UiUtlis;

public class MainRecentlyTimeLineItemImpl extends AbsBaseViewItem<RecentlyBean, MainRecentlyTimeLineItemImpl.MainRecentlyRecentlyViewHolder> {

    private Context context;

    @Override
    public MainRecentlyRecentlyViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        this.context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mail_recently_time_line, parent, false);
        return new MainRecentlyRecentlyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainRecentlyRecentlyViewHolder holder, RecentlyBean data) {

        // Visibility is set on every bind, so a recycled holder cannot carry over a different
        // state.
        holder.mTime.setVisibility(View.GONE);
        holder.mLine.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.mLine.getLayoutParams();

        // The reverse of the day heading row: here the top margin is added when isShowTime is
        // true, and both branches reset all four sides.
        if (data.isShowTime()) {
            lp.setMargins(0, UiUtlis.dip2px(context,12), 0, 0);
        } else {
            lp.setMargins(0,0,0,0);
        }
        holder.mLine.setLayoutParams(lp);
        holder.mMarginView.setVisibility(data.isNeedMarginBottom()?View.VISIBLE:View.GONE);
    }

    class MainRecentlyRecentlyViewHolder extends BaseViewHolder {

        TextView mTime;
        View mMarginView;
        View mLine;

        public MainRecentlyRecentlyViewHolder(View itemView) {
            super(itemView);

            mTime = itemView.findViewById(R.id.time);
            mMarginView = itemView.findViewById(R.id.margin);
            mLine = itemView.findViewById(R.id.line);
        }
    }
}

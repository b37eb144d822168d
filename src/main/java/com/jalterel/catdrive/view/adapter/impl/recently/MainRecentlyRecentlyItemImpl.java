/*
 * Renders a section header row: inflates its layout and, on every bind, sets the text view to the
 * R.string.nearly resource. The bound data item is ignored, so any object, including null, binds
 * the same way.
 */
package com.jalterel.catdrive.view.adapter.impl.recently;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;

public class MainRecentlyRecentlyItemImpl extends AbsBaseViewItem<Object, MainRecentlyRecentlyItemImpl.MainRecentlyRecentlyViewHolder> {

    @Override
    public MainRecentlyRecentlyViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mail_recently_recently, parent, false);
        return new MainRecentlyRecentlyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainRecentlyRecentlyViewHolder holder, Object data) {

        // Set on each bind rather than in the holder, so a recycled view always ends up with this
        // text.
        holder.mText.setText(R.string.nearly);
    }

    class MainRecentlyRecentlyViewHolder extends BaseViewHolder {

        TextView mText;

        public MainRecentlyRecentlyViewHolder(View itemView) {
            super(itemView);

            mText = itemView.findViewById(R.id.text);

        }
    }
}

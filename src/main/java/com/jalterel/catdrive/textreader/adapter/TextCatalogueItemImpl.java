/*
 * Adapter item that inflates a catalogue row and binds a TxtChapter to it: the row shows the
 * chapter's title, coloured by its selected flag. onCreateViewHolder builds a holder that looks up
 * the title view once, and onBindViewHolder fills that view for each chapter it is given.
 */
package com.jalterel.catdrive.textreader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.textreader.R;
import com.jalterel.catdrive.textreader.page.TxtChapter;

/**
 * Catalogue row: the chapter title, highlighted for the chapter being read.
 */
public class TextCatalogueItemImpl extends AbsBaseViewItem<TxtChapter, TextCatalogueItemImpl.MyViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Inflated against the parent but not attached to it, because the list adds the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_catalogue, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, TxtChapter chapter) {
        holder.mTitleTV.setText(chapter.getTitle());
        // Both branches set a colour, so a recycled row never keeps an earlier highlight.
        if (chapter.isSelect()) {
            holder.mTitleTV.setTextColor(holder.itemView.getResources().getColor(R.color.blue_light));
        } else {
            holder.mTitleTV.setTextColor(holder.itemView.getResources().getColor(R.color.textreadtextcolor));
        }
    }

    class MyViewHolder extends BaseViewHolder {
        TextView mTitleTV;

        protected MyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so every later bind reuses the same view.
            mTitleTV = (TextView) itemView.findViewById(R.id.mTextCatalogueTitleTV);
        }
    }
}

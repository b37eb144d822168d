/*
 * Shows a list of strings with one TextView per row, reusing convertView when the list hands one
 * back. A null list is reported as having no rows.
 */
package com.jalterel.catdrive.utils.read.txt;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterel.catdrive.R;

import java.util.List;

/**
 * 电子书文本列表，每项一行
 */
public class TxtAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public TxtAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives 0, so the list view asks for no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			textView = new TextView(context);
			// The colour is set only when a view is created. Reused views keep it, and only their
			// text changes per row.
			textView.setTextColor(ContextCompat.getColor(context, R.color.textreadtextcolor));
		} else {
			textView = (TextView) convertView;
		}
		textView.setText(list.get(position));
		return textView;
	}
}

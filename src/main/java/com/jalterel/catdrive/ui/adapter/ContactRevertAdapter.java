/*
 * Binds a list of contacts to rows that show an initial-letter header, the name and the first
 * phone number. Each row's letter is the first character of an English name, or otherwise the
 * surname letter from PinyinUtils. The header shows only when that letter differs from the
 * previous row's letter, so the list must already be grouped by letter. The invite view is hidden
 * on every row.
 */
package com.jalterel.catdrive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.contact.ContactsInfo;
import com.jalterel.catdrive.utils.PinyinUtils;

import java.util.List;

public class ContactRevertAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Kept by reference, not copied, so changes the caller makes appear after
	 * notifyDataSetChanged.
	 */
	private List<ContactsInfo> list;

	public ContactRevertAdapter(Context context,List<ContactsInfo> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contextView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row view is inflated only when no recycled view is passed in. The holder stored in the
		// tag saves repeating the lookups when a view is reused.
		if (contextView == null) {
			viewHolder = new ViewHolder();
			contextView = inflater.inflate(
					R.layout.item_contact_list, null);
			viewHolder.tv_word = (TextView) contextView
					.findViewById(R.id.tv_word);
			viewHolder.tv_name = (TextView) contextView
					.findViewById(R.id.tv_name);
			viewHolder.tv_invite = (TextView) contextView
					.findViewById(R.id.item_invite);
			viewHolder.tv_num = (TextView) contextView
					.findViewById(R.id.item_num);
			contextView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contextView.getTag();
		}
		String name = list.get(position).getName();
		String firstWord;
		if(PinyinUtils.isEnglish(name)){
			firstWord=name.substring(0,1);
		}else{
			firstWord=PinyinUtils.getSurnameFirstLetter(name);
		}
		viewHolder.tv_word.setText(firstWord.toUpperCase());
		viewHolder.tv_name.setText(list.get(position).getName());
		if (position == 0) {
			viewHolder.tv_word.setVisibility(View.VISIBLE);
		} else {
			String lastName=list.get(position-1).getName();
			String lastFirstWord;
			if(PinyinUtils.isEnglish(lastName)){
				lastFirstWord=lastName.substring(0,1);
			}else{
				lastFirstWord=PinyinUtils.getSurnameFirstLetter(lastName);
			}
			// The comparison ignores case. A previous "Andy" and a current "alice" both give a, so
			// the header is hidden; after "Bob" it would show.
			if (firstWord.equalsIgnoreCase(lastFirstWord)) {
				viewHolder.tv_word.setVisibility(View.GONE);
			} else {
				viewHolder.tv_word.setVisibility(View.VISIBLE);
			}
		}
		String mobileArray = list.get(position).getMobileArray();
		// Cleared first because a recycled view may still show the previous contact's number.
		viewHolder.tv_num.setText("");
		if (!TextUtils.isEmpty(mobileArray)) {
			String mobileNo = "";
			// The number is the text after the colon in the first comma-separated entry, e.g.
			// "home:123,work:456" gives "123".
			if(mobileArray.contains(",")){
				String[] mobileArrays = mobileArray.split(",");
				mobileNo = mobileArrays[0].split(":")[1];
			}else{
				mobileNo=mobileArray.split(":")[1];
			}
			// When no number is found the number view is left empty.
			if (!TextUtils.isEmpty(mobileNo)) {
				viewHolder.tv_num.setText(mobileNo);
			}
		}
		TextView inviteButton = (TextView) contextView
				.findViewById(R.id.item_invite);
		// Hidden on every bind, whatever the contact.
		inviteButton.setVisibility(View.GONE);
		return contextView;
	}

	private class ViewHolder {
		private TextView tv_word;
		private TextView tv_name;
		private TextView tv_invite;
		private TextView tv_num;
	}

}

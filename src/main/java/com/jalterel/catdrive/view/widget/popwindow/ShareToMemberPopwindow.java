/*
 * Shows a popup directly beneath an anchor view that does not take touches. The content is
 * measured once at construction, and show places the window by the anchor's screen coordinates.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalterel.catdrive.R;

public class ShareToMemberPopwindow extends PopupWindow {

	private Context mContext;

	public ShareToMemberPopwindow(Context context) {
		this(LayoutInflater.from(context).inflate(R.layout.sharetomemberslayout, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.mContext = context;
	}

	public ShareToMemberPopwindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
		// UNSPECIFIED specs let the content view measure at its natural size before it is ever
		// shown.
		contentView.measure(View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		// With touch disabled the popup's contents ignore touches, and outside touches do not
		// close it.
		this.setTouchable(false);
		this.setOutsideTouchable(false);
		this.setBackgroundDrawable(new BitmapDrawable());
	}


	public void show(View anchorView) {
		final int[] xy = new int[2];
		anchorView.getLocationOnScreen(xy);
		final int x = xy[0];
		final int y = xy[1];

		final int width = anchorView.getWidth();
		final int height = anchorView.getHeight();
		// NO_GRAVITY makes x and y absolute screen coordinates; an anchor at (40, 200) with height
		// 48 puts the popup's top-left at (40, 248).
		this.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y + height);
	}
}

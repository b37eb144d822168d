/*
 * Provides a screen-wide bottom menu for the task list with clear-all, retry-failed, clear-failed
 * and cancel actions. The constructor inflates the layout and routes every item click, plus clicks
 * on the root layout, to onClick. onClick closes the window and then forwards the action to the
 * OnItemClick set by setOnItemClick, if any. The two colour setters grey out actions and make them
 * unclickable before or while the menu shows.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalterel.catdrive.R;

public class TaskPopwindow extends PopupWindow implements View.OnClickListener {

	/**
	 * Callbacks are made after the window has already been dismissed.
	 */
	public interface OnItemClick {
		public void onClearAllProcessingClick(View v);

		public void onRetryFailedClick(View v);

		public void onClearFailedClick(View v);

	}

	private Context mContext;
	private LinearLayout rootLayout;
	private TextView clearAllTV;
	private TextView retryFailedTV;
	private TextView clearFailedTV;
	private TextView cancelTV;
	private OnItemClick mOnItemClick;

	public TaskPopwindow(Context context) {
		super(context);
		mContext = context;
		setContentView(LayoutInflater.from(mContext).inflate(R.layout.task_popwindow, null));
		clearAllTV = (TextView) getContentView().findViewById(R.id.clearalltasks);
		retryFailedTV = (TextView) getContentView().findViewById(R.id.retryfailed);
		clearFailedTV = (TextView) getContentView().findViewById(R.id.clearfailed);
		cancelTV = (TextView) getContentView().findViewById(R.id.cancel);
		// The root layout is clickable too, so taps on its empty area close the menu like cancel.
		rootLayout=(LinearLayout) getContentView().findViewById(R.id.rootlayout_);
		clearAllTV.setOnClickListener(this);
		retryFailedTV.setOnClickListener(this);
		clearFailedTV.setOnClickListener(this);
		cancelTV.setOnClickListener(this);
		rootLayout.setOnClickListener(this);
		setOutsideTouchable(true);
		setTouchable(true);
		setBackgroundDrawable(null);
		// Width is the full display width in pixels, taken once at construction.
		setWidth(mContext.getResources().getDisplayMetrics().widthPixels);
	}

	public void Show() {
		// Zero offsets with BOTTOM gravity put the menu flush against the bottom edge.
		showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.clearalltasks:
				// Dismissing before the callback means the listener sees the menu closed, even if
				// it opens another dialog.
				dismiss();
				if (mOnItemClick != null) {
					mOnItemClick.onClearAllProcessingClick(view);
				}

				break;
			case R.id.retryfailed:
				dismiss();
				if (mOnItemClick != null) {
					mOnItemClick.onRetryFailedClick(view);
				}

				break;
			case R.id.clearfailed:
				dismiss();
				if (mOnItemClick != null) {
					mOnItemClick.onClearFailedClick(view);
				}

				break;
			case R.id.cancel:
				dismiss();
				break;
			case R.id.rootlayout_:
				dismiss();
				break;
			default:
				break;
		}
	}


	/**
	 * isGray is unboxed, so it must not be null. Retry and clear-failed are toggled together: true
	 * gives both text_gray and no clicks, false gives text_blue and restores clicks.
	 */
	public void setFailedTextColorGray(Boolean isGray) {
		int textcolor =0;
		if(isGray){
			textcolor= ContextCompat.getColor(mContext, R.color.text_gray);
			clearFailedTV.setClickable(false);
			retryFailedTV.setClickable(false);
		}else {
			textcolor= ContextCompat.getColor(mContext, R.color.text_blue);
			clearFailedTV.setClickable(true);
			retryFailedTV.setClickable(true);
		}
		clearFailedTV.setTextColor(textcolor);
		retryFailedTV.setTextColor(textcolor);
	}

	/**
	 * Same rule as setFailedTextColorGray but only for clear-all.
	 */
	public void setClearAllTextColorGray(Boolean isGray) {
		int textcolor =0;
		if(isGray){
			textcolor= ContextCompat.getColor(mContext, R.color.text_gray);
			clearAllTV.setClickable(false);
		}else {
			textcolor= ContextCompat.getColor(mContext, R.color.text_blue);
			clearAllTV.setClickable(true);
		}
		clearAllTV.setTextColor(textcolor);
	}

	@Override
	public void dismiss() {
		// Skips super.dismiss when not showing, so onClick and outside callers can call it twice
		// and the second call does nothing.
		if (isShowing()) {
			super.dismiss();
		}
	}

	public void setOnItemClick(OnItemClick onItemClick) {
		mOnItemClick = onItemClick;
	}

}

/*
 * Two-button confirm dialog built on CustomeDialog; the caller sets the title, content and button
 * texts. Both buttons call mDialogClick without a null check, so a callback must be set with
 * setOnDialogClick or setDdialogClick before either is tapped. Cancel dismisses first and then
 * calls oncancel; confirm calls onSure first and then dismisses.
 */
package com.jalterel.catdrive.customdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jalterel.catdrive.util.CustomeDialog;

public class SureDialog extends CustomeDialog {

	private TextView titleTv, contentTv, cancelTv, sureTv;
	/**
	 * Callback for both buttons; both setters below assign this same field.
	 */
	OnDialogClick mDialogClick;
	public SureDialog(Context context) {
		this(context, R.style.dialog);
	}

	public SureDialog(Context context, int theme) {
		super(context, theme);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint_two, null);
		setContentView(view);
		
		setWidandHeight();
		
		titleTv = (TextView) view.findViewById(R.id.title);
		contentTv = (TextView) view.findViewById(R.id.content);
		cancelTv = (TextView) view.findViewById(R.id.tv_cancle);
		sureTv = (TextView) view.findViewById(R.id.tv_confirm);
		cancelTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				SureDialog.this.dismiss();
				// Called after dismiss, so the listener runs with the dialog already closing.
				mDialogClick.oncancel();
			}
		});

		sureTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				// The content passed to onSure is always the fixed string "del", whatever the
				// dialog shows.
				mDialogClick.onSure("del");
				SureDialog.this.dismiss();
			}
		});

	}

	/**
	 * Hiding the cancel button with GONE also removes the space it took in the layout.
	 */
	public void setIsNeedCancelBtn(boolean isNeed){
		cancelTv.setVisibility(isNeed? View.VISIBLE : View.GONE);
	}

	public void setTitleText(int resid) {
		titleTv.setText(resid);
	}
	
	public void setTitleText(String text) {
		titleTv.setText(text);
	}

	public void setContentText(int resid) {
		contentTv.setVisibility(View.VISIBLE);
		contentTv.setText(resid);
	}
	
	public void setContentText(String text) {
		contentTv.setVisibility(View.VISIBLE);
		contentTv.setText(text);
	}

	/**
	 * Formats the string resource with text as its argument and makes the content view visible.
	 */
	public void setContentTitle(int resid,String text){
		contentTv.setVisibility(View.VISIBLE);
		String str = getContext().getString(resid,text);
		contentTv.setText(str);
	}
	
	public void setSureText(int resid) {
		sureTv.setText(resid);
	}

	public void setSureTextColor(int color){
		sureTv.setTextColor(color);
	}

	/**
	 * Same effect as setOnDialogClick.
	 */
	public void setDdialogClick(OnDialogClick clickCallback){
		mDialogClick = clickCallback;
	}

	public void setOnDialogClick(OnDialogClick clickCallback){
		mDialogClick = clickCallback;
	}
}

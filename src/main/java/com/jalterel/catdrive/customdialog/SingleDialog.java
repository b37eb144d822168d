/*
 * One-button message dialog built on CustomeDialog. Callers set the title, content and button text
 * after construction. The confirm button only dismisses the dialog and reports nothing to the
 * caller.
 */
package com.jalterel.catdrive.customdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jalterel.catdrive.util.CustomeDialog;

public class SingleDialog extends CustomeDialog {

	private TextView titleTv, contentTv, sureTv;

	public SingleDialog(Context context) {
		this(context, R.style.dialog);
	}

	/**
	 * The content view is set before setWidandHeight and before the lookups below, so the views
	 * exist when they are read.
	 */
	public SingleDialog(Context context, int theme) {
		super(context, theme);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_single, null);
		setContentView(view);

		setWidandHeight();

		titleTv = (TextView) view.findViewById(R.id.title);
		contentTv = (TextView) view.findViewById(R.id.content);
		sureTv = (TextView) view.findViewById(R.id.tv_confirm);
		sureTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				SingleDialog.this.dismiss();
			}
		});

	}

	public void setTitleText(int resid) {
		titleTv.setText(resid);
	}
	
	public void setTitleText(String text) {
		titleTv.setText(text);
	}

	/**
	 * Each content setter also makes the content view visible, whatever visibility the layout
	 * gives it.
	 */
	public void setContentText(int resid) {
		contentTv.setVisibility(View.VISIBLE);
		contentTv.setText(resid);
	}
	
	public void setContentText(String text) {
		contentTv.setVisibility(View.VISIBLE);
		contentTv.setText(text);
	}
	
	/**
	 * Formats the string resource with text as its argument before showing it.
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
}

/*
 * Shows a bottom sheet for picking what to upload and starts the matching picker activity for the
 * chosen row. The Activity constructor inflates the layout and passes it to the four-argument
 * constructor, where initView looks up the rows and makes this window their click listener. show
 * dims the host activity's window to 0.5 alpha, and the dismiss listener restores it to 1, so
 * every way of closing undoes the dimming.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.view.activity.SelectFileActivity;
import com.jalterel.catdrive.view.activity.SelectMusicActivity;
import com.jalterel.catdrive.view.activity.SelectPicAndVideoActivity;

public class SelectFilePopWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * Assigned only by the Activity constructor, after initView has already run; show and the
	 * dismiss listener read it, so they need that constructor to have been used.
	 */
	private Activity activity;
	private LinearLayout lin_photo;
	private LinearLayout lin_music;
	private LinearLayout lin_video;
	private LinearLayout lin_file;
	private TextView cancelTv;

	public SelectFilePopWindow(Activity context) {
		this(LayoutInflater.from(context).inflate(R.layout.selectfile_layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		this.activity = context;
	}

	public SelectFilePopWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
		initView();
	}
	private void initView() {
		lin_photo = (LinearLayout) getContentView().findViewById(R.id.lin_photo);
		lin_music = (LinearLayout) getContentView().findViewById(R.id.lin_music);
		lin_video = (LinearLayout) getContentView().findViewById(R.id.lin_video);
		lin_file = (LinearLayout) getContentView().findViewById(R.id.lin_file);
		cancelTv = (TextView) getContentView().findViewById(R.id.cancel);
		lin_photo.setOnClickListener(this);
		lin_video.setOnClickListener(this);
		lin_music.setOnClickListener(this);
		lin_file.setOnClickListener(this);
		cancelTv.setOnClickListener(this);
		// 设置PopupWindow可触摸
		this.setTouchable(true);
		// 设置非PopupWindow区域可触摸
		this.setOutsideTouchable(true);
		// 设置PopupWindown可获得焦点
		this.setFocusable(true);
		// 设置popwindow背景，使点击外部区域，可关闭popwindow
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setAnimationStyle(R.style.pop_bottom_style);

		// Pairs with show: show sets alpha 0.5, and any dismiss (row click, outside tap, back key)
		// sets it back to 1.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

	}

	/**
	 * 设置添加屏幕的背景透明度
	 *
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Alpha applies to the whole activity window, so it dims everything behind the popup at
		// once.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		activity.getWindow().setAttributes(lp);
	}
	
	public void show() {
		// Anchored to its own content view at bottom and horizontally centred, with zero offsets,
		// so the sheet sits flush with the screen bottom.
		showAtLocation(getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		backgroundAlpha(0.5f);

	}

	@Override
	public void onClick(View v) {
		// The cancel text and lin_video have no case, so they reach default and only close the
		// window.
		switch (v.getId()) {
			case R.id.lin_photo:
				Intent intent=new Intent(activity, SelectPicAndVideoActivity.class);
				// Only the photo row passes the upload directory and a source tag; the music and
				// file pickers get a bare intent.
				intent.putExtra("uploadpath", FileManager.UPLOAD_TODIR);
				intent.putExtra("source","upload_directory");
				activity.startActivity(intent);
				break;
			case R.id.lin_music:
				activity.startActivity(new Intent(activity, SelectMusicActivity.class));
				break;
			case R.id.lin_file:
				activity.startActivity(new Intent(activity, SelectFileActivity.class));
				break;
			default:
				break;
		}
		// Runs after startActivity for every click, so the sheet always closes whichever row was
		// tapped.
		dismiss();

	}
}

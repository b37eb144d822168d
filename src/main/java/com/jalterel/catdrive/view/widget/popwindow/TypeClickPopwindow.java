/*
 * Shows a drop-down type menu with four radio buttons (photos, videos, music, files) and reports
 * which one was tapped. A type code selects the checked button: 1 photos, 2 videos, 3 music, 4
 * files; any other code leaves the checks unchanged. The Context constructor sizes the window to
 * 80% of screen width, and show offsets it by 10%. onClick dismisses first, then forwards the tap
 * to OnItemClicklistener unless FileUtil.isDoubleClick() reports a repeat.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.FileUtil;

public class TypeClickPopwindow extends PopupWindow implements View.OnClickListener {
	public interface OnItemClicklistener {
		public void onItemPhotoClick(View v);

		public void onItemFileClick(View v);

		public void onItemMusicClick(View v);

		public void onItemVideoClick(View v);
	}

	private Context mContext;
	/**
	 * Stored by setTitle_type; starts at 1, the photos code.
	 */
	private int title_type=1;
	private RadioButton photoBtn;
	private RadioButton filesBtn;
	private RadioButton musicBtn;
	private RadioButton videoBtn;

	/**
	 * Needs the buttons from initView, so it works only after construction. Each code clears the
	 * other three buttons by hand, keeping exactly one checked for codes 1 to 4.
	 */
	public void setTitle_type(int title_type) {
		this.title_type = title_type;
		switch (title_type){
			case 1:
				photoBtn.setChecked(true);
				filesBtn.setChecked(false);
				musicBtn.setChecked(false);
				videoBtn.setChecked(false);
				break;
			case 2:
				photoBtn.setChecked(false);
				filesBtn.setChecked(false);
				musicBtn.setChecked(false);
				videoBtn.setChecked(true);
				break;
			case 3:
				photoBtn.setChecked(false);
				filesBtn.setChecked(false);
				musicBtn.setChecked(true);
				videoBtn.setChecked(false);
				break;
			case 4:
				photoBtn.setChecked(false);
				filesBtn.setChecked(true);
				musicBtn.setChecked(false);
				videoBtn.setChecked(false);
				break;
		}

	}

	private OnItemClicklistener mOnItemClicklistener;


	public TypeClickPopwindow(Context context) {
		// Width is 80% of the display; with a 1080 px screen that is 864 px.
		this(LayoutInflater.from(context).inflate(R.layout.type_click_pop, null), (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Set after initView runs; show reads it, so the show methods need this constructor.
		this.mContext = context;
	}

	public TypeClickPopwindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
		initView();
	}


	private void initView() {
		photoBtn = (RadioButton) getContentView().findViewById(R.id.my_photos);
		filesBtn = (RadioButton) getContentView().findViewById(R.id.my_files);
		musicBtn = (RadioButton) getContentView().findViewById(R.id.my_musics);
		videoBtn = (RadioButton) getContentView().findViewById(R.id.my_videos);
		photoBtn.setOnClickListener(this);
		filesBtn.setOnClickListener(this);
		musicBtn.setOnClickListener(this);
		videoBtn.setOnClickListener(this);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(null);
	}


	public void show(View anchorView) {
		// 10% offset from the anchor's left edge: on a 1080 px screen xOff is 108, so an anchor
		// starting at x 0 leaves 108 px on each side of the 864 px window.
		int xOff = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.1);
		int yOff = 0;
		showAsDropDown(anchorView, xOff, yOff);
		setTouchable(true);
		
	}

	/**
	 * Same placement as show(View), then checks the button for type using the setTitle_type codes,
	 * without storing type in title_type.
	 */
	public void show(View anchorView, int type) {
		int xOff = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.1);
		int yOff = 0;
		showAsDropDown(anchorView, xOff, yOff);
		setTouchable(true);
		switch (type){
			case 1:
				photoBtn.setChecked(true);
				filesBtn.setChecked(false);
				musicBtn.setChecked(false);
				videoBtn.setChecked(false);
				break;
			case 2:
				photoBtn.setChecked(false);
				filesBtn.setChecked(false);
				musicBtn.setChecked(false);
				videoBtn.setChecked(true);
				break;
			case 3:
				photoBtn.setChecked(false);
				filesBtn.setChecked(false);
				musicBtn.setChecked(true);
				videoBtn.setChecked(false);
				break;
			case 4:
				photoBtn.setChecked(false);
				filesBtn.setChecked(true);
				musicBtn.setChecked(false);
				videoBtn.setChecked(false);
				break;
		}

	}


	@Override
	public void dismiss() {
		// Guard lets onClick call dismiss even when the window is already closed.
		if (isShowing()) {
			super.dismiss();
		}
	}

	public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
		mOnItemClicklistener = onItemClicklistener;
	}

	@Override
	public void onClick(View view) {

		// Closes the menu even when no listener is set or the tap is rejected as a double click.
		dismiss();
		if (mOnItemClicklistener != null) {
			// A tap that FileUtil.isDoubleClick() reports as a repeat still closes the menu but
			// sends no callback.
			if (!FileUtil.isDoubleClick()) {
				switch (view.getId()) {
					case R.id.my_photos:
						mOnItemClicklistener.onItemPhotoClick(view);
						break;
					case R.id.my_files:
						mOnItemClicklistener.onItemFileClick(view);
						break;
					case R.id.my_musics:
						mOnItemClicklistener.onItemMusicClick(view);
						break;
					case R.id.my_videos:
						mOnItemClicklistener.onItemVideoClick(view);
						break;
					default:
						break;
				}
			}
		}
	}


}

/*
 * Renders the header cell of the main file list. It holds the category shortcuts, search, QR scan,
 * sort and new-folder buttons, a backup prompt, an image-upload prompt and a loading or empty
 * area. The owner sets display flags through the setters, and onBindViewHolder reads all of them
 * on each bind, so a change appears only after the header is rebound. Loading wins over empty:
 * while isLoading is set, the frame animation runs and the empty view is hidden. Otherwise the
 * animation is stopped and the empty view follows isEmpty.
 */
package com.jalterel.catdrive.view.adapter.impl.mainallfile;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;

public class MainAllFileIconItemImpl extends AbsBaseViewItem<BeanFile, MainAllFileIconItemImpl.MainAllFileIconViewHolder> {
	
	/**
	 * Captured in onCreateViewHolder and used in onBindViewHolder for getString, so a holder must
	 * be created before any bind.
	 */
	private Context context;
	
	private boolean isEmpty = false;
	private boolean isLoading = false;
	private boolean showBackupTipsLayout = false;
	private boolean showBackupLinear = false;
	private boolean showBackupClose = false;
	private boolean showImageUploadLinear = false;
	
	/**
	 * Defaults to the time-sort icon until setFileSortResId supplies another drawable id.
	 */
	private int fileSortResId = R.mipmap.icon_main_sort_time;
	
	
	/**
	 * Also clears the loading flag, so reporting a result ends the loading display on the next
	 * bind.
	 */
	public void setEmpty(boolean empty) {
		isEmpty = empty;
		isLoading = false;
	}
	
	/**
	 * Leaves isEmpty untouched. When loading is later set to false, the empty view shows again if
	 * the last setEmpty call was true.
	 */
	public void setLoading(boolean loading) {
		isLoading = loading;
	}
	
	public void setShowBackupTipsLayout(boolean showBackupTipsLayout) {
		this.showBackupTipsLayout = showBackupTipsLayout;
	}
	public void setShowBackupClose(boolean showBackupClose) {
		this.showBackupClose = showBackupClose;
	}
	
	public void setFileSortResId(int fileSortResId) {
		this.fileSortResId = fileSortResId;
	}
	
	public void setShowBackupLinear(boolean showBackupLinear) {
		this.showBackupLinear = showBackupLinear;
	}
	public void setShowImageUploadLinear(boolean showImageUploadLinear) {
		this.showImageUploadLinear = showImageUploadLinear;
	}
	
	@Override
	public MainAllFileIconViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.item_mail_allfile_icon, parent, false);
		return new MainAllFileIconViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(MainAllFileIconViewHolder holder, BeanFile data) {
		// Both views are set in both branches because a recycled header may still carry the
		// previous state.
		if (isLoading){
			holder.loadingLinear.setVisibility(View.VISIBLE);
			holder.mEmptyLinear.setVisibility(View.GONE);
			startAnimation(holder.aniImg, true);
		}else {
			startAnimation(holder.aniImg, false);
			holder.loadingLinear.setVisibility(View.GONE);
			holder.mEmptyLinear.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		}
		
		// Each call returns the holder, which allows the chain. The backup text and upload count
		// come from the bound BeanFile, not from the flags.
		holder.setVisibility(R.id.backup_layout_tips,showBackupTipsLayout ? View.VISIBLE : View.GONE)
				.setVisibility(R.id.backupLinear,showBackupLinear ? View.VISIBLE : View.GONE)
				.setVisibility(R.id.mImageUploadLinear,showImageUploadLinear ? View.VISIBLE : View.GONE)
				.setVisibility(R.id.backup_close,showBackupClose? View.VISIBLE : View.GONE)
				.setImageResource(R.id.mainSortIV,fileSortResId)
				.setText(R.id.backup_content,data.getBackupContent())
				.setText(R.id.mImageUploadContentTV,context.getString(R.string.upload_new_image, "" + data
						.getSeletepostion()));
		
	}
	
	/**
	 * Does nothing when the image is missing or its drawable is not an AnimationDrawable. Start is
	 * called only when the animation is not already running.
	 */
	private void startAnimation(ImageView aniImg, boolean start) {
		if (aniImg != null) {
			Drawable drawable = aniImg.getDrawable();
			if (drawable != null && (drawable instanceof AnimationDrawable)) {
				AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
				if (!start) {
					animationDrawable.stop();
				} else if (!animationDrawable.isRunning()) {
					animationDrawable.start();
				}
			}
		}
	}
	
	class MainAllFileIconViewHolder extends BaseViewHolder {
		
		 /**
		  * Package-private so onBindViewHolder can switch these views directly, without a
		  * findViewById lookup on each bind.
		  */
		 LinearLayout loadingLinear, mEmptyLinear;
		 private ImageView aniImg;
		 
		 public MainAllFileIconViewHolder(View itemView) {
			 super(itemView);
			 // Each of these fourteen views uses the holder as its click listener, so all their
			 // taps go through BaseViewHolder's click handling.
			 itemView.findViewById(R.id.pic_linear).setOnClickListener(this);
			 itemView.findViewById(R.id.video_linear).setOnClickListener(this);
			 itemView.findViewById(R.id.music_linear).setOnClickListener(this);
			 itemView.findViewById(R.id.doc_linear).setOnClickListener(this);
			 itemView.findViewById(R.id.searchTextView).setOnClickListener(this);
			 itemView.findViewById(R.id.scan_qrcodeImageView).setOnClickListener(this);
			 itemView.findViewById(R.id.mainSortIV).setOnClickListener(this);
			 itemView.findViewById(R.id.mainNewFolderIV).setOnClickListener(this);
			 itemView.findViewById(R.id.backup_open).setOnClickListener(this);
			 itemView.findViewById(R.id.backup_cancle).setOnClickListener(this);
			 itemView.findViewById(R.id.backup_look).setOnClickListener(this);
			 itemView.findViewById(R.id.backup_close).setOnClickListener(this);
			 itemView.findViewById(R.id.mImage2UploadTV).setOnClickListener(this);
			 itemView.findViewById(R.id.mImageUploadCloseIV).setOnClickListener(this);
			 mEmptyLinear = itemView.findViewById(R.id.empty_linear);
			 loadingLinear = itemView.findViewById(R.id.loadingLayout);
			 aniImg = itemView.findViewById(R.id.loadingImg);
		 }
		 
		 
	 }
}

/*
 * Binds one row of the main file list: name, size (blank for directories), time, and a checkbox
 * that replaces the select arrow in edit mode. A row whose path is "adFrame" hosts the single
 * shared ad view, which is moved out of whatever container held it into this row's container. MP3
 * rows show a music placeholder, then a round cover taken from AudioImageLoader's cache or loaded
 * in the background. The holder's tag keeps a recycled row from taking another file's cover. Other
 * files get a default icon from UtilsBitmap.
 */
package com.jalterel.catdrive.view.adapter.impl.mainallfile;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.dbbean.MusicBean;
import com.jalterel.catdrive.util.AudioImageLoader;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;

public class MainAllFileItemImpl extends AbsBaseViewItem<BeanFile, MainAllFileItemImpl.MainHolder> {
	private Activity mActivity;
	/**
	 * One view shared by all rows; it is set from outside and reattached to whichever "adFrame"
	 * row binds last.
	 */
	private View adView;
	private FrameLayout preFrame = null;//记录上一个广告容器
	/**
	 * Read at bind time only, so rows already on screen switch only when rebound.
	 */
	private boolean isEditor;
	private AudioImageLoader loader;
	
	public MainAllFileItemImpl(Activity activity) {
		this.mActivity = activity;
		this.loader = AudioImageLoader.getInstance(3, 1);
	}
	
	public void setAdView(View adView) {
		this.adView = adView;
	}
	
	public void setEdit(boolean edit) {
		isEditor = edit;
	}
	
	@Override
	public MainHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_mail_allfile, parent, false);
		final MainHolder holder = new MainHolder(view);
		// Sends taps on the select area to the holder's own click handling, the same path as a tap
		// on the row.
		holder.getView(R.id.mFileSelectRL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);
            }
        });
        return holder;
	}
	
	@Override
	public void onBindViewHolder(final MainHolder holder, BeanFile data) {
		holder.setText(R.id.mFileNameTV,data.getName());
		// Directories are identified by the type string "dir" and show an empty size.
		holder.setText(R.id.mFileSizeTV, TextUtils.equals(data.getType(), "dir") ? "" : data.getFileSize())
				.setText(R.id.mFileTimeTV,FileUtil.getFileTime(data.getTime()))
				.setVisibility(R.id.mFileSelectIV,isEditor ? View.GONE : View.VISIBLE)
				.setVisibility(R.id.mFileSelectCB,isEditor ? View.VISIBLE : View.GONE)
				.setChecked(R.id.mFileSelectCB,data.isChecked());
		final ImageView iconImg = holder.getView(R.id.mFileTypeIconIV);
		String netName = data.getPath();
		// Records which file this holder now shows; the async music callbacks check it before
		// updating the icon.
		holder.setTag(netName);
		final FrameLayout expressContainer = holder.getView(R.id.express_container);
		// Hidden by default, so a recycled row that last hosted the ad shows no ad frame unless it
		// is the ad row again.
		expressContainer.setVisibility(View.GONE);
		
		if (netName.equals("adFrame") && adView!=null) {
			// A View may have only one parent, and addView throws if adView is still attached. So
			// the ad is taken out of the previous container and any other parent first.
			if (preFrame != null) {
				preFrame.removeAllViews();
			}
			expressContainer.removeAllViews();
			ViewGroup parent = (ViewGroup) adView.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				parent.removeView(adView);
			}
			preFrame = expressContainer;
			expressContainer.setVisibility(View.VISIBLE);
			expressContainer.addView(adView);
		} else {
			if (UtilsFileClass.isMp3MusicFile(netName)) {
				final String fileNetDir = FileUtil.getNetPath(data.getDir(), data.getName(), false);
				MusicBean musicBean = loader.getCacheFromUrl(netName);
				holder.setTag(netName);
				iconImg.setImageResource(R.mipmap.music);
				// A cached entry with its info already fetched is drawn at once; otherwise the
				// loader is asked and the placeholder stays until a callback arrives.
				if (musicBean != null && musicBean.isGetedMusicInfo()){
					GlideUtils.getInstance().loadMusicRound(mActivity,musicBean.getBitmapStr(), iconImg);
				}else {
					loader.loadBitmap(fileNetDir, netName, new AudioImageLoader.MusicBeanCallback() {
						@Override
						public void Success(MusicBean bean) {
							// By the time the cover arrives, the holder may be showing another
							// file; the cover is drawn only if the tag still matches this bean's
							// name.
							if (bean.getNetName().equals(holder.getTag())) {
								GlideUtils.getInstance().loadMusicRound(mActivity,bean.getBitmapStr(), iconImg);
							}
						}
						
						@Override
						public void onError(String url, Exception e) {
							// The error path compares the path captured at bind time, so a row
							// rebound since then is left alone.
							if (netName.equals(holder.getTag())) {
								iconImg.setImageResource(R.mipmap.music);
							}
						}
					});
				}
			} else {
				UtilsBitmap.getInstance().getDefImage(iconImg, data, "catnet");
			}
		}
	}
	
	class MainHolder extends BaseViewHolder {
		/**
		 * Path of the file currently bound. getTag returns "" for null, so the equals checks in
		 * the callbacks never receive null.
		 */
		String tag;
		public String getTag() {
			return tag == null ? "" : tag;
		}
		
		public void setTag(String tag) {
			this.tag = tag;
		}
		
		public MainHolder(View itemView) {
			super(itemView);
		}
		
		
	}
}

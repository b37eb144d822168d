/*
 * Connects the view fields of a ShareDetailAdapter.ViewHolder to the views of an inflated share
 * row, and clears them again later. The constructor has to run before the holder's fields are
 * used, and unbind may be called only once.
 */
package com.jalterel.catdrive.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class ShareDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareDetailAdapter.ViewHolder target;

  @UiThread
  public ShareDetailAdapter$ViewHolder_ViewBinding(ShareDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout mismatch fails as soon as the row is created.
    target.ivShareDetail = Utils.findRequiredViewAsType(source, R.id.iv_share_detail, "field 'ivShareDetail'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.video_icon_ImageView, "field 'ivVideo'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.picture_select_checkbox1, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDetailAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareDetail = null;
    target.ivVideo = null;
    target.tvVideoTime = null;
    target.llVideo = null;
    target.tvFileName = null;
    target.rlPic = null;
    target.cb = null;
  }
}

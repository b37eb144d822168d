/*
 * Connects NewPersonalShareAdapter.ViewHolder fields to views in an inflated share row and
 * releases them again. The constructor looks up six required views by id and assigns them to the
 * target holder. unbind clears those fields and the stored target, so it works once per binding.
 */
package com.jalterel.catdrive.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.ui.widget.MaskImageView2;
import com.jalterel.catdrive.view.widget.NestedGridview;

public class NewPersonalShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewPersonalShareAdapter.ViewHolder target;

  @UiThread
  public NewPersonalShareAdapter$ViewHolder_ViewBinding(NewPersonalShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.allgridview = Utils.findRequiredViewAsType(source, R.id.allgridview, "field 'allgridview'", NestedGridview.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", MaskImageView2.class);
    target.vimgPlay = Utils.findRequiredViewAsType(source, R.id.vimg_play, "field 'vimgPlay'", ImageView.class);
    target.oneLay = Utils.findRequiredViewAsType(source, R.id.one_lay, "field 'oneLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPersonalShareAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and fails instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.allgridview = null;
    target.ivOne = null;
    target.vimgPlay = null;
    target.oneLay = null;
  }
}

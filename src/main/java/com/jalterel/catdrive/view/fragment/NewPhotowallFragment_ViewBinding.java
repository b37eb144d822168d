/*
 * Assigns NewPhotowallFragment's five view fields from the inflated layout by ID, throwing if a
 * view is missing or has the wrong type. unbind sets them back to null.
 */
package com.jalterel.catdrive.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.UploadFileTitleBar;

public class NewPhotowallFragment_ViewBinding implements Unbinder {
  private NewPhotowallFragment target;

  @UiThread
  public NewPhotowallFragment_ViewBinding(NewPhotowallFragment target, View source) {
    this.target = target;

    target.home_lay = Utils.findRequiredViewAsType(source, R.id.home_lay, "field 'home_lay'", RelativeLayout.class);
    target.bgKong = Utils.findRequiredViewAsType(source, R.id.bg_kong_lay, "field 'bgKong'", LinearLayout.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mEmptyText'", TextView.class);
    target.mCatLogo = Utils.findRequiredViewAsType(source, R.id.cat_logo, "field 'mCatLogo'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", UploadFileTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPhotowallFragment target = this.target;
    // Target is cleared first, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_lay = null;
    target.bgKong = null;
    target.mEmptyText = null;
    target.mCatLogo = null;
    target.mTitleBar = null;
  }
}

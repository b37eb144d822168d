/*
 * Assigns PhotowallFragment's four view fields from the layout by ID, failing on a missing or
 * mistyped view; unbind nulls them.
 */
package com.jalterel.catdrive.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.UploadFileTitleBar;

public class PhotowallFragment_ViewBinding implements Unbinder {
  private PhotowallFragment target;

  @UiThread
  public PhotowallFragment_ViewBinding(PhotowallFragment target, View source) {
    this.target = target;

    target.home_lay = Utils.findRequiredViewAsType(source, R.id.home_lay, "field 'home_lay'", RelativeLayout.class);
    target.bgKong = Utils.findRequiredViewAsType(source, R.id.bg_kong_lay, "field 'bgKong'", LinearLayout.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mEmptyText'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", UploadFileTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotowallFragment target = this.target;
    // Works only once per binding; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_lay = null;
    target.bgKong = null;
    target.mEmptyText = null;
    target.mTitleBar = null;
  }
}

/*
 * Assigns NewShareFragment3's title bar, XListView and two RelativeLayout fields from the layout
 * by ID, failing on a missing or mistyped view. unbind nulls them.
 */
package com.jalterel.catdrive.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.view.widget.xlistview.XListView;

public class NewShareFragment3_ViewBinding implements Unbinder {
  private NewShareFragment3 target;

  @UiThread
  public NewShareFragment3_ViewBinding(NewShareFragment3 target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommTitleBar.class);
    target.llMainListView = Utils.findRequiredViewAsType(source, R.id.ll_main_listView, "field 'llMainListView'", XListView.class);
    target.rlTitlePosition = Utils.findRequiredViewAsType(source, R.id.rl_title_position, "field 'rlTitlePosition'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShareFragment3 target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.llMainListView = null;
    target.rlTitlePosition = null;
    target.rlRoot = null;
  }
}

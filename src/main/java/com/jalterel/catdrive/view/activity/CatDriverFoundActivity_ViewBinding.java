/*
 * Looks up each view CatDriverFoundActivity needs under the given root and assigns it to the
 * activity's fields, failing with a message when an id is missing. It also attaches a debounced
 * click on back that calls onViewClicked. unbind undoes this once: it clears the fields and the
 * listener, and throws if called again.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

/**
 * Binds the found-drives screen views and wires the back button.
 */
public class CatDriverFoundActivity_ViewBinding implements Unbinder {
  private CatDriverFoundActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View view7f0a00b6;

  @UiThread
  public CatDriverFoundActivity_ViewBinding(CatDriverFoundActivity target) {
    // The one-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatDriverFoundActivity_ViewBinding(final CatDriverFoundActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.test_scan_qrcode = Utils.findRequiredViewAsType(source, R.id.test_scan_qrcode, "field 'test_scan_qrcode'", TextView.class);
    target.activityCatDriverFound = Utils.findRequiredViewAsType(source, R.id.activity_cat_driver_found, "field 'activityCatDriverFound'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops taps that come in quick succession, so onViewClicked
        // runs once per burst.
        target.onViewClicked();
      }
    });
    target.tvCatNum = Utils.findRequiredViewAsType(source, R.id.tv_cat_num, "field 'tvCatNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatDriverFoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.test_scan_qrcode = null;
    target.activityCatDriverFound = null;
    target.back = null;
    target.tvCatNum = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // activity through it.
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
  }
}

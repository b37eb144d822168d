/*
 * Connects CameraNewSuccessActivity's four view fields to its layout and sends clicks on the back
 * and add buttons to onViewClicked through debouncing listeners. Views are looked up under the
 * given source, which is the window's decor view by default. unbind clears the fields and
 * listeners and refuses to run twice.
 */
package com.jalterel.catdrive.camerareplay.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.camerareplay.R;

public class CameraNewSuccessActivity_ViewBinding implements Unbinder {
  private CameraNewSuccessActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131492890;

  private View view2131492968;

  @UiThread
  public CameraNewSuccessActivity_ViewBinding(CameraNewSuccessActivity target) {
    // Uses the decor view, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraNewSuccessActivity_ViewBinding(final CameraNewSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.appLinear = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'appLinear'", LinearLayout.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.mCameraAddTipsTV = Utils.findRequiredViewAsType(source, R.id.mCameraAddTipsTV, "field 'mCameraAddTipsTV'", TextView.class);
    target.mCameraAddTips1TV = Utils.findRequiredViewAsType(source, R.id.mCameraAddTips1TV, "field 'mCameraAddTips1TV'", TextView.class);
    // The back button is bound only for its click, with no field in the activity. A missing id
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
    view2131492890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button also has no field here and only finishes the screen through onViewClicked.
    view = Utils.findRequiredView(source, R.id.mCameraAddTV, "method 'onViewClicked'");
    view2131492968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraNewSuccessActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appLinear = null;
    target.appTitle = null;
    target.mCameraAddTipsTV = null;
    target.mCameraAddTips1TV = null;

    view2131492890.setOnClickListener(null);
    view2131492890 = null;
    view2131492968.setOnClickListener(null);
    view2131492968 = null;
  }
}

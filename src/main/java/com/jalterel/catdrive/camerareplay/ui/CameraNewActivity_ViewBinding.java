/*
 * Connects CameraNewActivity's view fields and click handler to its layout. The constructor looks
 * up each required view by id under the source view, which is the window's decor view by default,
 * and stores it in the activity's fields. Clicks on the add, back and Samba-open buttons go to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.jalterel.catdrive.camerareplay.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.camerareplay.R;

public class CameraNewActivity_ViewBinding implements Unbinder {
  private CameraNewActivity target;

  /**
   * The views that get listeners are kept here so unbind can detach those listeners.
   */
  private View view2131492890;

  private View view2131492968;

  private View view2131492998;

  @UiThread
  public CameraNewActivity_ViewBinding(CameraNewActivity target) {
    // Binds against the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraNewActivity_ViewBinding(final CameraNewActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.appLinear = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'appLinear'", LinearLayout.class);
    target.mCameraNameET = Utils.findRequiredViewAsType(source, R.id.mCameraNameET, "field 'mCameraNameET'", EditText.class);
    target.mCameraNameTV = Utils.findRequiredViewAsType(source, R.id.mCameraNameTV, "field 'mCameraNameTV'", TextView.class);
    // mCameraAddTV is looked up once and serves both as a field and as a click source. A required
    // lookup fails at bind time if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.mCameraAddTV, "field 'mCameraAddTV' and method 'onViewClicked'");
    target.mCameraAddTV = Utils.castView(view, R.id.mCameraAddTV, "field 'mCameraAddTV'", TextView.class);
    view2131492968 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap is unlikely to send two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSambaStatusLL = Utils.findRequiredViewAsType(source, R.id.mSambaStatusLL, "field 'mSambaStatusLL'", LinearLayout.class);
    target.mCameraAddressLL = Utils.findRequiredViewAsType(source, R.id.mCameraAddressLL, "field 'mCameraAddressLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
    view2131492890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSambaOpenTV, "method 'onViewClicked'");
    view2131492998 = view;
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
    CameraNewActivity target = this.target;
    // The binding is single-use: target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.appLinear = null;
    target.mCameraNameET = null;
    target.mCameraNameTV = null;
    target.mCameraAddTV = null;
    target.mSambaStatusLL = null;
    target.mCameraAddressLL = null;

    view2131492968.setOnClickListener(null);
    view2131492968 = null;
    view2131492890.setOnClickListener(null);
    view2131492890 = null;
    view2131492998.setOnClickListener(null);
    view2131492998 = null;
  }
}

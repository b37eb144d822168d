/*
 * Looks up the confirm view under the given root, stores it in the activity's mConfirmTextView and
 * sends its clicks to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root. unbind clears the field and the listener, and it can
 * run only once: a second call throws IllegalStateException.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.ConfirmTextView;

/**
 * Binds the Samba guide's confirm button and wires it to the next screen.
 */
public class SambGuideActivity_ViewBinding implements Unbinder {
  private SambGuideActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f0a00c7;

  @UiThread
  public SambGuideActivity_ViewBinding(SambGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SambGuideActivity_ViewBinding(final SambGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root has no R.id.confirm, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirmTextView' and method 'onViewClicked'");
    target.mConfirmTextView = Utils.castView(view, R.id.confirm, "field 'mConfirmTextView'", ConfirmTextView.class);
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SambGuideActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmTextView = null;

    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
  }
}

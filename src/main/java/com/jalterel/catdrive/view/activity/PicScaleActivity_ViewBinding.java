/*
 * Binds PicScaleActivity.headImg to the view R.id.pinchimageview, looking it up in the window's
 * decor view unless another root is given, and fails if that view is missing. unbind clears the
 * field.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.PinchImageView;

@SuppressWarnings({"deprecation","ResultOfMethodCallIgnored"})
public class PicScaleActivity_ViewBinding implements Unbinder {
  private PicScaleActivity target;

  @UiThread
  public PicScaleActivity_ViewBinding(PicScaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicScaleActivity_ViewBinding(PicScaleActivity target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.pinchimageview, "field 'headImg'", PinchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicScaleActivity target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
  }
}

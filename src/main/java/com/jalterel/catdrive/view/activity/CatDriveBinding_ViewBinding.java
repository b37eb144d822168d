/*
 * Connects the view fields of CatDriveBinding to the views in its layout and routes clicks on the
 * confirm button to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the root to search. unbind clears every bound field and the click listener, and may be
 * called only once.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.ConfirmTextView;

import pl.droidsonroids.gif.GifImageView;

public class CatDriveBinding_ViewBinding implements Unbinder {
  private CatDriveBinding target;

  /**
   * Keeps the confirm view so that unbind can remove its click listener.
   */
  private View view7f090129;

  @UiThread
  public CatDriveBinding_ViewBinding(CatDriveBinding target) {
    // Uses the whole window's view tree, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatDriveBinding_ViewBinding(final CatDriveBinding target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if its id is missing from the layout or the
    // view has the wrong type, so the layout and these fields must stay in step.
    target.wouldRestartLinear = Utils.findRequiredViewAsType(source, R.id.wouldRestartLinear, "field 'wouldRestartLinear'", LinearLayout.class);
    target.operateLinear = Utils.findRequiredViewAsType(source, R.id.operateLinear, "field 'operateLinear'", LinearLayout.class);
    target.operateTv = Utils.findRequiredViewAsType(source, R.id.operateTv, "field 'operateTv'", TextView.class);
    target.operateTipTv = Utils.findRequiredViewAsType(source, R.id.operateTipTv, "field 'operateTipTv'", TextView.class);
    target.initGifView = Utils.findRequiredViewAsType(source, R.id.initgifview, "field 'initGifView'", GifImageView.class);
    target.formatTipTv = Utils.findRequiredViewAsType(source, R.id.formationTipTv, "field 'formatTipTv'", TextView.class);
    target.initLinear = Utils.findRequiredViewAsType(source, R.id.initLinear, "field 'initLinear'", LinearLayout.class);
    target.initTv = Utils.findRequiredViewAsType(source, R.id.initTv, "field 'initTv'", TextView.class);
    target.initTipTv = Utils.findRequiredViewAsType(source, R.id.initTipTv, "field 'initTipTv'", TextView.class);
    target.catLogoImg = Utils.findRequiredViewAsType(source, R.id.catLogoImg, "field 'catLogoImg'", ImageView.class);
    target.failedTipTv = Utils.findRequiredViewAsType(source, R.id.initfailedtv, "field 'failedTipTv'", TextView.class);
    target.connectKefuTv = Utils.findRequiredViewAsType(source, R.id.connectKefuTv, "field 'connectKefuTv'", TextView.class);
    // The confirm view is looked up once and used both for the field and for the click binding.
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'mConfirmTextView' and method 'onViewClicked'");
    target.mConfirmTextView = Utils.castView(view, R.id.confirmTv, "field 'mConfirmTextView'", ConfirmTextView.class);
    view7f090129 = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled, so onViewClicked is not run twice for a double tap.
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
    CatDriveBinding target = this.target;
    // A second call throws, because target has already been cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wouldRestartLinear = null;
    target.operateLinear = null;
    target.operateTv = null;
    target.operateTipTv = null;
    target.initGifView = null;
    target.formatTipTv = null;
    target.initLinear = null;
    target.initTv = null;
    target.initTipTv = null;
    target.catLogoImg = null;
    target.failedTipTv = null;
    target.connectKefuTv = null;
    target.mConfirmTextView = null;

    // Removing the listener drops the view's reference to the target, which is released above.
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
  }
}

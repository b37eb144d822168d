/*
 * Binds BackUpAlbumActivity's annotated view fields and its click handler with ButterKnife. The
 * constructor looks up each view by id under a root view, stores it in the activity's field, and
 * gives three clickable views debouncing listeners that all call onViewClicked. unbind reverses
 * this by nulling every field and removing those listeners. It can run only once per binding.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class BackUpAlbumActivity_ViewBinding implements Unbinder {
  private BackUpAlbumActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131297233;

  private View view2131296421;

  private View view2131296428;

  @UiThread
  public BackUpAlbumActivity_ViewBinding(BackUpAlbumActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackUpAlbumActivity_ViewBinding(final BackUpAlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", FrameLayout.class);
    view2131297233 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted reset runs, in
    // addition to the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBackupStatusIcon = Utils.findRequiredViewAsType(source, R.id.backupStatusIcon, "field 'mBackupStatusIcon'", ImageView.class);
    target.mBackupStatusContent = Utils.findRequiredViewAsType(source, R.id.backupStatusContent, "field 'mBackupStatusContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backupBtn, "field 'mBackupBtn' and method 'onViewClicked'");
    target.mBackupBtn = Utils.castView(view, R.id.backupBtn, "field 'mBackupBtn'", TextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBackupAddress = Utils.findRequiredViewAsType(source, R.id.backupAddress, "field 'mBackupAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backupLookLinear, "field 'mBackupLookLinear' and method 'onViewClicked'");
    target.mBackupLookLinear = Utils.castView(view, R.id.backupLookLinear, "field 'mBackupLookLinear'", RelativeLayout.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLastBackupTime = Utils.findRequiredViewAsType(source, R.id.lastBackupTime, "field 'mLastBackupTime'", TextView.class);
    target.mTotalBackupCount = Utils.findRequiredViewAsType(source, R.id.totalBackupCount, "field 'mTotalBackupCount'", TextView.class);
    target.mBackupAnim = Utils.findRequiredViewAsType(source, R.id.backupAnim, "field 'mBackupAnim'", ImageView.class);
    target.mBackupAnimCat = Utils.findRequiredViewAsType(source, R.id.backing_animationimg_cat, "field 'mBackupAnimCat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackUpAlbumActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.mBackupStatusIcon = null;
    target.mBackupStatusContent = null;
    target.mBackupBtn = null;
    target.mBackupAddress = null;
    target.mBackupLookLinear = null;
    target.mLastBackupTime = null;
    target.mTotalBackupCount = null;
    target.mBackupAnim = null;
    target.mBackupAnimCat = null;

    // Removing the listeners stops the views from holding references to the activity after unbind.
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}

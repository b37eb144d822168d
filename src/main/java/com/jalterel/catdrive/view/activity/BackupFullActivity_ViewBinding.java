/*
 * Connects BackupFullActivity to its layout: the constructor looks up each required view under the
 * source root, casts it and assigns it to the activity's fields. It also routes clicks on the
 * confirm view to the activity's no-argument onViewClicked through a debouncing listener. unbind
 * reverses all of this, and it can run only once per binding.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.BackupScanView;

public class BackupFullActivity_ViewBinding implements Unbinder {
  private BackupFullActivity target;

  /**
   * Keeps the confirm view so unbind can detach its click listener after the activity's fields are
   * cleared.
   */
  private View view2131296552;

  @UiThread
  public BackupFullActivity_ViewBinding(BackupFullActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupFullActivity_ViewBinding(final BackupFullActivity target, View source) {
    this.target = target;

    View view;
    target.backupAnimView = Utils.findRequiredViewAsType(source, R.id.backupAnimView, "field 'backupAnimView'", BackupScanView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCheckTextView = Utils.findRequiredViewAsType(source, R.id.checkTextView, "field 'mCheckTextView'", TextView.class);
    target.mBackupFullRela = Utils.findRequiredViewAsType(source, R.id.backupFullRela, "field 'mBackupFullRela'", RelativeLayout.class);
    // The confirm view is looked up as a plain View first because it serves both as a field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296552 = view;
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
    BackupFullActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backupAnimView = null;
    target.mRecyclerView = null;
    target.mCheckTextView = null;
    target.mBackupFullRela = null;
    target.confirm = null;

    // Removing the listener stops the view from holding the anonymous class, which still refers to
    // the activity.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}

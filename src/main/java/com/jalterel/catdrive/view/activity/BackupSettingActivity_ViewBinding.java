/*
 * Connects BackupSettingActivity to its layout. The constructor finds seven required views and
 * assigns them to the activity's fields. Four of them, the two switch icons and the two address
 * rows, get debouncing listeners that all call onViewClicked with the tapped view, and that method
 * then branches on the view id. unbind clears the fields, detaches the four listeners and refuses
 * a second call.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class BackupSettingActivity_ViewBinding implements Unbinder {
  private BackupSettingActivity target;

  /**
   * Each of these four fields keeps one clickable view, so unbind can remove its listener later.
   */
  private View view2131296406;

  private View view2131296407;

  private View view2131296427;

  private View view2131296423;

  @UiThread
  public BackupSettingActivity_ViewBinding(BackupSettingActivity target) {
    // Searches the activity's whole decor view tree for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupSettingActivity_ViewBinding(final BackupSettingActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain Views, then cast, because the same object is stored
    // both as a field and as a listener holder.
    view = Utils.findRequiredView(source, R.id.autoBackBtn, "field 'mAutoBackBtn' and method 'onViewClicked'");
    target.mAutoBackBtn = Utils.castView(view, R.id.autoBackBtn, "field 'mAutoBackBtn'", ImageView.class);
    view2131296406 = view;
    // The tapped view is passed on so the activity's single handler can tell the four click
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoBackTrfficBtn, "field 'mAutoBackTrfficBtn' and method 'onViewClicked'");
    target.mAutoBackTrfficBtn = Utils.castView(view, R.id.autoBackTrfficBtn, "field 'mAutoBackTrfficBtn'", ImageView.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The traffic row and the two address labels are display-only, so they are bound without
    // listeners.
    target.mTrafficBackupRela = Utils.findRequiredViewAsType(source, R.id.trafficBackupRela, "field 'mTrafficBackupRela'", RelativeLayout.class);
    target.mBackupLocalAddress = Utils.findRequiredViewAsType(source, R.id.backupLocalAddress, "field 'mBackupLocalAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backupLocalAddressRela, "field 'mBackupLocalAddressRela' and method 'onViewClicked'");
    target.mBackupLocalAddressRela = Utils.castView(view, R.id.backupLocalAddressRela, "field 'mBackupLocalAddressRela'", RelativeLayout.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBackupCatAddress = Utils.findRequiredViewAsType(source, R.id.backupCatAddress, "field 'mBackupCatAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backupCatAddressRela, "field 'mBackupCatAddressRela' and method 'onViewClicked'");
    target.mBackupCatAddressRela = Utils.castView(view, R.id.backupCatAddressRela, "field 'mBackupCatAddressRela'", RelativeLayout.class);
    view2131296423 = view;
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
    BackupSettingActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoBackBtn = null;
    target.mAutoBackTrfficBtn = null;
    target.mTrafficBackupRela = null;
    target.mBackupLocalAddress = null;
    target.mBackupLocalAddressRela = null;
    target.mBackupCatAddress = null;
    target.mBackupCatAddressRela = null;

    // Detaching listeners removes the views' references to the activity through the anonymous
    // listener classes.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}

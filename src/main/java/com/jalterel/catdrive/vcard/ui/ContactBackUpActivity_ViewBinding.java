/*
 * Connects ContactBackUpActivity to its layout. Each view is looked up by id under a root view,
 * cast to the field's type and assigned to the activity. The sync button, the recover row and the
 * back button each get a debounced listener that calls onViewClicked with the tapped view. unbind
 * undoes all of this and may run only once per instance.
 */
package com.jalterel.catdrive.vcard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.vcard.R;

public class ContactBackUpActivity_ViewBinding implements Unbinder {
  private ContactBackUpActivity target;

  /**
   * Fields view2131492975, view2131492977 and view2131492890 keep the clickable views so unbind
   * can remove their listeners after the activity fields are cleared.
   */
  private View view2131492975;

  private View view2131492977;

  private View view2131492890;

  @UiThread
  public ContactBackUpActivity_ViewBinding(ContactBackUpActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactBackUpActivity_ViewBinding(final ContactBackUpActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails at once, naming the field in the message.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.mContactPhoneCount = Utils.findRequiredViewAsType(source, R.id.mContactPhoneCount, "field 'mContactPhoneCount'", TextView.class);
    target.mContactCatDriveCount = Utils.findRequiredViewAsType(source, R.id.mContactCatDriveCount, "field 'mContactCatDriveCount'", TextView.class);
    // The sync button is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mContactSyncTV, "field 'mContactSyncTV' and method 'onViewClicked'");
    target.mContactSyncTV = Utils.castView(view, R.id.mContactSyncTV, "field 'mContactSyncTV'", TextView.class);
    view2131492977 = view;
    // DebouncingOnClickListener drops taps that come too close after one another, in addition to
    // the isFastClick check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContactAutoBackupIV = Utils.findRequiredViewAsType(source, R.id.mContactAutoBackupIV, "field 'mContactAutoBackupIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mContactRecoverRL, "field 'mContactRecoverRL' and method 'onViewClicked'");
    target.mContactRecoverRL = Utils.castView(view, R.id.mContactRecoverRL, "field 'mContactRecoverRL'", RelativeLayout.class);
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSyncAnimIV = Utils.findRequiredViewAsType(source, R.id.mSyncAnimIV, "field 'mSyncAnimIV'", ImageView.class);
    target.mLastBackupTime = Utils.findRequiredViewAsType(source, R.id.mLastBackupTime, "field 'mLastBackupTime'", TextView.class);
    // The back button has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
    view2131492890 = view;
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
    ContactBackUpActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.mContactPhoneCount = null;
    target.mContactCatDriveCount = null;
    target.mContactSyncTV = null;
    target.mContactAutoBackupIV = null;
    target.mContactRecoverRL = null;
    target.mSyncAnimIV = null;
    target.mLastBackupTime = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // them.
    view2131492977.setOnClickListener(null);
    view2131492977 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
    view2131492890.setOnClickListener(null);
    view2131492890 = null;
  }
}

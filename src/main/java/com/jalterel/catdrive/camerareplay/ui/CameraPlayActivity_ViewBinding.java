/*
 * Wires CameraPlayActivity's views to its fields and sends clicks on seven views to its single
 * onViewClicked method. The constructor takes views either from the activity's window decor view
 * or from a given root. Each required lookup uses ButterKnife's Utils, which throws if an id is
 * missing or has the wrong type. unbind reverses everything: it nulls the activity's fields and
 * detaches every listener. The binding must be built after the activity's layout is in place, and
 * unbind may run only once.
 */
package com.jalterel.catdrive.camerareplay.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.camerareplay.R;
import com.jalterel.catdrive.ijkui.IjkVideoView;
import com.jalterel.catdrive.weui.TimeRuleView;

public class CameraPlayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value also marks the binding as already cleared.
   */
  private CameraPlayActivity target;

  /**
   * Each of the View fields like this one keeps a clicked view only so unbind can detach its
   * listener later.
   */
  private View mVideoTimePreviousIVView;

  private View mVideoTimeDayTVView;

  private View mVideoTimeNextIVView;

  private View mPlayStatusIVView;

  private View mPlayOrientationIVView;

  private View mPlayStatusRLView;

  private View appBackView;

  @UiThread
  public CameraPlayActivity_ViewBinding(CameraPlayActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraPlayActivity_ViewBinding(final CameraPlayActivity target, View source) {
    this.target = target;

    // The description string is only used to name the field in the exception raised when the view
    // is missing or is not a TextView.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.appLinear = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'appLinear'", LinearLayout.class);
    target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.mIjkVideoView, "field 'mIjkVideoView'", IjkVideoView.class);
    target.mTimeRuleView = Utils.findRequiredViewAsType(source, R.id.mTimeRuleView, "field 'mTimeRuleView'", TimeRuleView.class);
    target.mVideoLL = Utils.findRequiredViewAsType(source, R.id.mVideoLL, "field 'mVideoLL'", LinearLayout.class);
    target.mVideoEmptyRL = Utils.findRequiredViewAsType(source, R.id.mVideoEmptyRL, "field 'mVideoEmptyRL'", RelativeLayout.class);
    target.mVideoTimeCurrTimeTV = Utils.findRequiredViewAsType(source, R.id.mVideoTimeCurrTimeTV, "field 'mVideoTimeCurrTimeTV'", TextView.class);
    // One local is reused for every clickable view, so each one is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Fetched as a plain View first so the same instance can be cast into the activity's field and
    // also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.mVideoTimePreviousIV, "field 'mVideoTimePreviousIV' and method 'onViewClicked'");
    target.mVideoTimePreviousIV = Utils.castView(view, R.id.mVideoTimePreviousIV, "field 'mVideoTimePreviousIV'", ImageView.class);
    mVideoTimePreviousIVView = view;
    // All seven listeners call the same onViewClicked, so the activity must tell the views apart
    // by the passed view. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVideoTimeDayTV, "field 'mVideoTimeDayTV' and method 'onViewClicked'");
    target.mVideoTimeDayTV = Utils.castView(view, R.id.mVideoTimeDayTV, "field 'mVideoTimeDayTV'", TextView.class);
    mVideoTimeDayTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVideoTimeNextIV, "field 'mVideoTimeNextIV' and method 'onViewClicked'");
    target.mVideoTimeNextIV = Utils.castView(view, R.id.mVideoTimeNextIV, "field 'mVideoTimeNextIV'", ImageView.class);
    mVideoTimeNextIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPlayStatusIV, "field 'mPlayStatusIV' and method 'onViewClicked'");
    target.mPlayStatusIV = Utils.castView(view, R.id.mPlayStatusIV, "field 'mPlayStatusIV'", ImageView.class);
    mPlayStatusIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar is only bound to a field; it gets no click listener.
    target.mPlayPreparePB = Utils.findRequiredViewAsType(source, R.id.mPlayPreparePB, "field 'mPlayPreparePB'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mPlayOrientationIV, "field 'mPlayOrientationIV' and method 'onViewClicked'");
    target.mPlayOrientationIV = Utils.castView(view, R.id.mPlayOrientationIV, "field 'mPlayOrientationIV'", ImageView.class);
    mPlayOrientationIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPlayStatusRL, "field 'mPlayStatusRL' and method 'onViewClicked'");
    target.mPlayStatusRL = Utils.castView(view, R.id.mPlayStatusRL, "field 'mPlayStatusRL'", RelativeLayout.class);
    mPlayStatusRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // app_back gets a click handler but no activity field, which is why its description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
    appBackView = view;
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
    // Copies the target and clears the field before any other work, so a second call fails at the
    // null check instead of touching cleared views.
    CameraPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.appTitle = null;
    target.appLinear = null;
    target.mIjkVideoView = null;
    target.mTimeRuleView = null;
    target.mVideoLL = null;
    target.mVideoEmptyRL = null;
    target.mVideoTimeCurrTimeTV = null;
    target.mVideoTimePreviousIV = null;
    target.mVideoTimeDayTV = null;
    target.mVideoTimeNextIV = null;
    target.mPlayStatusIV = null;
    target.mPlayPreparePB = null;
    target.mPlayOrientationIV = null;
    target.mPlayStatusRL = null;

    // The anonymous listeners capture the activity, so detaching them breaks the reference from
    // each view back to the target.
    mVideoTimePreviousIVView.setOnClickListener(null);
    mVideoTimePreviousIVView = null;
    mVideoTimeDayTVView.setOnClickListener(null);
    mVideoTimeDayTVView = null;
    mVideoTimeNextIVView.setOnClickListener(null);
    mVideoTimeNextIVView = null;
    mPlayStatusIVView.setOnClickListener(null);
    mPlayStatusIVView = null;
    mPlayOrientationIVView.setOnClickListener(null);
    mPlayOrientationIVView = null;
    mPlayStatusRLView.setOnClickListener(null);
    mPlayStatusRLView = null;
    appBackView.setOnClickListener(null);
    appBackView = null;
  }
}

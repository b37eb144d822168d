/*
 * Binds SambaSettingActivity's title bar, name, password and username views, and sends clicks on
 * confirm and back to onViewClicked. Confirm is stored on the activity, where the text watchers
 * toggle its enabled state. It is also kept here with back so unbind can remove their listeners.
 * unbind may run only once.
 */
package com.jalterel.catdrive.sambasetting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.sambasetting.R;

public class SambaSettingActivity_ViewBinding implements Unbinder {

    private SambaSettingActivity target;

    private View sureView;
    private View appBackView;

    @UiThread
    public SambaSettingActivity_ViewBinding(SambaSettingActivity target) {
        // The decor view root lets lookups reach the title bar as well as the content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SambaSettingActivity_ViewBinding(final SambaSettingActivity target, View source) {
        this.target = target;

        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.appLinear = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'appLinear'", LinearLayout.class);
        target.mSambaNameET = Utils.findRequiredViewAsType(source, R.id.mSambaNameET, "field 'mSambaNameET'", EditText.class);
        target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
        target.mSambaPasswordET = Utils.findRequiredViewAsType(source, R.id.mSambaPasswordET, "field 'mSambaPasswordET'", EditText.class);

        // One lookup gives the confirm view both as the activity's field and as a click target; a
        // missing id throws here.
        View view = Utils.findRequiredView(source, R.id.mSambaSureTV, "field 'mSambaSureTV' and method 'onViewClicked'");
        target.mSambaSureTV = Utils.castView(view, R.id.mSambaSureTV, "field 'mSambaSureTV'", TextView.class);
        sureView = view;
        // The debouncing listener collapses rapid taps into one onViewClicked call, so one tap
        // cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });


        // Back has no activity field; this class keeps the only reference, for unbind.
        View view1 = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
        appBackView = view1;

        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // The copy-then-clear order makes a second unbind throw instead of silently repeating.
        SambaSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitle = null;
        target.appLinear = null;
        target.mSambaNameET = null;
        target.mUserNameTV = null;
        target.mSambaPasswordET = null;
        target.mSambaSureTV = null;
        // Detaching the listeners releases the anonymous classes that hold the activity.
        sureView.setOnClickListener(null);
        sureView = null;
        appBackView.setOnClickListener(null);
        appBackView = null;

    }
}

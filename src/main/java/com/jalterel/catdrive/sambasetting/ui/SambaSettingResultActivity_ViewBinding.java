/*
 * Binds SambaSettingResultActivity's title bar, success panel, failure text and confirm view, and
 * sends clicks on confirm and back to onViewClicked. The two clickable views are kept in private
 * fields so unbind can detach their listeners. unbind clears the activity fields and may be called
 * only once.
 */
package com.jalterel.catdrive.sambasetting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.sambasetting.R;

public class SambaSettingResultActivity_ViewBinding implements Unbinder {

    private SambaSettingResultActivity target;

    private View sureView;
    private View appBackView;

    @UiThread
    public SambaSettingResultActivity_ViewBinding(SambaSettingResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SambaSettingResultActivity_ViewBinding(final SambaSettingResultActivity target, View source) {
        this.target = target;

        // Every lookup is required, so a layout lacking any of these ids throws during
        // construction.
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.appLinear = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'appLinear'", LinearLayout.class);
        // The success panel and failure text are plain fields; initData switches their visibility
        // from the "result" extra.
        target.mSambaStartSuccessLinear = Utils.findRequiredViewAsType(source, R.id.mSambaStartSuccessLinear, "field 'mSambaStartSuccessLinear'", LinearLayout.class);
        target.mSambaStartFaultTV = Utils.findRequiredViewAsType(source, R.id.mSambaStartFaultTV, "field 'mSambaStartFaultTV'", TextView.class);

        // Confirm is stored on the activity, which sets its text, and is also made a click target
        // from the same lookup.
        View view = Utils.findRequiredView(source, R.id.mSambaSureTV, "field 'mSambaSureTV' and method 'onViewClicked'");
        target.mSambaSureTV = Utils.castView(view, R.id.mSambaSureTV, "field 'mSambaSureTV'", TextView.class);
        sureView = view;
        // Debounced, so a rapid double tap finishes the screen through one call only.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });


        // Back is a click target only and has no field on the activity.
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
        // A second call finds target null and throws rather than clearing again.
        SambaSettingResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitle = null;
        target.appLinear = null;
        target.mSambaStartSuccessLinear = null;
        target.mSambaStartFaultTV = null;
        target.mSambaSureTV = null;
        // Listeners are removed before the views are dropped, because each one holds the activity.
        sureView.setOnClickListener(null);
        sureView = null;
        appBackView.setOnClickListener(null);
        appBackView = null;
    }
}

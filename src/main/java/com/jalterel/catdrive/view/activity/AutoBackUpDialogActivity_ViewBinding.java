/*
 * View binder for AutoBackUpDialogActivity. It finds the close and settings views by ID, casts
 * them into the activity's fields and attaches debouncing click listeners that forward to
 * onViewClicked. The bound views are kept in its own fields so unbind can detach the listeners and
 * clear both sides. Binding happens in the constructor and is undone once by unbind; a second
 * unbind throws.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class AutoBackUpDialogActivity_ViewBinding implements Unbinder {
    private AutoBackUpDialogActivity target;

    private View closeView;
    private View settingView;

    @UiThread
    public AutoBackUpDialogActivity_ViewBinding(AutoBackUpDialogActivity target) {
        // With no source view given, the activity's window decor view is searched, which holds the
        // whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoBackUpDialogActivity_ViewBinding(final AutoBackUpDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout has no view with this
        // ID, so a renamed ID shows up at bind time.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'mCloseBtn' and method 'onViewClicked'");
        target.mCloseBtn = Utils.castView(view, R.id.btn_close, "field 'mCloseBtn'", ImageView.class);
        // Kept so unbind can remove the listener from this exact view.
        closeView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setting, "field 'mSettingBtn' and method 'onViewClicked'");
        target.mSettingBtn = Utils.castView(view, R.id.btn_setting, "field 'mSettingBtn'", TextView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AutoBackUpDialogActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseBtn = null;
        target.mSettingBtn = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}

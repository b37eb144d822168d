/*
 * Butter Knife binder for MiningPrePayJDActivity. It looks up the two required text views under
 * the given root, assigns them to the activity's fields and attaches click listeners that forward
 * to onViewClicked. It keeps its own references to the views so unbind can detach those listeners
 * and clear the activity's fields. Calling unbind a second time throws, because target is already
 * null.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class MiningPrePayJDActivity_ViewBinding implements Unbinder {
    private MiningPrePayJDActivity target;

    private View view2131297224;
    private View view2131297133;

    @UiThread
    public MiningPrePayJDActivity_ViewBinding(MiningPrePayJDActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MiningPrePayJDActivity_ViewBinding(final MiningPrePayJDActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.miningOperationStrategyBtn, "field 'miningOperationStrategyBtn' and method 'onViewClicked'");
        target.miningOperationStrategyBtn = Utils.castView(view, R.id.miningOperationStrategyBtn, "field 'miningOperationStrategyBtn'", TextView.class);
        // The view is kept here only so unbind can remove its listener later.
        view2131297224 = view;
        // The debouncing listener drops a rapid second tap, so one double-tap does not open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mMiningStrategyTV, "field 'mMiningStrategyTV' and method 'onViewClicked'");
        target.mMiningStrategyTV = Utils.castView(view, R.id.mMiningStrategyTV, "field 'mMiningStrategyTV'", TextView.class);
        view2131297133 = view;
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
        MiningPrePayJDActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miningOperationStrategyBtn = null;
        target.mMiningStrategyTV = null;

        view2131297224.setOnClickListener(null);
        view2131297224 = null;
        view2131297133.setOnClickListener(null);
        view2131297133 = null;
    }
}

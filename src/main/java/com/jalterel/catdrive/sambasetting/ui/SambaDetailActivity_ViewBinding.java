/*
 * Binds SambaDetailActivity's views from a root view and sends clicks on six views to the
 * activity's single onViewClicked handler, which tells them apart by view id. The constructor
 * looks up each required view. It stores each one either on an activity field or in a private
 * field here, then attaches a debouncing listener. unbind reverses this and may run only once. The
 * binding must be created after the activity's layout is in place, because every lookup is
 * required and a missing id throws during construction rather than later.
 */
package com.jalterel.catdrive.sambasetting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.sambasetting.R;

public class SambaDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private SambaDetailActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener; for back and the three
     * detail entries this is the only reference, since the activity has no field for them.
     */
    private View moreView;
    private View sambaOpenView;
    private View appBackView;
    private View cameraDetailView;
    private View tvDetailView;
    private View pcDetailView;

    @UiThread
    public SambaDetailActivity_ViewBinding(SambaDetailActivity target) {
        // The window's decor view is the search root, so lookups cover the whole activity
        // hierarchy, including the title bar.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SambaDetailActivity_ViewBinding(final SambaDetailActivity target, View source) {
        this.target = target;

        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.appLinear = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'appLinear'", LinearLayout.class);
        target.iconMore = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'iconMore'", ImageView.class);


        // One lookup serves both uses: the view becomes the activity's 'more' field and a click
        // target, and the description string names both in any failure message.
        View view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", FrameLayout.class);
        moreView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mSambaTips1TV = Utils.findRequiredViewAsType(source, R.id.mSambaTips1TV, "field 'mSambaTips1TV'", TextView.class);
        target.mSambaUserInfoTV = Utils.findRequiredViewAsType(source, R.id.mSambaUserInfoTV, "field 'mSambaUserInfoTV'", TextView.class);


        // Same field-plus-click pattern as 'more'; the activity receives the view as a TextView.
        View view1 = Utils.findRequiredView(source, R.id.mSambaOpenTV, "field 'mSambaOpenTV' and method 'onViewClicked'");
        target.mSambaOpenTV = Utils.castView(view1, R.id.mSambaOpenTV, "field 'mSambaOpenTV'", TextView.class);
        sambaOpenView = view1;

        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });


        // Back and the camera, TV and PC detail entries are click targets only; the description
        // names just the method, and the view is stored only in this class.
        View view2 = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
        appBackView = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.mSambaCameraDetailTV, "method 'onViewClicked'");
        cameraDetailView = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.mSambaTVDetailTV, "method 'onViewClicked'");
        tvDetailView = view4;

        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.mSambaPCDetailTV, "method 'onViewClicked'");
        pcDetailView = view5;

        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and cleared first, so a second call sees null and throws instead of
        // clearing again.
        SambaDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references lets the destroyed view hierarchy be collected.
        target.appTitle = null;
        target.appLinear = null;
        target.iconMore = null;
        target.more = null;
        target.mSambaTips1TV = null;
        target.mSambaUserInfoTV = null;
        target.mSambaOpenTV = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity.
        moreView.setOnClickListener(null);
        moreView = null;
        sambaOpenView.setOnClickListener(null);
        sambaOpenView = null;
        appBackView.setOnClickListener(null);
        appBackView = null;
        cameraDetailView.setOnClickListener(null);
        cameraDetailView = null;
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        pcDetailView.setOnClickListener(null);
        pcDetailView = null;

    }
}

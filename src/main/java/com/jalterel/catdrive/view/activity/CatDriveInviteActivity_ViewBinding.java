/*
 * Binds CatDriveInviteActivity's annotated view fields and routes clicks on the back, skip and
 * next-step views to its onViewClicked. The constructor finds each view by id in the given root,
 * casts it into the activity's field and installs a DebouncingOnClickListener. unbind reverses
 * this by nulling the fields and removing the listeners. The click views are also kept here so
 * that unbind can reach them after the activity's fields are cleared.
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

public class CatDriveInviteActivity_ViewBinding implements Unbinder {
    private CatDriveInviteActivity target;

    private View backClickView;
    private View nextStepClickView;
    private View tiaoguoClickView;

    @UiThread
    public CatDriveInviteActivity_ViewBinding(CatDriveInviteActivity target) {
        // The one-argument form takes the window's decor view as root, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CatDriveInviteActivity_ViewBinding(final CatDriveInviteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the root; the description string
        // names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        // Each listener forwards the clicked view to onViewClicked, whose switch on the view id
        // tells the three apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tiaoguo, "field 'tvTiaoguo' and method 'onViewClicked'");
        target.tvTiaoguo = Utils.castView(view, R.id.tv_tiaoguo, "field 'tvTiaoguo'", TextView.class);
        tiaoguoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
        target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        nextStepClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cover layout is bound only as a field; it gets no click listener.
        target.activitySharingCircleCover = Utils.findRequiredViewAsType(source, R.id.activity_sharing_circle_cover, "field 'activitySharingCircleCover'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CatDriveInviteActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvTiaoguo = null;
        target.tvNextStep = null;
        target.activitySharingCircleCover = null;

        // Detaching the listeners stops these views from keeping references to the activity after
        // unbind.
        backClickView.setOnClickListener(null);
        backClickView = null;
        tiaoguoClickView.setOnClickListener(null);
        tiaoguoClickView = null;
        nextStepClickView.setOnClickListener(null);
        nextStepClickView = null;
    }
}

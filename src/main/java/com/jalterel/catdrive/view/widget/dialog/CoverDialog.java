/*
 * Dialog built from a fixed layout with two buttons, stretched to full width and pinned to the
 * bottom of the screen. Both buttons share one click handler, which first closes the dialog and
 * then calls the subclass's update() only for the change-cover button.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Bottom sheet shown on tapping the share cover: "change cover" runs update(), cancel only
 * closes.
 */
public abstract class CoverDialog extends CustomeDialog implements View.OnClickListener {

    public CoverDialog(Activity activity) {
        super(activity, R.style.dialog);
        // Inflated without a parent, so the layout root's size attributes are dropped; the window
        // settings below set the size instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.cover_dialog_layout, null);
        TextView updateTv = (TextView) view.findViewById(R.id.update_cover);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
        updateTv.setText(R.string.change_cover);
        cancelTv.setText(R.string.cancel);
        updateTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with match-parent width lays the dialog out as a sheet along the screen's
        // bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    /**
     * Starts changing the cover, e.g. by picking a picture.
     */
    public abstract void update();

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the analytics helper before acting on it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Dismissed before update() runs, so whatever update() opens is not under this dialog; the
        // cancel button and any other id stop here.
        dismiss();
        if (v.getId() == R.id.update_cover) {
            update();
        }
    }
}

/*
 * Greets the user by the saved nickname, or by the saved phone number when no nickname is stored.
 * Confirming opens CatDrivePerfectInfoActivity with flag "join" and closes this screen.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Shown after login to a member who has joined a drive someone else set up (isset "true"). It
 * welcomes the user by name; going on leads through the member's own setup (nickname and avatar,
 * then the guide) to the main screen.
 */
public class WelcomeJoinActivity extends APPBaseActivity implements View.OnClickListener {
    private TextView welcomeTv;
    private ConfirmTextView confirmTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // own onCreate runs.
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_join);
        welcomeTv = findview(R.id.welcome_tv);
        confirmTv = findview(R.id.confirm);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the phone
        // number; the chosen name fills the welcome_join format argument.
        String name = SPUtils.getString("nickname");
        if (TextUtils.isEmpty(name)) {
            name = SPUtils.getString("phone");
        }
        welcomeTv.setText(getString(R.string.welcome_join, name));
        // Enabled at once, because this screen has nothing to fill in before going on.
        confirmTv.setCanClickable(true);
        confirmTv.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracked before the id check, so clicks on any view routed here are recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.confirm) {
            // Any flag other than "bind" makes the info screen go on to the guide and then the
            // main screen.
            Intent intent = new Intent(this, CatDrivePerfectInfoActivity.class);
            // Any flag other than "bind" works here; "join" is the value this screen sends.
            intent.putExtra("flag", "join");
            startActivity(intent);
            // Finishing here means Back from the info screen does not come back to the welcome.
            finish();
        }
    }
}

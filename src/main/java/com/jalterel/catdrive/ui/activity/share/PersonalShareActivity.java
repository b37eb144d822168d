/*
 * Hosts PersonalShareFragment in R.id.container and gives it this screen's extras as its
 * arguments.
 */
package com.jalterel.catdrive.ui.activity.share;

import android.os.Bundle;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.ui.fragment.PersonalShareFragment;

/**
 * One person's shares: hosts PersonalShareFragment, handing it the "userbean" extra
 * (UserInfoBean) the screen was started with.
 */
public class PersonalShareActivity extends APPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_share);
        // After the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again would put a second copy on top.
        if (savedInstanceState == null) {
            PersonalShareFragment fragment = new PersonalShareFragment();
            // The whole extras bundle becomes the fragment's arguments, so the fragment reads the
            // same keys the screen was started with.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}

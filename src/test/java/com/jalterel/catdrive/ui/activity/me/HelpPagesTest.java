/*
 * Checks that the terms, privacy and FAQ links open pages under FileManager.centerhtml with
 * language=en. Terms and privacy are tapped on the phone login screen before signing in, and the
 * FAQ on the main screen's tab after it. The page helper follows each tap by building the started
 * activity and reading the URL that its WebView last loaded.
 */
package com.jalterel.catdrive.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.view.activity.CatDriveInputPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /** Taps the view, opens the page it starts and returns the address its web view loaded. */
    private static String page(Activity from, int view) throws Exception {
        from.findViewById(view).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The page is built from the started intent, so its extras reach it; asSubclass throws
        // ClassCastException if the started class is not an Activity.
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void termsPrivacyAndGuideOpenTheCentersPages() throws Exception {
        Activity login = Robolectric.buildActivity(CatDriveInputPhoneActivity.class).setup().get();
        assertEquals(FileManager.centerhtml + "/Termsofservice?language=en", page(login, R.id.service));
        assertEquals(FileManager.centerhtml + "/Privacypolicy?language=en", page(login, R.id.policy));
        // Signing in comes only here, so the login screen's links are checked while no session
        // exists.
        drive.signIn();
        Activity me = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("setfragment", 2)).setup().get();
        assertEquals(FileManager.centerhtml + "/FAQ?language=en", page(me, R.id.feedbackTv));
    }
}

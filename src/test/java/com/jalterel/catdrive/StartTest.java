/*
 * Starts the app's SplashActivity under Robolectric with a StandInDrive rule and checks where each
 * start leads. A saved login leads to MainActivity listing the drive folder. A first run shows the
 * agreement once and goes to StartActivity. A saved phone number goes to the code screen. A
 * recreated MainActivity must show only the tab chosen before. The tests wait on
 * peekNextStartedActivity, which leaves the intent in place, and then take it with
 * getNextStartedActivity.
 */
package com.jalterel.catdrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.ui.activity.StartActivity;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.activity.CatDriveInputCodeActivity;
import com.jalterel.catdrive.view.widget.dialog.UserPermissionDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @Test
    public void savedLoginLandsOnTheMainScreenListingTheDrive() throws Exception {
        // The folder and the file are made before sign-in and start, so the first listing must
        // contain both a directory and a regular file.
        Files.createDirectory(drive.folder.resolve("Holiday"));
        Files.write(drive.folder.resolve("notes.txt"), "hi".getBytes());
        drive.signIn();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInDrive.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The wait uses the file name; once it appears, the folder from the same listing is
        // checked without waiting.
        StandInDrive.await(() -> StandInDrive.texts(main).contains("notes.txt"));
        assertTrue(StandInDrive.texts(main).contains("Holiday"));
    }

    @Test
    public void firstRunAsksForTheAgreementOnceAndGoesOnToTheLogin() throws Exception {
        // There is no signIn here, so the settings start empty and the first start is a first run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Both starts share the application's saved settings. Only the first start waits for and
        // accepts the agreement, and the second must go straight on to StartActivity.
        for (int start = 0; start < 2; start++) {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            if (start == 0) {
                StandInDrive.await(() -> ShadowDialog.getLatestDialog() instanceof UserPermissionDialog);
                ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
            }
            StandInDrive.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
        // getShownDialogs covers every dialog shown during the test, so a count of exactly 1 shows
        // the second start did not ask again.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UserPermissionDialog).count());
    }

    @Test
    public void aStartWithACodeStillAwaitedGoesBackToTheCodeScreen() throws Exception {
        drive.signIn();
        // With a number saved under this key, the start must resume at the code screen, and that
        // screen's intent must carry the same number as its phone_number extra.
        SPUtils.saveString("phone_numberW", "13800000000");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInDrive.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CatDriveInputCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("phone_number"));
    }

    @Test
    public void theMainScreenRebuiltAfterARotationShowsOnlyItsCurrentTab() throws Exception {
        drive.signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The me tab is chosen by a click before recreate, so the rebuilt activity has to restore
        // that choice.
        controller.get().findViewById(R.id.rb_me).performClick();
        controller.recreate();
        // Only visible fragments in main_container are kept. The result must be exactly one
        // MeFragment, so another restored tab left visible, or a duplicate MeFragment, fails the
        // test.
        assertEquals("[MeFragment]", controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.main_container && !f.isHidden())
                .map(f -> f.getClass().getSimpleName()).collect(Collectors.toList()).toString());
    }
}

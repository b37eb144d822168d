package com.jalterel.catdrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalterel.catdrive.testing.StandInDrive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @Test
    public void savedLoginLandsOnTheMainScreenListingTheDrive() throws Exception {
        Files.createDirectory(drive.folder.resolve("Holiday"));
        Files.write(drive.folder.resolve("notes.txt"), "hi".getBytes());
        drive.signIn();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInDrive.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StandInDrive.await(() -> StandInDrive.texts(main).contains("notes.txt"));
        assertTrue(StandInDrive.texts(main).contains("Holiday"));
    }
}

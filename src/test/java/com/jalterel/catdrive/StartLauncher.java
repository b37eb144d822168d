/*
 * Runs the app from a command line by passing main's arguments to a Robolectric test as system
 * properties, because JUnitCore builds the nested Run class itself and can hand it no arguments.
 * Run's start optionally signs in and grants two permissions. It then builds SplashActivity and
 * repeatedly lets settle run the app until it reports the next started activity. That activity is
 * built from its intent, until settle returns null after 5 s with nothing started. save then draws
 * the last screen's window into a PNG, and the process exit code reports whether the test passed.
 */
package com.jalterel.catdrive;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.view.widget.dialog.UserPermissionDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

/**
 * Starts the program under Robolectric: the drive stand-in on FOLDER, MyApplication, the launcher
 * SplashActivity and each activity started after it, until one starts no other; that screen is
 * saved as a PNG. Arguments: FOLDER [none|login [PNG]]. "none" starts with no saved settings
 * (first run: the permissions are granted and the agreement accepted); "login" first saves what a
 * login on the stand-in saves.
 */
public class StartLauncher {
    public static void main(String[] args) {
        // All properties are set before runClasses, so they are already in place when the runner
        // and the Run instance read them.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("start.folder", args[0]);
        // Only the folder argument is required; settings default to "none" and the PNG path to
        // target/start.png.
        System.setProperty("start.settings", args.length > 1 ? args[1] : "none");
        System.setProperty("start.png", args.length > 2 ? args[2] : "target/start.png");
        // Each failure's full trace goes to stderr; the exit code is 0 only when every test
        // passed.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers give a 360 by 640 dp screen at xxhdpi, which is three pixels per dp, so the
     * saved PNG is 1080 by 1920 pixels. Native graphics mode makes drawing to a Canvas produce
     * real pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public static class Run {
        /**
         * The rule is created with each Run instance, after main has set start.folder, so the
         * property is never read before it exists.
         */
        @Rule
        public StandInDrive drive = new StandInDrive(Paths.get(System.getProperty("start.folder")));

        @Test
        public void start() throws Exception {
            // Any value other than "login", including "none", leaves the settings empty, which
            // gives the first-run path.
            if ("login".equals(System.getProperty("start.settings"))) drive.signIn();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next;
            // settle consumes each intent it returns, so the loop ends only when a screen starts
            // nothing within its 5 s window.
            while ((next = settle()) != null) {
                System.out.println("started " + next.getComponent().getClassName());
                // The intent is passed to buildActivity so the new screen gets the extras its
                // predecessor set. asSubclass throws if the named class is not an Activity.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            System.out.println("landed on " + screen.getClass().getName() + ", saved " + save(screen));
        }

        /** Runs the app for 5 s, accepting the agreement dialog, and returns the activity it started, if any. */
        private static Intent settle() throws InterruptedException {
            // The deadline uses wall time, so a screen that never starts another ends the wait
            // after about 5 s instead of hanging.
            long end = System.currentTimeMillis() + 5000;
            // A one-element array lets the lambda hand its result out, because a local variable
            // captured by a lambda must be effectively final.
            Intent[] next = {null};
            StandInDrive.await(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The agreement is accepted on any poll where its dialog is showing, so the dialog
                // can appear at any point in the 5 s. After it is dismissed, isShowing is false
                // and it is not clicked again.
                if (dialog instanceof UserPermissionDialog && dialog.isShowing()) dialog.findViewById(R.id.bt_sure).performClick();
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The poll stops as soon as an activity start is seen or the deadline passes,
                // whichever comes first.
                return next[0] != null || System.currentTimeMillis() > end;
            });
            return next[0];
        }

        private static String save(Activity screen) throws Exception {
            DisplayMetrics m = screen.getResources().getDisplayMetrics();
            View decor = screen.getWindow().getDecorView();
            // The decor view is measured and laid out exactly at the display size, so the view
            // tree has that size before it is drawn.
            decor.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, m.widthPixels, m.heightPixels);
            Bitmap bitmap = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            String png = System.getProperty("start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return png;
        }
    }
}

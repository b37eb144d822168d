/*
 * Tests the gesture lock from end to end with emulated screens: a pattern is set on the lock
 * screen opened from preGestureActivity, is asked for again whenever the app returns to the
 * foreground, and after repeated wrong strokes the user is signed out. draw turns dot indexes into
 * touch events on the pattern grid. next builds whatever screen the application started last.
 * backToFront fakes leaving and re-entering the app so the foreground hook fires. One test runs
 * all of this in order on shared preferences, so each step depends on the state the one before
 * left behind.
 */
package com.jalterel.catdrive.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.enums.GestureStatus;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /** Draws one stroke through the given dots (row * 3 + column) of the screen's pattern grid. */
    private static void draw(Activity a, int... dots) {
        // The returned list is not used; the grid's width, read on the next line, must be set by
        // then or every cell, and so every touch, would land at zero.
        StandInDrive.texts(a);
        View grid = a.findViewById(R.id.mLockPatternView);
        // Splits the grid evenly, so dot 5 is column 5 % 3 = 2 and row 5 / 3 = 1, and is touched
        // at its centre (2.5 * cell, 1.5 * cell).
        float cell = grid.getWidth() / 3f;
        for (int i = 0; i < dots.length; i++) {
            // Only the first dot goes down; the rest are moves, so the whole call is one
            // continuous stroke.
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    (dots[i] % 3 + .5f) * cell, (dots[i] / 3 + .5f) * cell, 0));
        }
        // Lifting the finger ends the stroke, and only then does the screen judge the pattern.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Starts what the app started last (the foreground hook starts from the application). */
    private static ActivityController<? extends Activity> next() throws Exception {
        // The lock screen is started asynchronously from the application, so the test polls until
        // an intent is queued.
        StandInDrive.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Rebuilds the started screen from its component name with the same intent, so extras such
        // as "status" survive.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** Sends the app to the background and brings it back with the given screen. */
    private static ActivityController<? extends Activity> backToFront(ActivityController<?> shown, ActivityController<?> behind) throws Exception {
        // The shown screen is destroyed and the one behind it is restarted, which counts as a
        // return to the foreground.
        shown.pause().stop().destroy();
        behind.pause().stop().restart();
        return next();
    }

    @Test
    public void patternSetTwiceIsAskedForOnReturnAndTooManyWrongLogOut() throws Exception {
        drive.signIn();
        String session = SPUtils.getString("session");
        ActivityController<preGestureActivity> pre = Robolectric.buildActivity(preGestureActivity.class).setup();
        pre.get().findViewById(R.id.gestureLock).performClick();
        ActivityController<? extends Activity> set = next();
        // The two strokes differ in their last dot, so the confirmation fails and the lock is not
        // saved.
        draw(set.get(), 0, 1, 2, 4);
        draw(set.get(), 0, 1, 2, 5);
        assertEquals(set.get().getString(GestureStatus.ConfirmWrong.textId), ((TextView) set.get().findViewById(R.id.mGestureStatus)).getText().toString());
        assertFalse(SPUtils.getBoolean("GESTURE_LOCK", false));
        // Two identical strokes confirm the pattern; the screen then finishes with GESTURE_LOCK
        // set.
        draw(set.get(), 0, 1, 2, 4);
        draw(set.get(), 0, 1, 2, 4);
        assertTrue(set.get().isFinishing() && SPUtils.getBoolean("GESTURE_LOCK", false));

        ActivityController<? extends Activity> check = backToFront(set, pre);
        assertEquals(GestureStatus.ChoiceConfirm, check.get().getIntent().getSerializableExtra("status"));
        draw(check.get(), 0, 1, 2, 4);
        assertTrue(check.get().isFinishing());

        check = backToFront(check, pre);
        // Six strokes of a pattern that was never set, each one wrong.
        for (int i = 0; i < 6; i++) draw(check.get(), 8, 7, 6, 3);
        assertEquals(SplashActivity.class, next().get().getClass());
        assertFalse(SPUtils.isLogin());
        // The old session is checked against the server. The sign-out may reach it only after a
        // delay, so the check is polled until the server reports the session as no longer valid.
        JSONObject validate = new JSONObject().put("method", "user_validate").put("params", new JSONObject().put("session", session));
        StandInDrive.await(() -> {
            try {
                return !StandInDrive.post(drive.server.baseUrl() + "/user", validate).getBoolean("result");
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so any failure is wrapped.
                throw new IllegalStateException(e);
            }
        });
    }
}

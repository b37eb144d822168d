/*
 * Tests the message screen and the push handler with the rule's server. The first test fills the
 * server with sign-in messages by logging in again through direct posts. It then checks that the
 * list shows a first page of 20 and loads the rest when the user drags up at its end. The second
 * test sends the push library's feedback broadcast with an expired-session payload and expects a
 * sign-out and the splash screen.
 */
package com.jalterel.catdrive.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.SPUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @Test
    public void messageListPagesThroughTheCentersMessages() throws Exception {
        drive.signIn();
        // These logins go straight to the server with plain posts; the app's own session is left
        // as it is.
        for (int i = 1; i <= 24; i++) {   // each sign-in leaves a message on the center: 25 in all
            JSONObject p = new JSONObject().put("username", "13800000000").put("code", "1").put("device_name", "Phone " + i);
            StandInDrive.post(drive.server.baseUrl() + "/user", new JSONObject().put("method", "login").put("params", p));
        }
        Activity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rcv);
        // The first load fills the list with 20 rows, fewer than the 25 on the server.
        StandInDrive.await(() -> list.getAdapter().getItemCount() == 20);
        // The latest sign-in's message is among the first page.
        assertTrue(StandInDrive.texts(messages).contains("New sign-in of 13800000000 on Phone 24"));
        // Scrolls to the last loaded row; the text read that follows lays the list out in its new
        // position.
        list.scrollToPosition(19);
        StandInDrive.texts(messages);
        View pull = messages.findViewById(R.id.swipeRefreshLayout);
        // A drag from y 1500 up to 500 in steps of 100 at the end of the list asks for the next
        // page.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        for (int y = 1400; y >= 500; y -= 100) pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 500, 0));
        // The second page adds the 5 remaining messages.
        StandInDrive.await(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void sessionExpiredPushClearsTheLoginAndReturnsToSplash() throws Exception {
        drive.signIn();
        // The broadcast is limited to this app's receivers; the payload's status of 2 is the one
        // that triggers the sign-out handling.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("custom_content", "{\"status\":2}"));
        // The splash screen is started from the application, not from an activity, so the
        // application's queue is watched.
        StandInDrive.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPUtils.isLogin());
    }
}

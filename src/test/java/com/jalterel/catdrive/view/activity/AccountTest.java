package com.jalterel.catdrive.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.ui.activity.me.setting.SettingActivity;
import com.jalterel.catdrive.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit builds a fresh test instance, and so a fresh rule, for every test method; the tests
     * reach the server through drive.server.
     */
    @Rule
    public StandInDrive drive = new StandInDrive();

    /**
     * Waits until the given activity has started another, then takes that intent and fully sets up
     * the named activity with it, so the new screen gets the intent's extras.
     */
    private static Activity next(Activity from) throws Exception {
        StandInDrive.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a later call sees the one
        // started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Posts a body of method and params straight to the server's /user path, bypassing the app, so
     * a test can set up or read back server state.
     */
    private JSONObject user(String method, JSONObject params) throws Exception {
        return StandInDrive.post(drive.server.baseUrl() + "/user", new JSONObject().put("method", method).put("params", params));
    }

    @Test
    public void settingsShowTheAccountLogAnotherDeviceOutAndChangeThePhoneNumber() throws Exception {
        drive.signIn();
        // Signs a second device in on the server under the same number, so the device list has a
        // row named Pad to sign out.
        user("login", new JSONObject().put("username", "13800000000").put("code", "1").put("deviceId", "pad-1").put("device_name", "Pad"));
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(StandInDrive.texts(settings.get()).contains("13800000000"));

        settings.get().findViewById(R.id.rl_login_device).performClick();
        Activity devices = next(settings.get());
        StandInDrive.await(() -> StandInDrive.texts(devices).contains("Pad"));
        RecyclerView list = devices.findViewById(R.id.rcv);
        // Rows are matched by their name view and not by position, so the list's order does not
        // matter; rows with no name view are skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null && "Pad".contentEquals(name.getText())) list.getChildAt(i).performClick();
        }
        // Clicking the row opens a confirmation dialog, and its sure button sends the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        StandInDrive.await(() -> StandInDrive.texts(devices).contains(devices.getString(R.string.exitcount, 1)));   // listed as signed out
        // Both counts are formatted with 1, so after the sign-out there is one device in the
        // signed-in group and one in the signed-out group.
        assertTrue(StandInDrive.texts(devices).contains(devices.getString(R.string.logingcount, 1)));
        for (int i = 0; i < list.getChildCount(); i++) {   // the signed-out header's clear
            View clear = list.getChildAt(i).findViewById(R.id.clear);
            // isShown passes over clear views that are laid out but hidden, so only the visible
            // one is tapped.
            if (clear != null && clear.isShown()) clear.performClick();
        }
        // The row leaves the list only once the clear has gone through.
        StandInDrive.await(() -> !StandInDrive.texts(devices).contains("Pad"));

        SPUtils.saveString("cat_area_code", "+852");   // as the login screen saves a Hong Kong number's code
        settings.get().findViewById(R.id.rl_change_phone).performClick();
        Activity phone = next(settings.get());
        // The change-phone screen reads the saved area code back: the text must be +852 and the
        // flag must be drawn from R.mipmap.hk.
        assertEquals("+852", ((TextView) phone.findViewById(R.id.tv_area_code)).getText().toString());
        assertEquals(R.mipmap.hk, shadowOf(((ImageView) phone.findViewById(R.id.country_photo)).getDrawable()).getCreatedFromResId());
        ((TextView) phone.findViewById(R.id.ed_num)).setText("13900000001");
        // The first confirm with a number asks for a picture captcha in a dialog; once passCaptcha
        // answers it, the code field becomes visible.
        phone.findViewById(R.id.confirm).performClick();
        StandInDrive.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.verifyImageView) != null);
        StandInDrive.passCaptcha();
        StandInDrive.await(() -> phone.findViewById(R.id.ed_code).getVisibility() == View.VISIBLE);
        ((TextView) phone.findViewById(R.id.ed_code)).setText("123456");
        // The second confirm sends the code, and the screen finishes when the server accepts it.
        phone.findViewById(R.id.confirm).performClick();
        StandInDrive.await(phone::isFinishing);
        // The settings screen is not rebuilt; going through pause and resume is what brings the
        // new number onto it.
        settings.pause().resume();
        assertTrue(StandInDrive.texts(settings.get()).contains("13900000001"));
        // user_validate for the saved session shows that the change reached the server and not
        // just the screen.
        assertEquals("13900000001", user("user_validate", new JSONObject().put("session", SPUtils.getString("session")))
                .getJSONObject("data").getString("username"));
    }

    @Test
    public void profileNicknameIsSavedThroughUpdate() throws Exception {
        drive.signIn();
        Activity profile = Robolectric.buildActivity(CatDrivePerfectInfoActivity.class).setup().get();
        ((TextView) profile.findViewById(R.id.ed_num)).setText("Mia");
        // The wait is on the local SPUtils copy of the nickname, and the server is queried only
        // after it for its own copy.
        profile.findViewById(R.id.confirm).performClick();
        StandInDrive.await(() -> "Mia".equals(SPUtils.getString("nickname")));
        assertEquals("Mia", user("user_validate", new JSONObject().put("session", SPUtils.getString("session")))
                .getJSONObject("data").getString("nickname"));
    }
}

/*
 * Drives the Samba flow end to end against the rule's drive server: it signs in as an admin, opens
 * the Samba screen from the main screen's tiles, then fills the settings form three times. Each
 * fill builds a new SambaSettingActivity, so every attempt starts from a new form. samba() asks
 * the drive directly for is_open_samba, so the assertions check what the drive stored and not only
 * what a screen shows.
 */
package com.jalterel.catdrive.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.sambasetting.ui.SambaDetailActivity;
import com.jalterel.catdrive.sambasetting.ui.SambaSettingActivity;
import com.jalterel.catdrive.sambasetting.ui.SambaSettingResultActivity;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Samba: the detail screen reads is_open_samba; the settings screen opens it (rebuild_samba) and changes it (modify_samba). */
@RunWith(RobolectricTestRunner.class)
public class SambaJobTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /**
     * Posts is_open_samba with the saved session straight to /user and returns the reply's data
     * object; the test reads isopen and passwd from it.
     */
    private JSONObject samba() throws Exception {
        return StandInDrive.post(drive.server.baseUrl() + "/user", new JSONObject().put("method", "is_open_samba").put("session", SPUtils.getString("session"))).getJSONObject("data");
    }

    private SambaSettingActivity fill(Intent intent, String name, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are filled.
        SambaSettingActivity setting = Robolectric.buildActivity(SambaSettingActivity.class, intent).setup().get();
        ((EditText) setting.findViewById(R.id.mSambaNameET)).setText(name);
        ((EditText) setting.findViewById(R.id.mSambaPasswordET)).setText(password);
        setting.findViewById(R.id.mSambaSureTV).performClick();
        // Runs the main-thread work the tap queued, so a refusal toast is already shown on return;
        // replies from the drive can still come later, hence the awaits in the test.
        shadowOf(Looper.getMainLooper()).idle();
        return setting;
    }

    @Test
    public void sambaIsOpenedWithANameAndPasswordAndChanged() throws Exception {
        drive.signIn();
        // Must come after signIn, because saveLogin writes admin from the login reply and would
        // overwrite this value.
        SPUtils.saveInt("admin", 1);
        SambaDetailActivity detail = StandInDrive.meTile(R.string.me_samba_service);
        StandInDrive.await(() -> !SPUtils.getString("versionno").isEmpty());   // the main screen's start-up checks learn the drive's firmware
        TextView open = detail.findViewById(R.id.mSambaOpenTV);
        // Waits until the button shows the samba_open label, which the detail screen sets from
        // what it reads.
        StandInDrive.await(() -> open.getText().toString().equals(detail.getString(R.string.samba_open)));
        open.performClick();
        // This intent is reused by the first two fills, so each attempt opens the settings screen
        // exactly as this tap did.
        Intent toSetting = shadowOf(detail).getNextStartedActivity();

        SambaSettingActivity empty = fill(toSetting, "share", "");   // refused before any call
        assertEquals(empty.getString(R.string.samba_setting_tips2), ShadowToast.getTextOfLatestToast());
        // The drive still reports Samba closed, so the empty password never reached it.
        assertFalse(samba().getBoolean("isopen"));
        assertTrue(shadowOf(empty).getNextStartedActivity() == null);

        SambaSettingActivity setting = fill(toSetting, "share", "123456");
        // The result screen starts only after the drive replies, so its start is awaited and not
        // checked at once.
        StandInDrive.await(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(SambaSettingResultActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(samba().getBoolean("isopen"));
        // Hands the settings screen's result back to the detail screen, as the platform would on
        // finish, so the detail screen can show the new password.
        shadowOf(detail).receiveResult(toSetting, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        assertTrue(((TextView) detail.findViewById(R.id.mSambaUserInfoTV)).getText().toString().contains("123456"));

        detail.findViewById(R.id.more).performClick();
        SambaSettingActivity edit = fill(shadowOf(detail).getNextStartedActivity(), "share", "654321");
        // The edit screen finishing is the sign that the change went through.
        StandInDrive.await(edit::isFinishing);
        assertEquals("654321", samba().getString("passwd"));
    }
}

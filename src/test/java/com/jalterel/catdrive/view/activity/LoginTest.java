/*
 * Tests the sign-in screens against the server run by the StandInDrive rule. phoneScreen opens the
 * start screen, signs out if needed and moves on to the phone-number screen. The screen-to-screen
 * hops are done by next, which builds the activity the given screen started. The tests cover three
 * things: phone-and-code sign-in, the third-party sign-in through the web screen, and the country
 * picker. Every sign-in is checked for where it lands next (first-time profile or main screen),
 * for the API base URL it stores, and, where it applies, for what the server reports about the
 * session.
 */
package com.jalterel.catdrive.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.ui.activity.StartActivity;
import com.jalterel.catdrive.ui.activity.WebViewActivity;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.IntStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /** Starts the activity the given one started last, as the platform would. */
    private static Activity next(Activity from) throws Exception {
        // The start can come after a network reply, so the test polls this activity's queue of
        // started intents.
        StandInDrive.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * The start screen needs the phone-state permission, so it is granted before the screen is
     * built.
     */
    private static Activity phoneScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        if (start.findViewById(R.id.tv_exit).isShown()) start.findViewById(R.id.tv_exit).performClick();   // signed in: sign out first
        start.findViewById(R.id.btn_mall).performClick();
        return next(start);
    }

    @Test
    public void phoneAndCodeLogInAndAFirstSignInGoesOnToTheProfile() throws Exception {
        Activity phone = phoneScreen();
        View nextButton = phone.findViewById(R.id.xiayibuimg);
        // The next button stays disabled until a number is typed.
        assertFalse(nextButton.isEnabled());
        ((TextView) phone.findViewById(R.id.ed_num)).setText("13900000000");
        nextButton.performClick();
        // The captcha step comes after tapping next and before the code screen is started.
        StandInDrive.passCaptcha();
        Activity code = next(phone);
        ((TextView) code.findViewById(R.id.ed_code)).setText("123456");
        code.findViewById(R.id.confirm).performClick();
        Activity welcome = next(code);
        // The server saw this number for the first time, so the welcome screen comes before the
        // main screen.
        assertEquals(WelcomeJoinActivity.class, welcome.getClass());   // the account's profile is not set yet
        welcome.findViewById(R.id.confirm).performClick();
        assertEquals(CatDrivePerfectInfoActivity.class, next(welcome).getClass());
        // Sign-in stores the API base URL, and it must point at the rule's server.
        assertEquals(drive.server.baseUrl(), SPUtils.getString(CommonKey.API_URL()));
        JSONObject validate = new JSONObject().put("method", "user_validate").put("params", new JSONObject().put("session", SPUtils.getString("session")));
        // The stored session is checked on the server, which must map it to the number typed
        // above.
        assertEquals("13900000000", StandInDrive.post(drive.server.baseUrl() + "/user", validate).getJSONObject("data").getString("username"));
    }

    /**
     * Taps "Sign in with Wyze" and does the browser's part as BaiduJobTest does: Wyze's sign-in page answers with
     * the redirect (or the one given) that goes to the web screen's own WebViewClient; the web screen's result
     * goes back to the login screen.
     */
    private static void wyze(Activity phone, String redirect) throws Exception {
        // The tap starts the web screen; its intent is kept so the result can be routed back to
        // this screen.
        phone.findViewById(R.id.mWyzeLoginTV).performClick();
        Intent open = shadowOf(phone).getNextStartedActivity();
        Activity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView page = web.findViewById(R.id.webview);
        // With no redirect given, the page the web view last loaded is fetched without following
        // redirects, and its Location header is taken as the redirect the browser would have
        // followed.
        if (redirect == null) redirect = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build()).execute().header("Location");
        // The redirect is handed to the web screen's own client, as the WebView would do, and this
        // is what makes the web screen finish.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect);
        assertTrue(web.isFinishing());
        // The web screen's result code and data are delivered back to the login screen, as the
        // platform would on return.
        shadowOf(phone).receiveResult(open, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
    }

    @Test
    public void wyzeSignInLeadsANewAccountToTheProfileAKnownOneToMainAndARefusedCodeNowhere() throws Exception {
        Activity phone = phoneScreen();
        // This callback carries a code the server does not accept.
        wyze(phone, "http://callback.example/user/wyze/callback?code=forged&state=android_a00caec8dbd08e50");
        // Gives the rejected exchange time to run before the test checks that nothing was started.
        StandInDrive.runFor(2000);
        assertNull(shadowOf(phone).getNextStartedActivity());   // the center refused it: still the login screen
        assertFalse(phone.isFinishing());

        // A real code from the server's sign-in page now, for an account it has not seen.
        wyze(phone, null);
        Activity welcome = next(phone);
        assertEquals(WelcomeJoinActivity.class, welcome.getClass());   // a new account's profile is not set yet
        welcome.findViewById(R.id.confirm).performClick();
        Activity profile = next(welcome);
        assertEquals(CatDrivePerfectInfoActivity.class, profile.getClass());
        ((TextView) profile.findViewById(R.id.ed_num)).setText("Wyze user");
        profile.findViewById(R.id.confirm).performClick();
        // The nickname reaches preferences only after the profile is saved on the server, so the
        // test polls for it.
        StandInDrive.await(() -> "Wyze user".equals(SPUtils.getString("nickname")));
        while (shadowOf(profile).getNextStartedActivity() != null) ;   // the first run's screens after the profile

        // Still signed in here, so phoneScreen signs out first through tv_exit.
        Activity again = phoneScreen();
        wyze(again, null);
        // The second sign-in of the same account skips the profile and goes to the main screen.
        assertEquals(MainActivity.class, next(again).getClass());   // known now
        assertEquals(drive.server.baseUrl(), SPUtils.getString(CommonKey.API_URL()));
    }

    @Test
    public void countryIsChosenFromTheListAndItsAreaCodeShown() throws Exception {
        Activity phone = phoneScreen();
        // With no choice made, the code follows the system's country.
        assertEquals("+1", ((TextView) phone.findViewById(R.id.tv_area_code)).getText().toString());   // the system's country (US)
        phone.findViewById(R.id.country_code).performClick();
        Intent choose = shadowOf(phone).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(CatDriveChooseCountryActivity.class, choose).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        // Finds Japan's row by its English name, skipping any row whose item is not a CountryBean.
        int japan = IntStream.range(0, rows.getCount()).filter(i -> rows.getItemAtPosition(i) instanceof CountryBean
                && ((CountryBean) rows.getItemAtPosition(i)).getEn().equals("Japan")).findFirst().getAsInt();
        // The click needs no row view, only the position.
        rows.performItemClick(null, japan, 0);
        // The picker's result is passed back to the phone screen, and that sets the shown area
        // code.
        shadowOf(phone).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("+81", ((TextView) phone.findViewById(R.id.tv_area_code)).getText().toString());
    }
}

package com.jalterel.catdrive.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.baidu.activity.BaiduGuideActivity;
import com.jalterel.catdrive.baidu.activity.BaiduLoginActivity;
import com.jalterel.catdrive.testing.StandInDrive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Baidu: the guide's bind leads through its route to the sign-in screen, which opens Baidu's sign-in page. */
@RunWith(RobolectricTestRunner.class)
public class BaiduJobTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @Test
    public void bindLeadsToBaidusSignInPage() throws Exception {
        drive.signIn();
        Activity guide = Robolectric.buildActivity(BaiduGuideActivity.class).setup().get();
        guide.findViewById(R.id.bindTv).performClick();
        Intent toLogin = shadowOf(guide).getNextStartedActivity();
        assertEquals(BaiduLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        Activity login = Robolectric.buildActivity(BaiduLoginActivity.class, toLogin).setup().get();
        String page = shadowOf((WebView) login.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://openapi.baidu.com/oauth/2.0/authorize?response_type=code"));
    }
}

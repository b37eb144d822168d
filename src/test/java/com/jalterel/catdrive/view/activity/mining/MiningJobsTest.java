/*
 * Drives the mining and red-packet screens under Robolectric against the server of the
 * StandInDrive rule, and every test signs in first. Web pages are driven from the native side: a
 * test takes the JavaScript interface registered as "Android" from the WebView's shadow, calls it
 * as a page would, and reads the answer from the last javascript: URL the WebView loaded. Screens
 * that one screen starts are taken from its shadow's queue of started intents and built with the
 * start helper, so a flow can run from page to pay screen to status screen, or from profile to
 * editor.
 */
package com.jalterel.catdrive.view.activity.mining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.alipay.sdk.app.H5OpenAuthActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.PayCatDriveList;
import com.jalterel.catdrive.hongbao.FixActivity;
import com.jalterel.catdrive.hongbao.GFRChangePhoneNumActivity;
import com.jalterel.catdrive.hongbao.GFRInfoActivity;
import com.jalterel.catdrive.hongbao.GFRMineActivity;
import com.jalterel.catdrive.hongbao.GoldHtmlMiningActivity;
import com.jalterel.catdrive.hongbao.GoldMiningJS;
import com.jalterel.catdrive.hongbao.utils.EnumUtils;
import com.jalterel.catdrive.hongbao.utils.HttpUtils;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.ui.activity.me.setting.ExploitSettingActivity;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.view.widget.popwindow.ProfitPopWindow;
import com.jalterel.catdrive.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MiningJobsTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /**
     * Builds the activity with the given intent and runs setup, which takes it through create,
     * start, resume and visible, so its views and WebView exist when it returns.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String last(WebView web) {
        // String.valueOf turns a null last URL into the text "null", so the startsWith and equals
        // checks inside await loops return false instead of throwing before the WebView has loaded
        // anything.
        return String.valueOf(shadowOf(web).getLastLoadedUrl());
    }

    /** The action and address of what the screen started next, if it started anything. */
    private static String browsed(Activity page) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // the following start, not the same one again.
        Intent open = shadowOf(page).getNextStartedActivity();
        return open == null ? null : open.getAction() + " " + open.getDataString();
    }

    @Test
    public void adminsMeTabGetsTheMiningTileWhichOpensTheMiningPage() throws Exception {
        drive.signIn();   // the drive's first user is its admin
        // meTile gives back what the Me tab's tile with the mining label leads to, and for the
        // admin that must be the mining page itself.
        assertEquals(HtmlMiningActivity.class, StandInDrive.meTile(R.string.mining).getClass());
    }

    @Test
    public void miningPageBridgeAnswersThePage() throws Exception {
        drive.signIn();
        HtmlMiningActivity page = start(HtmlMiningActivity.class, new Intent().putExtra("url", FileManager.MINING_URL));
        WebView web = page.findViewById(R.id.webview);
        // The test gets the same bridge object the page's scripts reach under the name "Android".
        MiningJS bridge = (MiningJS) shadowOf(web).getJavascriptInterface("Android");
        StandInDrive.await(() -> last(web).startsWith("javascript: sn_listBakFun"));   // the center's drive list reached the page
        // halosBridge takes an action, its JSON arguments and the name of the page function to
        // answer with; with "info" the answer arrives as a javascript: info(...) load that carries
        // the session.
        bridge.halosBridge("user_info", "{}", "info");
        StandInDrive.await(() -> last(web).startsWith("javascript: info("));
        assertTrue(last(web).contains(FileManager.session));
        // The drive list is answered the same way, to the function named "list", and must hold the
        // signed-in drive's serial.
        bridge.halosBridge("sn_list", "{}", "list");
        StandInDrive.await(() -> last(web).startsWith("javascript: list("));
        assertTrue(last(web).contains(drive.server.sn()));
        bridge.wechat(drive.server.sn(), "");   // open mining
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(MiningPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(drive.server.sn(), pay.getStringExtra("sn"));
        // finish on the bridge closes the screen that hosts the page.
        bridge.finish();
        assertTrue(page.isFinishing());
    }

    @Test
    public void miningPagesKeepOnlyTheirOwnHostAndOpenOtherAddressesInTheBrowser() throws Exception {
        drive.signIn();
        String away = "https://www.example.org/";
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");   // the phone's browser
        IntentFilter opens = new IntentFilter(Intent.ACTION_VIEW);
        opens.addCategory(Intent.CATEGORY_DEFAULT);
        opens.addDataScheme("https");
        // Registering a browser activity with an https VIEW filter gives the hand-off an activity
        // to resolve to, as on a phone with a browser installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, opens);
        Intent own = new Intent().putExtra("url", FileManager.MINING_URL);
        HtmlMiningActivity mining = start(HtmlMiningActivity.class, own);
        WebView web = mining.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // For the mining page the return value is not checked, only where the WebView went: the
        // strategy page, on the mining host, is loaded into it, while the foreign address below
        // leaves it there and becomes a VIEW intent.
        client.shouldOverrideUrlLoading(web, FileManager.MINING_STRATEGY_URL);
        assertEquals(FileManager.MINING_STRATEGY_URL, last(web));
        client.shouldOverrideUrlLoading(web, away);
        assertEquals(FileManager.MINING_STRATEGY_URL, last(web));   // not in the WebView, with the bridge
        assertEquals(Intent.ACTION_VIEW + " " + away, browsed(mining));
        // The red-packet page and the exploit settings page follow the WebViewClient contract
        // instead: false lets the WebView load a mining-host address itself, true means the other
        // address went to the browser.
        for (Class<? extends Activity> type : Arrays.asList(GoldHtmlMiningActivity.class, ExploitSettingActivity.class)) {
            Activity page = start(type, own);
            WebView view = page.findViewById(R.id.webview);
            assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, FileManager.MINING_STRATEGY_URL));   // the WebView loads it
            assertTrue(type.getSimpleName(), shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, away));
            assertEquals(Intent.ACTION_VIEW + " " + away, browsed(page));
        }
    }

    @Test
    public void profitPopupsLightStopsSpinningWhenClosed() throws Exception {
        drive.signIn();
        ShadowChoreographer.setPaused(true);   // frames come with the clock, as on a phone, not all at once
        HtmlMiningActivity mining = start(HtmlMiningActivity.class, new Intent().putExtra("url", FileManager.MINING_URL));
        ProfitPopWindow popup = new ProfitPopWindow(mining);
        popup.setProfitText("1.5");
        popup.show(mining.getWindow().getDecorView());
        View light = popup.getContentView().findViewById(R.id.profit_light);
        StandInDrive.await(() -> light.getRotation() > 0);   // the card came in, the light faded in and spins
        popup.getContentView().findViewById(R.id.profit_close).performClick();
        assertFalse(popup.isShowing());
        // The rotation read right after closing is the reference; over two seconds of main-looper
        // time it must not change at all, with zero tolerance, so an animation left running after
        // dismiss fails the test.
        float stopped = light.getRotation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(stopped, light.getRotation(), 0f);
    }

    @Test
    public void pagePayStartsTheWeChatRequestAndItsNonPaymentAnswerReachesThePage() throws Exception {
        drive.signIn();
        HtmlMiningActivity page = start(HtmlMiningActivity.class, new Intent().putExtra("url", FileManager.MINING_URL));
        WebView web = page.findViewById(R.id.webview);
        MiningJS bridge = (MiningJS) shadowOf(web).getJavascriptInterface("Android");
        bridge.wechat(drive.server.sn(), "");   // the native pay screen, not tapped: no order of its own
        // The pay screen is built from the intent the bridge started but is never tapped, so it
        // has made no order; it is kept only to check at the end that it started nothing.
        MiningPayActivity pay = start(MiningPayActivity.class, shadowOf(page).getNextStartedActivity());
        // With a prepay id the page is answered with paid('0'), and the WeChat SDK logs that
        // sending the request failed, as the Robolectric device has no WeChat app.
        bridge.halosBridge("weixin_pay_info", "{\"prepayid\":\"wx1\"}", "paid");
        StandInDrive.await(() -> last(web).equals("javascript: paid('0')"));
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        PayResp cancel = new PayResp();   // WeChat's answer, handed in as WeChat hands it: no payment
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The answer goes through the SDK's own MMessageActV2 channel, addressed to this app's
        // WXPayEntryActivity, so the entry screen is reached by a started intent just as a real
        // answer would reach it.
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.bundle = new Bundle();
        cancel.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        answer.targetPkgName = page.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.content = "weixin://sendresp";
        MMessageActV2.send(page, answer);
        // send starts an activity from the page; building WXPayEntryActivity from that intent runs
        // its response handling.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, shadowOf(page).getNextStartedActivity());
        // ERR_USER_CANCEL maps to the cancel message for the user and to 'fail' for the page;
        // there is no separate cancel result sent to the page.
        assertEquals(entry.getString(R.string.wechat_pay_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertEquals("javascript: wx_pay_callback('fail')", last(web));
        assertNull(shadowOf(pay).getNextStartedActivity());   // no order of its own was sent: no status screen
    }

    @Test
    @SuppressWarnings("unchecked")
    public void miningPayShowsDrivesAndPricesAndTheUnpaidStatus() throws Exception {
        drive.signIn();
        MiningBatchPayListActivity list = start(MiningBatchPayListActivity.class, new Intent());
        StandInDrive.await(() -> list.findViewById(R.id.moreBtn).getVisibility() == View.VISIBLE);   // the center's drives came
        list.findViewById(R.id.moreBtn).performClick();   // select all
        shadowOf(Looper.getMainLooper()).idle();   // the click debouncer lets the next tap through
        // 199 is the price shown once all drives are selected, and the same figure must reach the
        // pay screen.
        assertTrue(StandInDrive.texts(list).stream().anyMatch(t -> t.contains("199")));
        list.findViewById(R.id.mMiningPayCountTV).performClick();
        // The count button starts the pay screen, whose intent carries the selected drives in
        // "snList", checked at the end against the signed-in drive's serial.
        MiningPayActivity pay = start(MiningPayActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(StandInDrive.texts(pay).stream().anyMatch(t -> t.contains("199")));
        pay.findViewById(R.id.mMiningPayBtn).performClick();   // the order is made; the SDK finds no signed WeChat here and refuses it
        StandInDrive.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // After the refusal the pay screen opens the status screen, which shows the unpaid text,
        // and the pay screen itself stays open.
        Activity status = start(MiningPayStatusActivity.class, shadowOf(pay).getNextStartedActivity());
        assertTrue(StandInDrive.texts(status).contains(status.getString(R.string.ec_48002_mining_pay_unpay)));
        assertFalse(pay.isFinishing());
        assertEquals(drive.server.sn(), ((List<PayCatDriveList>) pay.getIntent().getSerializableExtra("snList")).get(0).getSn());
    }

    @Test
    public void redPacketPageBridgeAnswersThePage() throws Exception {
        drive.signIn();
        // to_hongbao is called on the mining page's bridge; the red-packet page it leads to is a
        // separate screen with its own bridge class, GoldMiningJS.
        HtmlMiningActivity mining = start(HtmlMiningActivity.class, new Intent().putExtra("url", FileManager.MINING_URL));
        ((MiningJS) shadowOf((WebView) mining.findViewById(R.id.webview)).getJavascriptInterface("Android")).halosBridge("to_hongbao", "{}", "");
        StandInDrive.await(() -> shadowOf(mining).peekNextStartedActivity() != null);   // after the red-packet server's sign-in
        Intent open = shadowOf(mining).getNextStartedActivity();
        GoldHtmlMiningActivity page = start(GoldHtmlMiningActivity.class, open);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(open.getStringExtra("url"), last(web));
        GoldMiningJS bridge = (GoldMiningJS) shadowOf(web).getJavascriptInterface("Android");
        // The callback name is left empty here: the red-packet bridge answers token_info with its
        // own fixed function, token_infoBakFun, carrying the session.
        bridge.halosBridge("token_info", "{}", "");
        StandInDrive.await(() -> last(web).startsWith("javascript:token_infoBakFun"));
        assertTrue(last(web).contains(FileManager.session));
        // user_info does not answer the page; once the main looper is idled it has started the
        // red-packet profile screen.
        bridge.halosBridge("user_info", "{}", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GFRMineActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // With no WeChat app installed, a WeChat third-party sign-in ends in a toast rather than a
        // started screen.
        bridge.halosBridge("login_third", "{\"type\":\"wechat\"}", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the Alipay SDK takes a call 3 s after its last one, the first 3 s after boot
        bridge.halosBridge("login_third", "{\"type\":\"alipay\"}", "");
        shadowOf(Looper.getMainLooper()).idle();   // no Alipay app: the SDK opens its own web sign-in, which gives no code here
        assertEquals(H5OpenAuthActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        bridge.finish();
        assertTrue(page.isFinishing());
    }

    @Test
    public void redPacketScreensShowAndChangeNameAndPhone() throws Exception {
        drive.signIn();
        AtomicReference<Object> login = new AtomicReference<>();
        // userPhone reports through a callback with a result object and a state; waiting for a
        // non-null state and checking ReqSuccess shows the red-packet sign-in works before any
        // screen opens.
        HttpUtils.getInstance().userPhone((o, state) -> login.set(state), false);
        StandInDrive.await(() -> login.get() != null);
        assertEquals(EnumUtils.EnumHttp.ReqSuccess, login.get());
        GFRMineActivity mine = start(GFRMineActivity.class, new Intent());
        // The profile screen shows the phone number the server holds for the account.
        assertTrue(StandInDrive.texts(mine).contains("13800000000"));
        mine.findViewById(R.id.am_linearInfo).performClick();
        GFRInfoActivity info = start(GFRInfoActivity.class, shadowOf(mine).getNextStartedActivity());
        // The name row opens an editor; its right-hand title button submits the text, and the
        // editor closes itself after the request, which is why its finishing is awaited.
        info.findViewById(R.id.acfri_linearName).performClick();
        FixActivity fix = start(FixActivity.class, shadowOf(info).getNextStartedActivity());
        ((EditText) fix.findViewById(R.id.af_editCox)).setText("Kitty");
        fix.findViewById(R.id.lh_btnRight).performClick();
        StandInDrive.await(fix::isFinishing);
        // The phone row opens the change screen: Next with the new number asks for a captcha,
        // which passCaptcha answers, and only then is a code sent.
        info.findViewById(R.id.acfri_linearPhone).performClick();
        GFRChangePhoneNumActivity change = start(GFRChangePhoneNumActivity.class, shadowOf(info).getNextStartedActivity());
        ((EditText) change.findViewById(R.id.ed_num)).setText("13911112222");
        change.findViewById(R.id.gfracpn_btnNext).performClick();
        StandInDrive.passCaptcha();
        StandInDrive.await(() -> !change.findViewById(R.id.am_imgBtnCode).isEnabled());   // code sent: its resend waits
        ((EditText) change.findViewById(R.id.am_editCode)).setText("1234");
        // Finish submits the new number with code 1234 and the screen closes once the change is
        // accepted.
        change.findViewById(R.id.gfracpn_btnFinsh).performClick();
        StandInDrive.await(change::isFinishing);
        change.findViewById(R.id.lh_btn_back).performClick();   // ends the resend countdown's thread
        AtomicReference<Object> again = new AtomicReference<>();
        HttpUtils.getInstance().userPhone((o, state) -> again.set(o), false);   // the server keeps the new name and phone
        StandInDrive.await(() -> again.get() != null);
        // This second lookup keeps the result object rather than the state: the account's JSON,
        // whose nickname and phone must be the new ones.
        assertEquals("Kitty", ((JSONObject) again.get()).getString("nickname"));
        assertEquals("13911112222", ((JSONObject) again.get()).getString("phone"));
        // A fresh info screen with no extras loads the account again and has to show both new
        // values.
        assertTrue(StandInDrive.texts(start(GFRInfoActivity.class, new Intent())).containsAll(Arrays.asList("Kitty", "13911112222")));
    }
}

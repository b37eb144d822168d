package com.jalterel.catdrive.view.activity.mining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.PayCatDriveList;
import com.jalterel.catdrive.hongbao.FixActivity;
import com.jalterel.catdrive.hongbao.GFRInfoActivity;
import com.jalterel.catdrive.hongbao.GFRMineActivity;
import com.jalterel.catdrive.hongbao.utils.EnumUtils;
import com.jalterel.catdrive.hongbao.utils.HttpUtils;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.utils.FileManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MiningJobsTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String last(WebView web) {
        return String.valueOf(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void miningPageBridgeAnswersThePage() throws Exception {
        drive.signIn();
        HtmlMiningActivity page = start(HtmlMiningActivity.class, new Intent().putExtra("url", FileManager.MINING_URL));
        WebView web = page.findViewById(R.id.webview);
        MiningJS bridge = (MiningJS) shadowOf(web).getJavascriptInterface("Android");
        StandInDrive.await(() -> last(web).startsWith("javascript: sn_listBakFun"));   // the center's drive list reached the page
        bridge.halosBridge("user_info", "{}", "info");
        StandInDrive.await(() -> last(web).startsWith("javascript: info("));
        assertTrue(last(web).contains(FileManager.session));
        bridge.halosBridge("sn_list", "{}", "list");
        StandInDrive.await(() -> last(web).startsWith("javascript: list("));
        assertTrue(last(web).contains(drive.server.sn()));
        bridge.wechat(drive.server.sn(), "");   // open mining
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(MiningPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(drive.server.sn(), pay.getStringExtra("sn"));
        bridge.halosBridge("weixin_pay_info", "{\"prepayid\":\"wx1\"}", "paid");
        StandInDrive.await(() -> last(web).equals("javascript: paid('0')"));
        bridge.finish();
        assertTrue(page.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void miningPayShowsDrivesAndPrices() throws Exception {
        drive.signIn();
        MiningBatchPayListActivity list = start(MiningBatchPayListActivity.class, new Intent());
        StandInDrive.await(() -> list.findViewById(R.id.moreBtn).getVisibility() == View.VISIBLE);   // the center's drives came
        list.findViewById(R.id.moreBtn).performClick();   // select all
        shadowOf(Looper.getMainLooper()).idle();   // the click debouncer lets the next tap through
        assertTrue(StandInDrive.texts(list).stream().anyMatch(t -> t.contains("199")));
        list.findViewById(R.id.mMiningPayCountTV).performClick();
        MiningPayActivity pay = start(MiningPayActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(StandInDrive.texts(pay).stream().anyMatch(t -> t.contains("199")));
        pay.findViewById(R.id.mMiningPayBtn).performClick();   // the SDK finds no signed WeChat here: the code's own error path
        assertEquals(pay.getString(R.string.third_app_uninstall), ShadowToast.getTextOfLatestToast());
        assertEquals(drive.server.sn(), ((List<PayCatDriveList>) pay.getIntent().getSerializableExtra("snList")).get(0).getSn());
    }

    @Test
    public void redPacketScreensShowAndChangeTheName() throws Exception {
        drive.signIn();
        AtomicReference<Object> login = new AtomicReference<>();
        HttpUtils.getInstance().userPhone((o, state) -> login.set(state), false);
        StandInDrive.await(() -> login.get() != null);
        assertEquals(EnumUtils.EnumHttp.ReqSuccess, login.get());
        GFRMineActivity mine = start(GFRMineActivity.class, new Intent());
        assertTrue(StandInDrive.texts(mine).contains("13800000000"));
        mine.findViewById(R.id.am_linearInfo).performClick();
        GFRInfoActivity info = start(GFRInfoActivity.class, shadowOf(mine).getNextStartedActivity());
        info.findViewById(R.id.acfri_linearName).performClick();
        FixActivity fix = start(FixActivity.class, shadowOf(info).getNextStartedActivity());
        ((EditText) fix.findViewById(R.id.af_editCox)).setText("Kitty");
        fix.findViewById(R.id.lh_btnRight).performClick();
        StandInDrive.await(fix::isFinishing);
        AtomicReference<Object> again = new AtomicReference<>();
        HttpUtils.getInstance().userPhone((o, state) -> again.set(o), false);   // the server keeps the new name
        StandInDrive.await(() -> again.get() != null);
        assertEquals("Kitty", ((JSONObject) again.get()).getString("nickname"));
        assertTrue(StandInDrive.texts(start(GFRInfoActivity.class, new Intent())).contains("Kitty"));
    }
}

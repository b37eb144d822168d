package com.jalterel.catdrive.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.jalterel.catdrive.common.CommonKey;
import com.jalterel.catdrive.core.util.Config;
import com.jalterel.catdrive.standin.DriveStandIn;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/**
 * Test rule: the drive stand-in on a fresh folder, with the app's defined-URL file pointing the
 * cloud center at it, and helpers to sign in and to wait for the app's main-thread callbacks.
 */
public class StandInDrive extends ExternalResource {
    public Path folder;
    public DriveStandIn server;

    @Override
    protected void before() throws Throwable {
        Field cached = SPUtils.class.getDeclaredField("sharedPreferences");
        cached.setAccessible(true);
        cached.set(null, null);
        folder = Files.createTempDirectory("drive");
        server = DriveStandIn.start(folder, 0);
        File defined = new File(Environment.getExternalStorageDirectory(), "com.heiluo.catdrive/cfg/defined/ddd.conf");
        defined.getParentFile().mkdirs();
        Files.write(defined.toPath(), server.baseUrl().getBytes(StandardCharsets.UTF_8));
        Config.init();
        FileManager.init();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Signs in on the center as the app's login screen does and returns the reply's data. */
    public JSONObject login(String phone) throws Exception {
        JSONObject params = new JSONObject().put("username", phone).put("code", "1234").put("area_code", "86");
        JSONObject reply = post(server.baseUrl() + "/user", new JSONObject().put("method", "login").put("params", params));
        return reply.getJSONObject("data");
    }

    /** Saves what a login saves, then lets FileManager compose its URLs from it. */
    public void saveLogin(JSONObject data) {
        SPUtils.saveString("session", data.optString("session"));
        SPUtils.saveString("bind", data.optString("bind"));
        SPUtils.saveString("username", data.optString("username"));
        SPUtils.saveString("sn", data.optString("sn"));
        SPUtils.saveString("mac", data.optString("mac"));
        SPUtils.saveString(CommonKey.API_URL(), data.optString("api_url"));
        SPUtils.saveString(CommonKey.LINK_URL(), data.optString("link_url"));
        FileManager.init();
    }

    public void signIn() throws Exception {
        saveLogin(login("13800000000"));
    }

    public static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Runs the main looper until the condition holds (the app's HTTP callbacks land there). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

/*
 * Prepares the servers and app state that each integration test runs against, and offers the steps
 * the tests share. before clears the app's static singletons and tap guards and starts
 * DriveStandIn on a folder. It writes that server's address into the file Config reads, starts
 * BaiduStandIn and applies its system properties, then rebuilds OkGo so the new settings take
 * effect. after destroys the created services and stops both servers. The static helpers drive the
 * UI: await pumps the main looper and delivers started services until a condition holds, and list,
 * opening and meTile build on it to reach the screens the app starts.
 */
package com.jalterel.catdrive.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.Config;
import com.jalterel.catdrive.core.util.JacenUtils;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.standin.BaiduStandIn;
import com.jalterel.catdrive.standin.DriveStandIn;
import com.jalterel.catdrive.util.AlertList;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.util.Utils;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.FileUploadManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.share.ShareUploadManager;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Test rule: the drive stand-in on a fresh folder, with the app's defined-URL file pointing the
 * cloud center at it (and the JVM's http proxy, for the center's hosts that the app names), the Baidu
 * netdisk and Wyze sign-in stand-in on another, reached through the JVM's https proxy and trust store
 * settings, and helpers to sign in and to wait for the app's main-thread callbacks.
 */
public class StandInDrive extends ExternalResource {
    /**
     * Null until before makes a temp folder, unless the folder constructor gave one.
     */
    public Path folder;
    public DriveStandIn server;
    public BaiduStandIn netdisk;
    /**
     * Static because runStartedServices is static; before clears it, so one test's service
     * instances never receive the next test's intents.
     */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    public StandInDrive() {
    }

    /** Serves the given folder instead of a fresh temp folder. */
    public StandInDrive(Path folder) {
        this.folder = folder;
    }

    @Override
    protected void before() throws Throwable {
        // Nulls SPUtils' static preferences so that nothing from an earlier test's application
        // stays in it.
        setStatic(SPUtils.class, "sharedPreferences", null);
        // A test is a fresh process: no transfer queue or database left over from the one before,
        for (Class<?> manager : new Class<?>[]{FileUploadManager.class, ShareUploadManager.class, FileDownloadManager.class}) {
            setStatic(manager, "mInstance", null);
        }
        // and the taps' guards as a fresh start has them, so an earlier test's tap makes no double tap.
        setStatic(Utils.class, "lastClickTime", 0L);
        setStatic(UiUtlis.class, "LAST_CLICK_TIME", 0L);
        setStatic(JacenUtils.class, "LAST_CLICK_TIME", 0L);
        setStatic(FileUtil.class, "lastTime", System.currentTimeMillis());   // set as its class loads
        Field roots = FileProvider.class.getDeclaredField("sCache");   // the file roots of an earlier test's folders
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Dbutils.closeDb();
        AlertList.alertIndex = 0;   // the start-up checks run again, from the app update on
        AlertList.listIndex = 0;
        services.clear();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // a screen the manifest lacks can't start, as on a phone
        // The phone's shared storage is mounted and has room, as on a phone (the picture cache sizes itself by it).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the shared storage root as 1 << 20 blocks, half of them free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // A folder given to the constructor is kept; otherwise each test serves its own new temp
        // folder.
        if (folder == null) folder = Files.createTempDirectory("drive");
        // Port 0 lets the server pick a free port; baseUrl then carries the chosen one.
        server = DriveStandIn.start(folder, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");   // the center's hosts that the app names (Wyze's callback) lead to it; loopback stays direct
        System.setProperty("http.proxyPort", server.baseUrl().substring(server.baseUrl().lastIndexOf(':') + 1));
        File defined = new File(Environment.getExternalStorageDirectory(), "com.heiluo.catdrive/cfg/defined/ddd.conf");
        defined.getParentFile().mkdirs();
        // Written before Config.init and FileManager.init below, which run after it so they see
        // this address.
        Files.write(defined.toPath(), server.baseUrl().getBytes(StandardCharsets.UTF_8));
        Config.init();
        FileManager.init();
        // The netdisk server gets its own new folder and is also given the drive's folder.
        netdisk = BaiduStandIn.start(Files.createDirectories(Files.createTempDirectory("baidu").resolve("netdisk")), folder, 0);
        netdisk.settings().forEach(System::setProperty);   // Baidu's two hosts lead to it, its certificate trusted
        // Comes only after the properties above are set, so the rebuilt client takes them; a
        // client built earlier would keep the previous settings.
        setStatic(OkGo.class, "instance", null);   // a client takes its trust when built: the app's, anew
        OkGo.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets a static field by reflection, private ones included; the field must be declared by
     * owner itself, since getDeclaredField does not see inherited fields.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    protected void after() {
        // The controllers stay in the static map until the next before clears it.
        for (ServiceController<? extends Service> controller : services.values()) controller.destroy();   // the process ends
        server.stop();
        netdisk.stop();
    }

    /** Signs in on the center as the app's login screen does and returns the reply's data. */
    public JSONObject login(String phone) throws Exception {
        // Every login sends the same code and area code with the phone number; the reply's data
        // carries the session, sn and URLs that saveLogin stores.
        JSONObject params = new JSONObject().put("username", phone).put("code", "1234").put("area_code", "86");
        JSONObject reply = post(server.baseUrl() + "/user", new JSONObject().put("method", "login").put("params", params));
        return reply.getJSONObject("data");
    }

    /** Saves what a login saves, then lets FileManager compose its URLs from it. */
    public void saveLogin(JSONObject data) {
        // optString gives an empty string and optInt gives 0 for a missing key, so a reply without
        // a field stores empty values, not null.
        SPUtils.saveString("session", data.optString("session"));
        SPUtils.saveString("bind", data.optString("bind"));
        SPUtils.saveString("username", data.optString("username"));
        SPUtils.saveString("sn", data.optString("sn"));
        SPUtils.saveString("mac", data.optString("mac"));
        SPUtils.saveInt("admin", data.optInt("admin"));
        SPUtils.saveString(CommonKey.API_URL(), data.optString("api_url"));
        SPUtils.saveString(CommonKey.LINK_URL(), data.optString("link_url"));
        FileManager.init();
    }

    public void signIn() throws Exception {
        saveLogin(login("13800000000"));
    }

    /**
     * Sends body as JSON and parses the whole reply. getInputStream throws IOException on an HTTP
     * error status, so a failed call fails the test instead of returning.
     */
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

    /** The drive folder's listing as the app gets it. */
    public static List<BeanFile> list(String dir) throws InterruptedException {
        AtomicReference<List<BeanFile>> listed = new AtomicReference<>();
        // Only onReturnSuccess sets the result, and onNoFile and onError leave it null, so an
        // empty folder or an error ends in the await below timing out.
        CatOperateUtils.getFileList("all", 0, 100, dir, "name_asc", "test", new CatOperatInterface.getFileCallback() {
            public void onReturnSuccess(String path, long sid, boolean hasMore, List<BeanFile> files) { listed.set(files); }
            public void onNoFile(String parentPath) { }
            public void onError(String path, long sid, ErrorBean errorBean) { }
        });
        await(() -> listed.get() != null);
        return listed.get();
    }

    /** Taps the drive file named name in the root listing, as a file list does, and starts the screen the app opens for it. */
    public static <T extends Activity> T open(Activity from, String name) throws Exception {
        return StandInDrive.<T>opening(from, name).get();
    }

    /** As open, giving the started screen's controller. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> opening(Activity from, String name) throws Exception {
        List<BeanFile> files = list("/");
        // Opens the first file whose name matches; with no match, findFirst().get() throws
        // NoSuchElementException.
        OpenFileUtils.openNetFile(files.stream().filter(f -> f.getName().equals(name)).findFirst().get(), from, files, "/", "");
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class comes from the started intent, so T is whatever screen the app chose, and a
        // wrong T shows only where the caller uses the result.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    /** Taps the tile with the label in the main screen's "me" tab and starts the screen that its route leads to. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T meTile(int label) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("setfragment", 2)).setup().get();
        RecyclerView tiles = main.findViewById(R.id.rcv);
        // A one-element array lets the lambda keep the found tile, since a captured local must be
        // effectively final.
        View[] tile = {null};
        await(() -> {   // some tiles come with the drive's reply
            texts(main);   // lays the tiles out
            for (int i = 0; i < tiles.getChildCount(); i++) {
                List<String> shown = new ArrayList<>();
                collect(tiles.getChildAt(i), shown);
                // Matches on each tile's visible texts; if several tiles hold the label, the last
                // one wins.
                if (shown.contains(main.getString(label))) tile[0] = tiles.getChildAt(i);
            }
            // and the Baidu and Samba tiles read the drive's firmware version, which the start-up checks fetch
            return tile[0] != null && !SPUtils.getString(CommonKey.VERSIONNO).isEmpty();
        });
        tile[0].performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);   // some tiles ask the drive first
        Intent next = shadowOf(main).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** Taps the three points that the picture check in the latest dialog asks for. */
    public static void passCaptcha() {
        View captcha = ShadowDialog.getLatestDialog().findViewById(R.id.verifyImageView);
        for (int i = 0; i < 3; i++) {
            // Each point is a down and an up event at x 10, 60 and 110, all at y 20, with event
            // times of zero.
            captcha.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10 + 50 * i, 20, 0));
            captcha.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10 + 50 * i, 20, 0));
        }
    }

    /** Does what the platform does for startService: creates the service once and delivers each intent. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        // Drains the started-service queue; a service is created on its first intent and kept in
        // services, so later intents reach the same instance.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                try {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, controller);
            }
            // The startId passed is services.size(), e.g. 2 once two different services exist.
            controller.withIntent(intent).startCommand(0, services.size());
        }
    }

    /** The texts of the shown TextViews on the activity's screen, after a layout pass. */
    public static List<String> texts(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Lays the window out at a fixed 1080 by 1920 so that views have sizes and lists have laid
        // out their rows before the texts are read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(decor, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not visible is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as Button and EditText count as well.
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A clip of the given length as far as players read it: an MP4 file type box and movie header (mvhd, ms timescale). */
    public static byte[] mp4(int seconds) {
        // 16 bytes for ftyp, 8 for the moov header and 108 for mvhd, 132 in all, each matching the
        // box size written for it.
        ByteBuffer clip = ByteBuffer.allocate(16 + 8 + 108);
        clip.putInt(16).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200);
        clip.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
        // After the version and flags word and the creation and modification times come the
        // timescale and the duration, e.g. 3 seconds gives 3000; the rest of the mvhd body stays
        // zero.
        clip.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000);
        return clip.array();
    }

    /** Lets the app run for the given real time, as await does. */
    public static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The condition ignores the app, so the loop ends only when the time has passed, and it
        // pumps the looper and services meanwhile.
        await(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper, its clock going on with the time waited, until the condition holds (the app's HTTP callbacks land there). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // After sixty seconds of real time the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the looper's clock on by 20 ms and runs what has become due, so
            // delayed posts fire; the sleep then gives the app's network threads real time to
            // reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Services that the callbacks started are delivered in the same loop, before the
            // condition is checked again.
            runStartedServices();
            Thread.sleep(20);
        }
    }
}

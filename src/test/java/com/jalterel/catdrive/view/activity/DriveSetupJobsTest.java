package com.jalterel.catdrive.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.bean.CatStatusBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.util.AlertList;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.widget.dialog.AppUpdateDialog;
import com.jalterel.catdrive.view.widget.dialog.CatOperateDialog;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.customdialog.FormatHdDialog;
import com.jalterel.catdrive.qrcode.QRCodeUtil;
import com.jalterel.catdrive.qrcode.activity.CaptureActivity;
import com.jalterel.catdrive.qrcode.camera.CameraManager;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** Drive set-up and management jobs through the app's screens against the drive stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DriveSetupJobsTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /** The screen the activity started last, created and shown. */
    static Activity next(Activity from) {
        // getNextStartedActivity consumes the intent, so a second call from the same activity sees
        // the start after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started by " + from, intent != null);
        try {
            // The class is loaded by the component's name and taken through setup().
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent awaitStarted(Activity from) throws InterruptedException {
        // The peek leaves the intent queued, so next(from) can still build the screen afterwards.
        StandInDrive.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Signs in as a user whose drive was unbound, as the bind flow starts. */
    private void signInUnbound() throws Exception {
        drive.signIn();
        // The unbind goes straight to the user API; the login fetched and saved after it carries
        // bind "false", which the bind test checks first.
        StandInDrive.post(FileManager.userUrl, new JSONObject().put("method", "cat_unbund").put("session", FileManager.session));
        drive.saveLogin(drive.login("13800000000"));
    }

    /**
     * Binds over the LAN from the prepare screen through every set-up screen to the main screen.
     */
    @Test
    public void lanBindGoesThroughTheSetUpScreensToTheMainScreen() throws Exception {
        signInUnbound();
        assertEquals("false", SPUtils.getString("bind"));
        Activity prepare = Robolectric.buildActivity(CatdrivePrepareActivity.class).setup().get();
        prepare.findViewById(R.id.continue_).performClick();
        // After three seconds of looper time with no drive found, the prepare screen has started
        // the not-found screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(CatDriveNotFoundActivity.class.getName(), shadowOf(prepare).getNextStartedActivity().getComponent().getClassName());

        Intent found = new Intent(prepare, CatDriverFoundActivity.class)
                .putStringArrayListExtra("sn", new ArrayList<>(Arrays.asList(drive.server.sn())))
                .putStringArrayListExtra("ips", new ArrayList<>(Arrays.asList("")));
        Activity list = Robolectric.buildActivity(CatDriverFoundActivity.class, found).setup().get();
        // The list shows the drive's name, CatDrive, and its serial.
        StandInDrive.await(() -> StandInDrive.texts(list).contains("CatDrive"));
        assertTrue(StandInDrive.texts(list).contains(drive.server.sn()));
        list.findViewById(R.id.tv_bind_cat).performClick();
        // location, binding and success follow in turn; each start is awaited before the screen is
        // built.
        Activity location = next(list);
        location.findViewById(R.id.confirm).performClick();
        awaitStarted(location);
        Activity binding = next(location);
        awaitStarted(binding);
        Activity success = next(binding);
        assertEquals(BindSuccessActivity.class, success.getClass());
        // Binding stores bind "true", the serial and the drive's base URL as the API address.
        assertEquals("true", SPUtils.getString("bind"));
        assertEquals(drive.server.sn(), SPUtils.getString("sn"));
        assertEquals(drive.server.baseUrl(), SPUtils.getString(CommonKey.API_URL()));
        success.findViewById(R.id.tv_next_step).performClick();
        // Naming, owner info ("Tom"), cover and invite follow; the invite is skipped, Samba and
        // completion confirmed.
        Activity name = next(success);
        name.findViewById(R.id.confirm).performClick();
        awaitStarted(name);
        Activity info = next(name);
        ((android.widget.EditText) info.findViewById(R.id.ed_num)).setText("Tom");
        info.findViewById(R.id.confirm).performClick();
        Activity cover = next(info);
        Thread.sleep(1000); // the screens take one tap a second
        cover.findViewById(R.id.tv_next_step).performClick();
        Activity invite = next(cover);
        invite.findViewById(R.id.tv_tiaoguo).performClick();
        Activity samba = next(invite);
        samba.findViewById(R.id.confirm).performClick();
        Activity complete = next(samba);
        complete.findViewById(R.id.confirm).performClick();
        // The completion screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Feeds the scanner a camera frame holding the drive's QR label and follows its result to the
     * found list.
     */
    @Test
    public void qrCodeSeenByTheScannerFindsTheDrive() throws Exception {
        signInUnbound();
        Activity notFound = Robolectric.buildActivity(CatDriveNotFoundActivity.class).setup().get();
        notFound.findViewById(R.id.confirm).performClick();
        Intent scan = shadowOf(notFound).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // surfaceCreated is called with the scanner view's holder, so CameraManager has a camera
        // before its field is read.
        capture.surfaceCreated(((SurfaceView) capture.findViewById(com.jalterel.catdrive.qrcode.R.id.scanner_view)).getHolder());

        // The camera sees the drive's label, made by QRCodeUtil, inside the aiming frame; its frames are landscape.
        Field field = CameraManager.class.getDeclaredField("camera");
        // The private field is read by reflection to reach the Camera whose shadow sends the
        // frames.
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        Bitmap code = QRCodeUtil.createQRCodeBitmap(drive.server.qrToken(), 240);
        Rect aim = CameraManager.get().getFramingRectInPreview();
        // A YUV 4:2:0 frame: width×height luma bytes followed by half as many chroma bytes, all
        // 255 so the frame is white around the code.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // Rotated into the landscape luma plane: code column c lands on frame row
        // height−1−aim.left−c and code row r on column aim.top+r, e.g. c = 0, r = 0 goes to row
        // height−1−aim.left, column aim.top; the pixel's low byte becomes the brightness.
        for (int c = 0; c < code.getWidth(); c++)
            for (int r = 0; r < code.getHeight(); r++)
                frame[aim.top + r + (size.height - 1 - aim.left - c) * size.width] = (byte) (code.getPixel(c, r) & 0xff);
        StandInDrive.await(() -> {   // the camera goes on sending frames; the scanner takes one when it asks
            shadowOf(camera).invokePreviewCallback(frame);
            return capture.isFinishing();
        });
        // The scanner's result code and intent are handed back to the not-found screen as its
        // activity result.
        shadowOf(notFound).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        Intent found = awaitStarted(notFound);
        // The not-found screen then starts the found list with the drive's serial as its only sn.
        assertEquals(Arrays.asList(drive.server.sn()), found.getStringArrayListExtra("sn"));
        Activity list = next(notFound);
        StandInDrive.await(() -> StandInDrive.texts(list).contains("CatDrive"));
        assertTrue(StandInDrive.texts(list).contains(drive.server.sn()));
    }

    /**
     * A sign-in code returned to the home tab's scanner makes the drive list the named device.
     */
    @Test
    public void signInCodeScannedOnTheHomeTabAuthorisesThatDevice() throws Exception {
        drive.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInDrive.texts(main);   // lays the home list out
        main.findViewById(R.id.scan_qrcodeImageView).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        // A code of type 1 naming the device to authorise, its type and its token.
        String code = new JSONObject().put("codeType", 1).put("data", new JSONObject().put("deviceId", "tv-1")
                .put("device_name", "Living room TV").put("deviceType", "4").put("token", "t1")).toString();
        // Stands in for the scanner returning this text as qr_scan_result.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", code));
        StandInDrive.await(() -> main.getString(R.string.success_tip).equals(ShadowToast.getTextOfLatestToast()));
        // The drive's device list, fetched with the stored session, must now hold the device's
        // name.
        JSONObject devices = StandInDrive.post(drive.server.baseUrl() + "/oneapi/user",
                new JSONObject().put("method", "device_detail").put("session", SPUtils.getString("session")));
        assertTrue(devices.toString().contains("Living room TV"));
    }

    /** Runs the main looper a second of its time at a go (and a little real time for replies) until the condition holds. */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            // At most 500 rounds: about 500 seconds of looper time and 15 seconds of real sleep
            // before it fails.
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
    }

    /** Taps the confirm button of the dialog shown last. */
    static void confirmDialog(int id) {
        // The dialog is ShadowDialog's latest, so this must come after the dialog has opened.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Opens the drive room and works its LED, reboot, power-off and unbind buttons.
     */
    @Test
    public void driveRoomShowsTheDriveAndItsButtonsReachIt() throws Exception {
        drive.signIn();
        // What the main screen has loaded before the room opens: the drive's state and the user.
        AtomicReference<UserInfoBean> user = new AtomicReference<>();
        // The callbacks only keep the user; the wait below ends once the user is back and CatDrive
        // is stored under cat_name.
        CatOperateUtils.getCatOnline(FileManager.userUrl, "test", false, drive.server.sn(), new CatOperatInterface.getCatStatusCallback() {
            public void onReturnSuccess(CatStatusBean.DataBean data) { }
            public void onError(ErrorBean errorBean) { }
        });
        CatOperateUtils.getUserInfo("test", new CatOperatInterface.getUserInfoCallback() {
            public void onReturnSuccess(UserInfoBean info) { user.set(info); }
            public void onError(ErrorBean errorBean) { }
        });
        StandInDrive.await(() -> user.get() != null && "CatDrive".equals(SPUtils.getString("cat_name")));

        // The user from getUserInfo is passed as databean.
        Activity room = Robolectric.buildActivity(CatRoomActivity.class, new Intent().putExtra("databean", user.get())).setup().get();
        String size = "/" + FileUtil.forMatSize(Files.getFileStore(drive.folder).getTotalSpace());
        StandInDrive.await(() -> StandInDrive.texts(room).stream().anyMatch(t -> t.endsWith(size)));
        assertTrue(StandInDrive.texts(room).containsAll(Arrays.asList("CatDrive", room.getString(R.string.cat), drive.server.sn())));

        StandInDrive.await(() -> SPUtils.getBoolean("catlight", false));   // the LED is on
        room.findViewById(R.id.iv_indicator_light).performClick();
        StandInDrive.await(() -> !SPUtils.getBoolean("catlight", true));
        JSONObject led = new JSONObject().put("method", "light_led").put("session", FileManager.session).put("params", new JSONObject().put("cmd", "state"));
        assertEquals(false, StandInDrive.post(FileManager.catSysUrl, led).get("data"));

        // Reboot and power-off each ask in a dialog and end in their own toast.
        room.findViewById(R.id.mCatDriveRebootLL).performClick();
        confirmDialog(R.id.confirmtv);
        StandInDrive.await(() -> room.getString(R.string.restartsuccess).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        room.findViewById(R.id.mCatDriveCloseLL).performClick();
        confirmDialog(R.id.confirmtv);
        StandInDrive.await(() -> room.getString(R.string.closecatdrive).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        room.findViewById(R.id.mCatDriveUnbindLL).performClick();
        StandInDrive.await(() -> ShadowDialog.getLatestDialog() instanceof CatOperateDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));   // the unbind button waits ten seconds
        confirmDialog(R.id.confirmtv);
        until(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertEquals("false", drive.login("13800000000").getString("bind"));
    }

    @Test
    public void diskStateOpensTheRepairScreenAndTheFormatFollowsItsProgressToSuccess() throws Exception {
        Files.write(drive.folder.resolve("old.txt"), new byte[]{1});
        drive.signIn();
        drive.server.setDiskState(-50005);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen shows the disk-state layout and stores admin 1 before its repair button
        // is tapped.
        StandInDrive.await(() -> main.findViewById(R.id.cathdstate_layout).isShown() && SPUtils.getInt("admin", 0) == 1);
        main.findViewById(R.id.operatecathdlayout).performClick();
        awaitStarted(main);
        Activity format = next(main);
        assertEquals(FormatCatHDActivity.class, format.getClass());
        // The repair screen's button comes first, then two dialog confirmations.
        format.findViewById(R.id.confirmTv).performClick();
        confirmDialog(R.id.confirmTv);   // first the dialog warns that the data goes
        confirmDialog(R.id.confirmTv);
        until(() -> format.findViewById(R.id.successlayout).isShown());
        // The format empties the drive's folder, so old.txt is gone, and hd_status afterwards
        // returns result true.
        assertFalse(Files.exists(drive.folder.resolve("old.txt")));
        JSONObject state = new JSONObject().put("method", "hd_status").put("session", FileManager.session);
        assertTrue(StandInDrive.post(FileManager.userUrl, state).getBoolean("result"));
    }

    @Test
    public void aRetryAfterAFailedFormatFormatsWithoutAskingAgain() throws Exception {
        drive.signIn();
        drive.server.setDiskState(-50005);
        Activity format = Robolectric.buildActivity(FormatCatHDActivity.class).setup().get();
        StandInDrive.post(FileManager.userUrl, new JSONObject().put("method", "logout").put("session", FileManager.session));   // the app's session goes stale
        format.findViewById(R.id.confirmTv).performClick();
        confirmDialog(R.id.confirmTv);
        confirmDialog(R.id.confirmTv);
        // With the stale session the format fails, and the screen says so.
        StandInDrive.await(() -> StandInDrive.texts(format).contains(format.getString(R.string.catdrive_inithd_failed)));
        drive.signIn();   // signed in again, the user retries
        format.findViewById(R.id.confirmTv).performClick();
        // On the retry the confirmation dialog is not shown again, and the format runs to success.
        assertFalse("the retry asked to confirm again", ShadowDialog.getLatestDialog() instanceof FormatHdDialog);
        until(() -> format.findViewById(R.id.successlayout).isShown());
    }

    @Test
    public void firmwareOfferedIsShownInstalledAndFollowedToTheEnd() throws Exception {
        drive.signIn();
        Activity update = Robolectric.buildActivity(CatUpdateActivity.class).setup().get();
        View button = update.findViewById(R.id.confirm);
        Thread.sleep(2100);   // the button takes one tap in two seconds, counted from when the app loads its file helpers
        button.performClick();
        String newest = update.getString(R.string.isthenewversion) + "4.1.16";
        StandInDrive.await(() -> StandInDrive.texts(update).contains(newest));

        // 3 << 19 is 1,572,864 bytes, 1.5 × 1,048,576, which the screen shows as "1.5MB".
        drive.server.offerFirmware("4.2.0", "Faster copies", Files.write(Files.createTempFile("firmware", ".img"), new byte[3 << 19]));
        Thread.sleep(2100);
        button.performClick();
        StandInDrive.await(() -> StandInDrive.texts(update).contains("Faster copies"));
        assertTrue(StandInDrive.texts(update).contains("1.5MB"));
        assertTrue(StandInDrive.texts(update).contains(update.getString(R.string.version_foundnew, "4.2.0")));
        // The third tap, again two seconds later, installs; until follows the progress to the end
        // layout, where 4.2.0 is current.
        Thread.sleep(2100);
        button.performClick();
        until(() -> update.findViewById(R.id.rom_update_end_layout).isShown());
        assertTrue(StandInDrive.texts(update).contains(update.getString(R.string.isthenewversion) + "4.2.0"));
    }

    @Test
    public void batchUpdateUpdatesADriveAgainWhenNewerFirmwareComes() throws Exception {
        drive.signIn();
        // Each round offers a newer firmware and opens a new batch screen; the update label must
        // vanish as soon as the button is tapped, and the current version must then read the
        // offered one.
        for (String ver : new String[]{"4.2.0", "4.3.0"}) {
            drive.server.offerFirmware(ver, "Faster copies", Files.write(Files.createTempFile("firmware", ".img"), new byte[1]));
            Activity batch = Robolectric.buildActivity(BatchUpdateActivity.class).setup().get();
            String update = batch.getString(R.string.batchupdate_update);
            StandInDrive.await(() -> StandInDrive.texts(batch).contains(update));
            batch.findViewById(R.id.operatetv).performClick();
            assertFalse("the update to " + ver + " did not start", StandInDrive.texts(batch).contains(update));
            StandInDrive.await(() -> StandInDrive.texts(batch).contains(batch.getString(R.string.batchupdate_currentversion, ver)));
        }
    }

    @Test
    public void appUpdateOfferedIsShownWithItsLogAndDownloaded() throws Exception {
        drive.signIn();
        // The package is a known byte string, so the download can be compared byte for byte.
        byte[] apk = "the new package".getBytes(StandardCharsets.UTF_8);
        drive.server.offerApp("9.9.9", "Starts faster", Files.write(Files.createTempFile("app", ".apk"), apk));
        // A bare Activity hosts the alert, with no app screen around it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertList.showNextAlert(activity, new CatOperatInterface.DialogCallback() {
            public void onCancel(int state) { }
            public void onError() { }
        });
        StandInDrive.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is the app_update text followed by the version, and the content is the offered
        // log.
        assertEquals(activity.getString(R.string.app_update) + "9.9.9", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Starts faster", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        // The invite button starts the download; once the dialog has closed, the cached file named
        // NEWERSION_NAME holds the package's bytes.
        dialog.findViewById(R.id.tv_btn_invite).performClick();
        StandInDrive.await(() -> !dialog.isShowing());
        assertArrayEquals(apk, Files.readAllBytes(new File(FileManager.cache, FileManager.NEWERSION_NAME).toPath()));
    }

    @Test
    public void anAppUpdateClosedOnceIsOfferedAgainWhenANewerOneComes() throws Exception {
        drive.signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second version is newer than the first; closing the first dialog with iv_cancle must
        // not stop the second from showing.
        for (String ver : new String[]{"9.9.10", "9.10.0"}) {
            drive.server.offerApp(ver, "Starts faster", Files.write(Files.createTempFile("app", ".apk"), new byte[1]));
            AlertList.showNextAlert(activity, new CatOperatInterface.DialogCallback() {
                public void onCancel(int state) { }
                public void onError() { }
            });
            // isShowing skips the dialog closed in the round before, which stays the latest until
            // a new one opens.
            StandInDrive.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.app_update) + ver, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            dialog.findViewById(R.id.iv_cancle).performClick();
        }
    }
}

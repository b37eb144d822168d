package com.jalterel.catdrive.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.common.CommonKey;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Drive set-up and management jobs through the app's screens against the drive stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DriveSetupJobsTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /** The screen the activity started last, created and shown. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started by " + from, intent != null);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent awaitStarted(Activity from) throws InterruptedException {
        StandInDrive.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Signs in as a user whose drive was unbound, as the bind flow starts. */
    private void signInUnbound() throws Exception {
        drive.signIn();
        StandInDrive.post(FileManager.userUrl, new JSONObject().put("method", "cat_unbund").put("session", FileManager.session));
        drive.saveLogin(drive.login("13800000000"));
    }

    @Test
    public void lanBindGoesThroughTheSetUpScreensToTheMainScreen() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        signInUnbound();
        assertEquals("false", SPUtils.getString("bind"));
        Activity prepare = Robolectric.buildActivity(CatdrivePrepareActivity.class).setup().get();
        prepare.findViewById(com.jalterel.catdrive.R.id.continue_).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(CatDriveNotFoundActivity.class.getName(), shadowOf(prepare).getNextStartedActivity().getComponent().getClassName());

        Intent found = new Intent(prepare, CatDriverFoundActivity.class)
                .putStringArrayListExtra("sn", new ArrayList<>(Arrays.asList(drive.server.sn())))
                .putStringArrayListExtra("ips", new ArrayList<>(Arrays.asList("")));
        Activity list = Robolectric.buildActivity(CatDriverFoundActivity.class, found).setup().get();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); } System.out.println("TEXTS " + StandInDrive.texts(list));
        StandInDrive.await(() -> StandInDrive.texts(list).contains("CatDrive"));
        assertTrue(StandInDrive.texts(list).contains(drive.server.sn()));
        list.findViewById(com.jalterel.catdrive.R.id.tv_bind_cat).performClick();
        Activity location = next(list);
        location.findViewById(com.jalterel.catdrive.R.id.confirm).performClick();
        awaitStarted(location);
        Activity binding = next(location);
        awaitStarted(binding);
        Activity success = next(binding);
        assertEquals(BindSuccessActivity.class, success.getClass());
        assertEquals("true", SPUtils.getString("bind"));
        assertEquals(drive.server.sn(), SPUtils.getString("sn"));
        assertEquals(drive.server.baseUrl(), SPUtils.getString(CommonKey.API_URL()));
        success.findViewById(com.jalterel.catdrive.R.id.tv_next_step).performClick();
        Activity name = next(success);
        name.findViewById(com.jalterel.catdrive.R.id.confirm).performClick();
        awaitStarted(name);
        Activity info = next(name);
        ((android.widget.EditText) info.findViewById(com.jalterel.catdrive.R.id.ed_num)).setText("Tom");
        info.findViewById(com.jalterel.catdrive.R.id.confirm).performClick();
        Activity cover = next(info);
        Thread.sleep(1000); // the screens take one tap a second
        cover.findViewById(com.jalterel.catdrive.R.id.tv_next_step).performClick();
        Activity invite = next(cover);
        invite.findViewById(com.jalterel.catdrive.R.id.tv_tiaoguo).performClick();
        Activity samba = next(invite);
        samba.findViewById(com.jalterel.catdrive.R.id.confirm).performClick();
        Activity complete = next(samba);
        complete.findViewById(com.jalterel.catdrive.R.id.confirm).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
        System.out.println("DONE");
    }

    @Test
    public void qrCodeSeenByTheScannerFindsTheDrive() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        signInUnbound();
        Activity notFound = Robolectric.buildActivity(CatDriveNotFoundActivity.class).setup().get();
        notFound.findViewById(com.jalterel.catdrive.R.id.confirm).performClick();
        Intent scan = shadowOf(notFound).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.surfaceCreated(((SurfaceView) capture.findViewById(com.jalterel.catdrive.qrcode.R.id.scanner_view)).getHolder());

        // The camera sees the drive's label, made by QRCodeUtil, inside the aiming frame; its frames are landscape.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        Bitmap code = QRCodeUtil.createQRCodeBitmap(drive.server.qrToken(), 240);
        Rect aim = CameraManager.get().getFramingRectInPreview();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int c = 0; c < code.getWidth(); c++)
            for (int r = 0; r < code.getHeight(); r++)
                frame[aim.top + r + (size.height - 1 - aim.left - c) * size.width] = (byte) (code.getPixel(c, r) & 0xff);
        shadowOf(camera).invokePreviewCallback(frame);
        StandInDrive.await(capture::isFinishing);
        shadowOf(notFound).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        System.out.println("RESULT " + shadowOf(capture).getResultCode() + " " + shadowOf(capture).getResultIntent());
        Intent found = awaitStarted(notFound);
        System.out.println("FOUND " + found + " " + found.getExtras());
        assertEquals(Arrays.asList(drive.server.sn()), found.getStringArrayListExtra("sn"));
        Activity list = next(notFound);
        StandInDrive.await(() -> StandInDrive.texts(list).contains("CatDrive"));
        assertTrue(StandInDrive.texts(list).contains(drive.server.sn()));
    }
}

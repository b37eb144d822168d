/*
 * Drives the camera replay screens under Robolectric against the drive rule's folder on disk. The
 * first test checks the camera list and its create and rename screens by looking at the folders
 * they leave. The other tests write hour folders of MP4 clips for one camera and open the replay
 * through replay(). They read the day playlist the player was given through playlist(), then check
 * the on-screen clock after time passes or the ruler moves. replay() keeps the activity controller
 * in screen, so a test can take the replay through to destroy.
 */
package com.jalterel.catdrive.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.camerareplay.ui.CameraListActivity;
import com.jalterel.catdrive.camerareplay.ui.CameraNewActivity;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.testing.StandInDrive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.jalterel.catdrive.camerareplay.ui.CameraPlayActivity;
import com.jalterel.catdrive.ijkui.IjkVideoView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Camera replay: the list shows the camera folders in the drive; a new one is made and renamed; a camera's
 * recordings play a day at a time through the drive's download URLs. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /**
     * Opens the create/rename screen from the given intent, types the name and taps add; the
     * caller waits for the outcome.
     */
    private CameraNewActivity name(Intent intent, String name) {
        CameraNewActivity screen = Robolectric.buildActivity(CameraNewActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.mCameraNameET)).setText(name);
        screen.findViewById(R.id.mCameraAddTV).performClick();
        return screen;
    }

    @Test
    public void cameraFoldersAreListedAndANewOneIsMadeAndRenamed() throws Exception {
        Files.createDirectories(drive.folder.resolve("摄像头录像/door/2026-12-01"));
        drive.signIn();
        CameraListActivity list = StandInDrive.meTile(R.string.me_vidoe_playback);   // the me tab's recordings tile
        RecyclerView rows = list.findViewById(R.id.rcv);
        // The list loads its rows asynchronously, so the test waits until the one folder written
        // above shows as one row.
        StandInDrive.await(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(StandInDrive.texts(list).contains("door"));

        list.findViewById(R.id.more).performClick();
        Intent toNew = shadowOf(list).getNextStartedActivity();
        CameraNewActivity made = name(toNew, "garden");
        // A result intent appears only once the screen has set its result, so the folder check
        // below runs after the create.
        StandInDrive.await(() -> shadowOf(made).getResultIntent() != null);
        assertTrue(Files.isDirectory(drive.folder.resolve("摄像头录像/garden")));
        // Robolectric does not pass results between built activities, so the new screen's result
        // is handed to the list by hand; the list then shows door and garden.
        shadowOf(list).receiveResult(toNew, Activity.RESULT_OK, shadowOf(made).getResultIntent());
        assertEquals(2, rows.getAdapter().getItemCount());

        @SuppressWarnings("unchecked")
        CatDriveFile garden = ((JacenRecylerViewAdapter<CatDriveFile>) rows.getAdapter()).getData(0);
        list.onPopupEdit(garden);
        CameraNewActivity renamed = name(shadowOf(list).getNextStartedActivity(), "yard");
        StandInDrive.await(() -> Files.isDirectory(drive.folder.resolve("摄像头录像/yard")));
        assertTrue(Files.notExists(drive.folder.resolve("摄像头录像/garden")));
    }

    /** The file URLs of the day's playlist once the player has been handed it. */
    private static List<String> playlist(IjkVideoView player, String day) throws Exception {
        // mUri is private in IjkVideoView, so reflection reads the URI the player was handed.
        Field uri = IjkVideoView.class.getDeclaredField("mUri");
        uri.setAccessible(true);
        // Polls until the URI ends with the day and ".ffcat", such as 20261201.ffcat for 12-01, so
        // the file read is the one for the day asked for.
        StandInDrive.await(() -> { try { return String.valueOf(uri.get(player)).endsWith(day + ".ffcat"); } catch (IllegalAccessException e) { throw new IllegalStateException(e); } });
        List<String> urls = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(uri.get(player).toString())))
            if (line.startsWith("file ")) urls.add(line.substring(5));
        return urls;
    }

    @Test
    public void aDaysRecordingsPlayAsOneListOfTheDrivesDownloadUrlsTimedByTheirLengths() throws Exception {
        // Hour folders are named yyyyMMddHH and clips HHmmss-HHmmss, so
        // 2026120109/090000-090100.mp4 runs from 09:00:00 to 09:01:00.
        Path cam = drive.folder.resolve("摄像头录像/door/XiaoBaiCam");   // hour folders, clips named by their start minute
        byte[] first = StandInDrive.mp4(45), second = StandInDrive.mp4(30);
        // The 11-30 23:00 hour makes an older day, which only the previous-day button below should
        // reach.
        Files.createDirectories(cam.resolve("2026113023"));
        Files.write(cam.resolve("2026113023/230000-230100.mp4"), first);
        Files.createDirectories(cam.resolve("2026120109"));
        Files.write(cam.resolve("2026120109/090000-090100.mp4"), first);
        Files.createDirectories(cam.resolve("2026120110"));
        Files.write(cam.resolve("2026120110/100000-100100.mp4"), second);
        CameraPlayActivity play = replay();
        IjkVideoView player = play.findViewById(R.id.mIjkVideoView);
        List<String> urls = playlist(player, "20261201");   // the newest day's hours, joined in one playlist
        assertEquals(2, urls.size());
        // The download URL carries the file size, so the first one must include "&size=" followed
        // by the 45 s clip's byte count.
        assertTrue(urls.get(0).contains("/2026120109/090000-090100.mp4&size=" + first.length) && urls.get(1).contains("/2026120110/"));
        try (Response clip = new OkHttpClient().newCall(new Request.Builder().url(urls.get(1)).build()).execute()) {
            assertArrayEquals(second, clip.body().bytes());
        }
        // 50 s into the day's playlist is 5 s into the second clip, as the first one lasts 45 s.
        StandInDrive.await(player::isPlaying);
        // Advances the main looper's clock by 50 s so that playback progress and clock updates
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        TextView clock = play.findViewById(R.id.mVideoTimeCurrTimeTV);
        StandInDrive.await(() -> clock.getText().toString().startsWith("12-01 10:00:0"));

        // The previous-day button loads 11-30, whose only clip starts at 23:00.
        play.findViewById(R.id.mVideoTimePreviousIV).performClick();
        assertTrue(playlist(player, "20261130").get(0).contains("/2026113023/230000-230100.mp4"));
    }

    @Test
    public void theClockFollowsTheRulerIntoALongerClipAndPastADayWithoutRecordingsToTheDayBefore() throws Exception {
        Path cam = drive.folder.resolve("摄像头录像/door/XiaoBaiCam");
        String[] clips = {"2026120109/090000-090100", "2026120110/100000-100100", "2026112922/220000-220100", "2026112923/230000-230100"};
        // Lengths match the clips by index, so the 10:00 clip lasts 60 s and each 11-29 clip lasts
        // 50 s.
        int[] seconds = {30, 60, 50, 50};   // 12-01: 30 s then 60 s; 11-30: none; 11-29: 50 s twice
        for (int i = 0; i < clips.length; i++) {
            Path clip = cam.resolve(clips[i] + ".mp4");
            Files.createDirectories(clip.getParent());
            Files.write(clip, StandInDrive.mp4(seconds[i]));
        }
        CameraPlayActivity play = replay();
        IjkVideoView player = play.findViewById(R.id.mIjkVideoView);
        TextView clock = play.findViewById(R.id.mVideoTimeCurrTimeTV);
        playlist(player, "20261201");
        StandInDrive.await(() -> clock.getText().toString().startsWith("12-01 09:00:0"));   // in the 30 s clip
        // The time is in seconds from midnight of the shown day. 10*3600+45 = 36045 is 10:00:45,
        // which lies 45 s into the 10:00 clip and 75 s into the day's stream after the 30 s 09:00
        // clip.
        play.onTimeChanged(10 * 3600 + 45, false);   // the ruler let go at 10:00:45, 45 s into the 60 s clip
        StandInDrive.await(() -> clock.getText().toString().startsWith("12-01 10:00:4"));
        // Negative seconds count back from that midnight, so -3600 is 23:00 on the day before.
        play.onTimeChanged(-3600, false);   // 11-30 23:00, a day without recordings
        // Two seconds of looper time let the replay deal with the empty day before the next move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // -86400-3600+10 = -89990, which is 23:00:10 two days back and 10 s into the 11-29 23:00
        // clip.
        play.onTimeChanged(-86400 - 3600 + 10, false);   // 11-29 23:00:10
        playlist(player, "20261129");
        StandInDrive.await(player::isPlaying);
        // The seek, 60 s into the new day's stream, lands where the 10:00 clip lay in the old one, before the clock ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandInDrive.await(() -> clock.getText().toString().startsWith("11-29 23:00:1"));
    }

    @Test
    public void aTimeInTheMiddleOfAClipLongerThanAMinuteSeeksIntoThatClip() throws Exception {
        Path cam = drive.folder.resolve("摄像头录像/door/XiaoBaiCam");
        Files.createDirectories(cam.resolve("2026120109"));
        Files.write(cam.resolve("2026120109/090000-090100.mp4"), StandInDrive.mp4(60));
        Files.createDirectories(cam.resolve("2026120110"));
        // The name spans 10:00 to 10:02 and the content lasts 120 s, so a time in its first minute
        // has to seek inside this clip.
        Files.write(cam.resolve("2026120110/100000-100200.mp4"), StandInDrive.mp4(120));   // a two-minute clip
        CameraPlayActivity play = replay();
        IjkVideoView player = play.findViewById(R.id.mIjkVideoView);
        TextView clock = play.findViewById(R.id.mVideoTimeCurrTimeTV);
        playlist(player, "20261201");
        StandInDrive.await(() -> clock.getText().toString().startsWith("12-01 09:00:0"));
        // 10*3600+30 = 36030 is 10:00:30, which is 60 + 30 = 90 s into the day's stream after the
        // 60 s 09:00 clip.
        play.onTimeChanged(10 * 3600 + 30, false);   // 10:00:30, in the clip's first minute
        StandInDrive.await(() -> clock.getText().toString().startsWith("12-01 10:00:3"));
    }

    @Test
    public void leavingTheReplayLetsGoOfThePlayer() throws Exception {
        Path clip = drive.folder.resolve("摄像头录像/door/XiaoBaiCam/2026120109/090000-090100.mp4");
        Files.createDirectories(clip.getParent());
        Files.write(clip, StandInDrive.mp4(60));
        CameraPlayActivity play = replay();
        IjkVideoView player = play.findViewById(R.id.mIjkVideoView);
        playlist(player, "20261201");
        StandInDrive.await(player::isPlaying);
        // After Back, the controller takes the activity through pause, stop and destroy; the
        // player must then be in its idle state.
        play.onBackPressed();
        screen.pause().stop().destroy();
        assertEquals(IjkVideoView.STATE_IDLE, player.getCurrentState());
    }

    private ActivityController<CameraPlayActivity> screen;

    /** Signs in, opens the camera list and taps its one camera, which opens the replay. */
    private CameraPlayActivity replay() throws Exception {
        drive.signIn();
        CameraListActivity list = Robolectric.buildActivity(CameraListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv);
        StandInDrive.await(() -> rows.getAdapter().getItemCount() == 1);
        StandInDrive.texts(list);
        // Tapping the single row starts the replay, and its intent is used to build
        // CameraPlayActivity.
        rows.getChildAt(0).performClick();
        screen = Robolectric.buildActivity(CameraPlayActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        return screen.get();
    }
}

package com.jalterel.catdrive.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.dlna.cling.util.Utils;
import com.jalterel.catdrive.ijkui.IjkVideoView;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.read.video.SimplePlayActivity;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

/** The video player on a drive video: the URL it plays, its length, the subtitle beside it as it plays, when reopened and for the next clip, a turn, and the cast button and the times it sends; the simple player and a phone call; a paused or away player and an unlock. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    @Rule
    public StandInDrive drive = new StandInDrive();
    private final byte[] video = StandInDrive.mp4(60);
    private ActivityController<VideoPlayActivity> screen;
    private VideoPlayActivity player;

    @Before
    public void openVideo() throws Exception {
        drive.signIn();
        // What the platform does for bindService: the player's Cling control point binds the UPnP service.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUpnpServiceImpl.class),
                Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get().onBind(null));
        Files.write(drive.folder.resolve("film.mp4"), video);
        Files.write(drive.folder.resolve("next.mp4"), video);
        Files.write(drive.folder.resolve("next.srt"), "1\n00:00:00,000 --> 00:01:00,000\nNext up\n".getBytes(StandardCharsets.UTF_8));
        Files.write(drive.folder.resolve("film.srt"), ("1\n00:00:00,000 --> 00:00:30,000\nHello there\n\n"
                + "2\n00:00:30,000 --> 00:01:00,000\nGoodbye now\n").getBytes(StandardCharsets.UTF_8));
        screen = StandInDrive.opening(Robolectric.buildActivity(Activity.class).setup().get(), "film.mp4");
        player = screen.get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void playsTheDrivesVideoWithItsLengthAndTheSubtitleForTheRunningTime() throws Exception {
        ViewGroup holder = player.findViewById(R.id.view_holder);
        Field uri = IjkVideoView.class.getDeclaredField("mUri");
        uri.setAccessible(true);
        StandInDrive.await(() -> {   // the player view is added, with its URL, once the drive has confirmed the file
            try {
                return holder.getChildAt(0) instanceof IjkVideoView && uri.get(holder.getChildAt(0)) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        IjkVideoView view = (IjkVideoView) holder.getChildAt(0);
        try (InputStream in = new URL(uri.get(view).toString()).openStream()) {
            assertArrayEquals(video, in.readAllBytes());
        }
        TextView length = player.findViewById(R.id.tv_duration);
        StandInDrive.await(() -> "01:00".equals(length.getText().toString()) && view.isPlaying());
        RecyclerView subtitles = player.findViewById(R.id.mRecyclerView);
        StandInDrive.await(() -> subtitles.getAdapter().getItemCount() == 1);

        // Subtitles are offered with the phone turned: the screen turns as it plays, its Next kept; a tap
        // on the video shows the controls, and their subtitle button opens the subtitle panel with its switch.
        RuntimeEnvironment.setQualifiers("+land");
        assertSame(player, screen.configurationChange().get());
        StandInDrive.runFor(300);
        assertTrue(view.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_next).getVisibility());
        View video = player.findViewById(R.id.ijkvideoview_playholder);
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        View subtitleButton = player.findViewById(R.id.iv_subtitle);
        assertTrue(subtitleButton.isShown());
        Thread.sleep(600);   // the app ignores a tap within 500 ms of the one before
        subtitleButton.performClick();
        View subtitleSwitch = player.findViewById(R.id.mSubtitleSwitchIV);
        assertTrue(subtitleSwitch.isShown());
        Thread.sleep(600);
        subtitleSwitch.performClick();
        StandInDrive.await(() -> StandInDrive.texts(player).contains("Hello there"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));   // the clip plays on
        assertTrue(StandInDrive.texts(player).contains("Goodbye now"));

        // Opened again, the video goes on showing the subtitle chosen before, its panel unopened.
        screen.pause().stop().destroy();
        VideoPlayActivity again = StandInDrive.open(Robolectric.buildActivity(Activity.class).setup().get(), "film.mp4");
        StandInDrive.await(() -> StandInDrive.texts(again).contains("Goodbye now"));   // where it was left

        // Next plays the next clip with the subtitles beside it, and none of the last clip's lines.
        again.findViewById(R.id.btn_next).performClick();
        JacenRecylerViewAdapter<BeanFile> offered = (JacenRecylerViewAdapter<BeanFile>) ((RecyclerView) again.findViewById(R.id.mRecyclerView)).getAdapter();
        StandInDrive.await(() -> offered.getItemCount() == 1 && "next.srt".equals(offered.getData(0).getName()));
        ViewGroup nextHolder = again.findViewById(R.id.view_holder);
        StandInDrive.await(() -> {   // the next clip has started
            try {
                IjkVideoView next = (IjkVideoView) nextHolder.getChildAt(0);
                return next.isPlaying() && String.valueOf(uri.get(next)).contains("next.mp4");
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));   // the clip plays on
        assertFalse(StandInDrive.texts(again).contains("Hello there") || StandInDrive.texts(again).contains("Goodbye now"));
    }

    @Test
    public void castButtonSearchesAndOffersHelpWhenNoRendererIsFound() throws Exception {
        View devices = player.findViewById(R.id.mDLNADeviceView);
        assertEquals(View.GONE, devices.getVisibility());
        Thread.sleep(600);   // the app ignores a tap within 500 ms of the one before
        player.findViewById(R.id.iv_dlna).performClick();
        StandInDrive.runFor(300);
        assertEquals(View.VISIBLE, devices.getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.contentLL).getVisibility());
        assertEquals(0, ((RecyclerView) player.findViewById(R.id.mDeviceRecyclerView)).getAdapter().getItemCount());

        player.findViewById(R.id.mDlnaHelpTV).performClick();
        assertEquals(DlnaGuidanceActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void castTimesKeepAsciiDigitsUnderALocaleWithOtherDigits() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("fa"));   // Persian digits by default
        try {
            assertEquals("01:02:03", Utils.getStringTime(3723000));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void simplePlayerStaysPausedWhenACallEndsWhileTheScreenIsAway() throws Exception {
        ActivityController<SimplePlayActivity> simple = simplePlayer();
        ImageView play = simple.get().findViewById(R.id.btn_play);

        // A call rings and pauses the video; the user leaves for another app, and the call ends.
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        StandInDrive.await(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.video_list_play);
        simple.pause().stop();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        StandInDrive.runFor(300);
        assertEquals("playing again while away", R.mipmap.video_list_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void simplePlayerStaysPausedWhenTheDeviceIsUnlockedWhileTheScreenIsAway() throws Exception {
        ActivityController<SimplePlayActivity> simple = simplePlayer();
        ImageView play = simple.get().findViewById(R.id.btn_play);

        // The user leaves for another app, turns the screen off and unlocks the phone again.
        simple.pause().stop();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        StandInDrive.runFor(300);
        assertEquals("playing again while away", R.mipmap.video_list_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pausedVideoStaysPausedWhenTheDeviceIsUnlocked() throws Exception {
        ImageView play = player.findViewById(R.id.btn_play);   // shows pause while the video plays
        StandInDrive.await(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.video_list_pause);

        // The user pauses the video, turns the screen off and unlocks the phone again.
        play.performClick();
        StandInDrive.await(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.video_list_play);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        StandInDrive.runFor(300);
        assertEquals("playing again after the unlock", R.mipmap.video_list_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextClipWithoutSubtitlesOffersNoneOfTheLastClips() throws Exception {
        RecyclerView subtitles = player.findViewById(R.id.mRecyclerView);
        StandInDrive.await(() -> subtitles.getAdapter().getItemCount() == 1);   // film.srt
        Files.delete(drive.folder.resolve("next.srt"));
        player.findViewById(R.id.btn_next).performClick();
        StandInDrive.runFor(1000);   // the next clip's search finds no subtitle
        assertEquals(0, subtitles.getAdapter().getItemCount());
    }

    /** Opens the simple player on film.mp4 and waits until it plays. */
    private ActivityController<SimplePlayActivity> simplePlayer() throws Exception {
        BeanFile film = new BeanFile();
        film.setName("film.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayActivity.class)
                .putExtra("path", drive.folder.resolve("film.mp4").toString()).putExtra("beanfile", film);
        ActivityController<SimplePlayActivity> simple = Robolectric.buildActivity(SimplePlayActivity.class, intent).setup();
        ImageView play = simple.get().findViewById(R.id.btn_play);   // shows pause while the video plays
        StandInDrive.await(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.video_list_pause);
        return simple;
    }
}

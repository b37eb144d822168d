/*
 * Plays MP3 files from the drive through the app's music screen and the PlayService that
 * MainActivity starts, and checks a song row of the music list. Robolectric's media shadows decode
 * nothing, so the player is given a length for each drive URL and the retriever a set of tags for
 * each file path, and the screens must show what they were given. The first test runs from launch
 * to the player, steps forward and back through the folder's songs, and pauses playback through
 * the notification's broadcast.
 */
package com.jalterel.catdrive.view.playmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.read.music.MusicAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** The music player on the drive's MP3s, with the PlayService that the main screen starts. */
@RunWith(RobolectricTestRunner.class)
public class PlayMusicTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @Test
    public void playsADriveMp3ShowsTitleAndDurationMovesThroughTheListAndTheNotificationPauses() throws Exception {
        drive.signIn();
        Files.write(drive.folder.resolve("a.mp3"), new byte[100]);
        Files.write(drive.folder.resolve("b.mp3"), new byte[100]);
        // The host's MediaPlayer decodes nothing: it is told how long each drive URL plays.
        for (BeanFile f : StandInDrive.list("/")) {
            // The key is the same URL the app plays, built by getVideoPlayPath; 185000 ms for
            // a.mp3 shows as 03:05 and 61000 ms for b.mp3 as 01:01, and the second MediaInfo
            // argument is a 10 ms preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileUtil.getVideoPlayPath(f)),
                    new ShadowMediaPlayer.MediaInfo(f.getName().equals("a.mp3") ? 185000 : 61000, 10));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInDrive.runStartedServices();
        // Drains every activity MainActivity started on launch from the shadow's queue, so what is
        // started afterwards is not mixed up with them.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        PlayMusicActivity player = StandInDrive.open(main, "a.mp3");
        TextView title = player.findViewById(R.id.title), duration = player.findViewById(R.id.all_time);
        // A second of main-looper time covers the 10 ms preparation and the screen's updates of
        // title and length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("a.mp3", title.getText().toString());
        assertEquals("03:05", duration.getText().toString());

        player.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("b.mp3", title.getText().toString());
        assertEquals("01:01", duration.getText().toString());
        // The font button goes back one song, here from b.mp3 to a.mp3.
        player.findViewById(R.id.font).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("a.mp3", title.getText().toString());

        PlayService service = AppManager.getPlayService();
        assertTrue(service.isPlaying());
        // The play/pause button of the notification that the service shows.
        PendingIntent.getBroadcast(player, 0, new Intent("catdrive_music_play_action"), PendingIntent.FLAG_NO_CREATE).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isPlaying());
    }

    @Test
    public void aSongRowShowsTheArtistReadFromTheFile() throws Exception {
        String song = drive.folder.resolve("a.mp3").toString();
        Files.write(drive.folder.resolve("a.mp3"), new byte[100]);
        // The host's retriever decodes nothing: it is told the file's tags.
        ShadowMediaMetadataRetriever.addMetadata(song, MediaMetadataRetriever.METADATA_KEY_ARTIST, "Cat Band");
        // The tags are keyed by the path string that is also set on the BeanFile, so the adapter's
        // retriever finds them.
        ShadowMediaMetadataRetriever.addMetadata(song, MediaMetadataRetriever.METADATA_KEY_DURATION, "185000");
        BeanFile file = new BeanFile();
        file.setName("a.mp3");
        file.setPath(song);
        // A null convertView makes getView inflate a fresh row and bind the single song to it.
        View row = new MusicAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(file)).getView(0, null, null);
        assertEquals("Cat Band", ((TextView) row.findViewById(R.id.tv_songer)).getText().toString());
    }
}

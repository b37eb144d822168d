/*
 * Walks one long Baidu netdisk flow against StandInDrive. The me tab leads to the guide and then
 * to the sign-in WebView. The test fetches the sign-in redirect itself with OkHttp and hands it to
 * the page's WebViewClient. It then checks the bound token and the file list, sends two files to
 * the drive folder, deletes one transfer by swiping its row, and finally checks that an unknown
 * token sends the user back to a single sign-in. next follows activity starts, row finds a list
 * row by its text, bindInfo asks the drive's user API what is bound, and swipeOpenAndTapDelete
 * fakes the finger gestures.
 */
package com.jalterel.catdrive.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.baidu.activity.BaiduFileListActivity;
import com.jalterel.catdrive.baidu.activity.BaiduGuideActivity;
import com.jalterel.catdrive.baidu.activity.BaiduLoginActivity;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Baidu: the me tab finds no netdisk bound and leads to the guide, then the sign-in; the netdisk's
 * code becomes a token bound to the drive; its files are listed and two are sent to the drive;
 * the transfers screen lists the tasks and deletes one by its swiped row's Delete; a token the netdisk
 * never issued sends the user back to one sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduJobTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        StandInDrive.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** The row of the list that shows the name, after a layout pass. */
    private static View row(Activity screen, int nameId, String name) {
        // Only children currently attached to the RecyclerView are searched, so a row scrolled out
        // of view gives null.
        StandInDrive.texts(screen);
        RecyclerView list = screen.findViewById(R.id.rcv);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(nameId);
            // Rows without a view of nameId are skipped rather than failing.
            if (text != null && name.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private JSONObject bindInfo() throws Exception {
        // The session saved by signIn identifies the user; the answer's data object carries the
        // bound access_token.
        return StandInDrive.post(FileManager.userUrl, new JSONObject().put("method", "baidu_bindinfo").put("session", SPUtils.getString("session")));
    }

    @Test
    public void signInSendFilesToTheDriveAndWatchTheTasks() throws Exception {
        drive.signIn();
        Path disk = drive.netdisk.folder();
        Files.createDirectories(disk.resolve("Photos"));
        Files.createDirectories(disk.resolve("Travel"));
        Files.write(disk.resolve("notes.txt"), "shopping list".getBytes());
        // The two files have different sizes and different fill bytes, so swapped or truncated
        // copies fail the byte comparisons below.
        byte[] report = new byte[300000], song = new byte[500000];
        Arrays.fill(report, (byte) 'r');
        Arrays.fill(song, (byte) 's');
        Files.write(disk.resolve("report.pdf"), report);
        Files.write(disk.resolve("song.mp3"), song);

        BaiduGuideActivity guide = StandInDrive.meTile(R.string.wangpantongbu);   // no netdisk bound to the drive yet
        guide.findViewById(R.id.bindTv).performClick();
        BaiduLoginActivity login = next(guide);
        WebView page = login.findViewById(R.id.webView);
        // The browser's part: the sign-in page answers with the redirect that carries the code.
        String redirect = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build()).execute().header("Location");
        // Calling the client directly hands it the redirect as if the page had navigated there.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect);

        BaiduFileListActivity files = next(login);
        // The token saved on the phone must equal the one the drive reports as bound.
        assertEquals(SPUtils.getString("baidu_accesstoken"), bindInfo().getJSONObject("data").getString("access_token"));
        StandInDrive.await(() -> row(files, R.id.filename_TextView, "song.mp3") != null);
        List<String> names = new ArrayList<>();
        RecyclerView list = files.findViewById(R.id.rcv);
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.filename_TextView)).getText().toString());
        // The expected order lists the two folders before the three files.
        assertEquals(Arrays.asList("Photos", "Travel", "notes.txt", "report.pdf", "song.mp3"), names);
        StandInDrive.await(() -> StandInDrive.texts(files).contains("netdisk"));   // the account's name

        // This click precedes the row clicks, which are then expected to pick the two files that
        // download2CatTv sends.
        files.findViewById(R.id.editTv).performClick();
        row(files, R.id.filename_TextView, "report.pdf").performClick();
        row(files, R.id.filename_TextView, "song.mp3").performClick();
        files.findViewById(R.id.download2CatTv).performClick();
        // The wait ends only when both files exist in the drive folder; their contents are then
        // compared with the originals.
        StandInDrive.await(() -> Files.exists(drive.folder.resolve("report.pdf")) && Files.exists(drive.folder.resolve("song.mp3")));
        assertArrayEquals(report, Files.readAllBytes(drive.folder.resolve("report.pdf")));
        assertArrayEquals(song, Files.readAllBytes(drive.folder.resolve("song.mp3")));

        files.findViewById(R.id.transportImageView).performClick();
        Activity transfers = next(files);
        // The same string resource is formatted with count 2 here and with 1 after the delete, so
        // the count shown must fall by one.
        String done = transfers.getString(R.string.baidu_tasksuccess, 2);
        StandInDrive.await(() -> StandInDrive.texts(transfers).contains(done));
        assertTrue(StandInDrive.texts(transfers).containsAll(Arrays.asList("report.pdf", "song.mp3")));
        swipeOpenAndTapDelete(row(transfers, R.id.file_name, "song.mp3"));
        StandInDrive.await(() -> StandInDrive.texts(transfers).contains(transfers.getString(R.string.baidu_tasksuccess, 1)));
        assertFalse(StandInDrive.texts(transfers).contains("song.mp3"));
        assertTrue(StandInDrive.texts(transfers).contains("report.pdf"));
        // The netdisk's own progress list is queried directly with BaiduUtils.mCommParameter
        // appended. This shows the delete reached the netdisk's task list and did not just remove
        // the row on screen.
        String tasks = new OkHttpClient().newCall(new Request.Builder().url("https://pan.baidu.com/rest/2.0/xpan/nas?method=progress&type=2&status=0"
                + BaiduUtils.mCommParameter).build()).execute().body().string();   // the netdisk's own list
        assertTrue(tasks.contains("report.pdf") && !tasks.contains("song.mp3"));

        // The drive holds a token that the netdisk never issued: the list sends the user back to sign in.
        StandInDrive.post(FileManager.userUrl, new JSONObject().put("method", "baidu_bind").put("session", SPUtils.getString("session"))
                .put("params", new JSONObject().put("access_token", "revoked").put("refresh_token", "revoked")));
        BaiduFileListActivity refused = StandInDrive.meTile(R.string.wangpantongbu);
        Intent again = next(refused).getIntent();
        assertEquals(BaiduLoginActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("isAuthenticationfailure", false));
        assertTrue(refused.isFinishing());
        // Running for 2 s and then finding no further start shows that the refusal opened exactly
        // one sign-in screen.
        StandInDrive.runFor(2000);
        assertNull(shadowOf(refused).getNextStartedActivity());   // one sign-in screen
    }

    /** Swipes the row toward the start as a finger does, then taps the Delete it reveals. */
    private static void swipeOpenAndTapDelete(View row) throws Exception {
        RecyclerView list = (RecyclerView) row.getParent();
        // The gesture starts halfway down the row, 20 px inside the list's right edge.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 20;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms and 40 px apart, carry the finger 400 px left by 160 ms. The lift at
        // 180 ms stays at that point.
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(0, 16 * i, MotionEvent.ACTION_MOVE, x - 40 * i, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 180, MotionEvent.ACTION_UP, x - 400, y, 0));
        View delete = row.findViewById(R.id.delTv);
        // One bitmap is reused; drawing the list over and over for 1 s lets the row's opening
        // animation advance.
        Bitmap frame = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        long end = System.currentTimeMillis() + 1000;
        StandInDrive.await(() -> {   // the row slides open as the list is drawn
            list.draw(new Canvas(frame));
            return System.currentTimeMillis() > end;
        });
        // Fully open means the content is shifted left by exactly the Delete view's width, within
        // half a pixel.
        assertEquals(-delete.getWidth(), row.findViewById(R.id.contentLayout).getTranslationX(), 0.5f);
        // The tap lands at the horizontal center of the Delete view, which the slide reveals at
        // the list's right edge.
        float at = list.getWidth() - delete.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at, y, 0));
        // A down and an up at the same point, 50 ms apart, is a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at, y, 0));
    }
}

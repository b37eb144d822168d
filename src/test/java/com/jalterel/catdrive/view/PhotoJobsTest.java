/*
 * Runs the photo jobs under Robolectric against files that the drive rule serves. photoWall()
 * signs in, writes two pictures, starts SynchronizeService and waits for its cache before adding
 * NewPhotowallFragment. The wall tests then pull to refresh, group by date, open the viewer and
 * swipe, or delete a picture through its popup. The backup test serves the phone's pictures from
 * the MediaStoreStandIn provider and chooses albums and a drive folder through the settings
 * screens. It then turns auto backup on, off and on again, checking the Backup folder each time.
 * phone() clears static state before each test, and tap() spaces clicks at least 600 ms apart.
 */
package com.jalterel.catdrive.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SquaringDrawable;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.activity.picture.PictureDetailActivity;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.activity.BackUpAlbumActivity;
import com.jalterel.catdrive.view.activity.BackupSettingActivity;
import com.jalterel.catdrive.view.activity.SeleteAlbumActivity;
import com.jalterel.catdrive.view.fragment.NewPhotowallFragment;
import com.jalterel.catdrive.view.service.SynchronizeService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The photo jobs: the drive's photo wall and viewer, and the album backup from the phone's media store. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /** The phone's storage, mounted, and none of the databases and picture caches an earlier test left open. */
    @Before
    public void phone() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Closes the app database so that each test opens it afresh.
        Dbutils.closeDb();
        // Glide and its disk cache wrapper keep singletons in static fields; nulling both makes
        // the next use build new ones for this test's application.
        for (Field f : new Field[]{Glide.class.getDeclaredField("glide"), DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    static byte[] jpeg(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An all-black w by h JPEG: BufferedImage pixels start at zero, and ImageIO encodes them
        // as they are.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /**
     * Seconds since the epoch, fixed once per test instance so every day() offset counts from the
     * same moment.
     */
    private final long now = System.currentTimeMillis() / 1000;

    private long day(int daysAgo) {
        // 86400 seconds per day, multiplied as a long so large offsets cannot overflow an int;
        // day(10) is now - 864000.
        return now - daysAgo * 86400L;
    }

    /** A picture on the drive, taken `days` ago; large ones get the drive's .tb_ thumbnail beside them. */
    private void drivePicture(String path, int days) throws Exception {
        Path f = drive.folder.resolve(path);
        Files.createDirectories(f.getParent());
        byte[] big = new byte[200 * 1024];
        // Seeding Random with days makes each picture's bytes repeatable for its age and different
        // from the others'.
        new Random(days).nextBytes(big);   // not an image: only its thumbnail can be shown
        Files.write(f, big);
        // The thumbnail sits beside the file as .tb_<name>.jpg, so trip/old.jpg gets
        // trip/.tb_old.jpg.jpg, 60 by 40.
        Files.write(f.resolveSibling(".tb_" + f.getFileName() + ".jpg"), jpeg(60, 40));
        // The modification time carries the picture's date, in milliseconds, such as 30 days back
        // for trip/old.jpg.
        Files.setLastModifiedTime(f, FileTime.fromMillis(day(days) * 1000));
    }

    @Test
    public void photoWallListsDrivePicturesNewestFirstByDateAndViewerSwipesToTheNext() throws Exception {
        // registerStats takes total, free and available block counts: 1<<20 in total and 1<<19
        // each free and available, so the cache finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);   // the picture cache's room
        FragmentActivity activity = photoWall();
        RecyclerView list = activity.findViewById(R.id.rcv);
        assertEquals(3, list.getAdapter().getItemCount());   // two pictures and the count below them
        // A picture taken since: pulling the wall down asks the drive again.
        drivePicture("new.jpg", 0);
        View pull = activity.findViewById(R.id.swipeRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // One DOWN at y=200, then a MOVE every 100 px down to y=1200, all with one timestamp, then
        // UP at 1200: a 1000 px pull down.
        for (int y = 200; y <= 1200; y += 100)
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 200 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 500, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 1200, 0));
        // The new picture makes four items: three pictures and the count.
        StandInDrive.await(() -> list.getAdapter().getItemCount() == 4);
        activity.findViewById(R.id.sorderfl).performClick();   // the grid, grouped by date
        List<String> texts = StandInDrive.texts(activity);
        Context c = activity;
        List<String> dates = Arrays.asList(DateUtil.getyyyyMMMdd_CH_EN(c, day(0)), DateUtil.getyyyyMMMdd_CH_EN(c, day(10)), DateUtil.getyyyyMMMdd_CH_EN(c, day(30)));
        List<String> shown = new ArrayList<>(texts);
        // retainAll keeps the shown order, so comparing with dates checks that the date headers
        // run newest first: today, then 10 days, then 30 days.
        shown.retainAll(dates);
        assertEquals(dates, shown);

        ImageView newest = list.getChildAt(1).findViewById(R.id.waterfall_image);   // after the first date
        // Only the thumbnail is an image, so a decoded picture shows that the .tb_ file was loaded.
        StandInDrive.await(() -> newest.getDrawable() instanceof GlideDrawable || newest.getDrawable() instanceof SquaringDrawable);
        newest.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        PictureDetailActivity viewer = Robolectric.buildActivity(PictureDetailActivity.class, open).setup().get();
        TextView title = viewer.findViewById(R.id.title);
        // The viewer titles the picture with its date and time, here today's new picture.
        assertEquals(DateUtil.getyyyyMMMddHHmm_CH_EN(c, day(0)), title.getText().toString());
        StandInDrive.texts(viewer);
        View pager = viewer.findViewById(R.id.viewer);
        t = SystemClock.uptimeMillis();
        // DOWN at x=900, then a MOVE 100 px further left every 10 ms down to x=100, then UP: a
        // swipe to the left that should bring up the 10-day picture.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 500, 0));
        for (int x = 800; x >= 100; x -= 100)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, 500, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, 500, 0));
        assertEquals(DateUtil.getyyyyMMMddHHmm_CH_EN(c, day(10)), title.getText().toString());
    }

    @Test
    public void deletingAPictureOnTheWallLeavesTheOtherAndItsCount() throws Exception {
        FragmentActivity activity = photoWall();
        RecyclerView list = activity.findViewById(R.id.rcv);
        // Without date grouping, the rows are the 10-day picture, the 30-day one, then the count.
        View old = list.getChildAt(1).findViewById(R.id.waterfall_image);   // the older picture, above the count
        // The long press and the tap below, spaced by tap(), both act on the 30-day picture before
        // the delete action is looked for.
        old.performLongClick();
        tap(old);
        // The delete action is looked for under every window's root view, as it need not be in the
        // activity's own view tree.
        for (View w : WindowManagerGlobal.getInstance().getWindowViews())
            if (w.findViewById(R.id.lin_delete) != null) tap(w.findViewById(R.id.lin_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Two items remain: the 10-day picture and the count.
        StandInDrive.await(() -> list.getAdapter().getItemCount() == 2);
        // hasphoto is formatted with 1 for the one picture left.
        assertTrue(StandInDrive.texts(activity).contains(activity.getString(R.string.hasphoto, 1)));
    }

    /** Signs in with two pictures on the drive, 30 and 10 days old, and opens the photo wall once the sync has cached them. */
    private FragmentActivity photoWall() throws Exception {
        drive.signIn();
        drivePicture("trip/old.jpg", 30);
        drivePicture("trip/mid.jpg", 10);
        // The main screen starts the drive's sync, which fills the cache that the photo tab shows.
        UiUtlis.intentService(RuntimeEnvironment.getApplication(), SynchronizeService.class, SynchronizeService.ACTION_CONNECTSTATE, null);
        // The fragment is added only after the cache holds at least one row, so its first load
        // sees the pictures.
        StandInDrive.await(() -> Dbutils.getCacheDao().count() > 0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewPhotowallFragment()).commitNow();
        StandInDrive.texts(activity);
        return activity;
    }

    /** The phone's media store as the platform serves it: rows by id, newest first, and a change notice on insert. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Rows in insert order; a row's _ID is its position plus one, and its "uri" value is the
         * table URI it was inserted under.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        public boolean onCreate() { return true; }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // Walks from the last row back so that newer inserts come first, and skips rows
            // inserted under another URI; selection, args and order are ignored.
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (!uri.equals(Uri.parse(rows.get(i).getAsString("uri")))) continue;
                Object[] row = new Object[projection.length];
                // Copies only the projected columns; a column the row lacks comes out as null.
                for (int k = 0; k < row.length; k++) row[k] = rows.get(i).get(projection[k]);
                c.addRow(row);
            }
            return c;
        }

        public Uri insert(Uri uri, ContentValues values) {
            // Ids start at 1: the first insert gets 1 and the fourth gets 4, the same id as in the
            // returned URI.
            values.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            values.put("uri", uri.toString());
            rows.add(values);
            // notifyChange tells observers of the URI; the backup test relies on this to start a
            // rescan after c.jpg.
            getContext().getContentResolver().notifyChange(uri, null);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        public String getType(Uri uri) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A photo taken on the phone: the file, and its row in the media store. */
    private static void phonePicture(String path) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), jpeg(80, 60));
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, f.getPath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, as in the platform's media
        // store.
        v.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        v.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        v.put(MediaStore.MediaColumns.WIDTH, 80);
        v.put(MediaStore.MediaColumns.HEIGHT, 60);
        v.put(MediaStore.MediaColumns.SIZE, f.length());
        // Goes to whichever provider holds the "media" authority, which the backup test registers
        // before its first call.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /**
     * Wall-clock time of the last tap(), shared across tests.
     */
    private static long lastTap;

    /** A tap more than half a second after the one before, as the app's double-tap guards expect. */
    private static void tap(View v) throws InterruptedException {
        // Sleeps only for what is left of 600 ms: with the last tap at 1000 ms and now at 1200 ms
        // it sleeps 400 ms, and Math.max keeps the wait from going negative.
        Thread.sleep(Math.max(0, lastTap + 600 - System.currentTimeMillis()));
        // Runs the main-looper work queued for the next second before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        lastTap = System.currentTimeMillis();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent must name the expected screen class, so a wrong screen fails here
        // rather than later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the list row that shows the text (or the row's view rowId). */
    private static void tapRow(ViewGroup list, int rowId, String text) throws InterruptedException {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // A rowId of 0 taps the row itself; otherwise the view with that id inside the
                // matching row is tapped.
                tap(rowId == 0 ? row : row.findViewById(rowId));
                return;
            }
        }
        // Only rows currently laid out as children are searched.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void albumBackupSendsTheChosenAlbumsOnceStopsWhenTurnedOffAndLaterSendsOnlyNewPictures() throws Exception {
        drive.signIn();
        Files.createDirectories(drive.folder.resolve("Backup"));
        // MediaStore URIs use the "media" authority, so this provider serves every content query
        // and insert below.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        phonePicture("DCIM/Camera/a.jpg");
        phonePicture("DCIM/Camera/b.jpg");
        phonePicture("Pictures/Screenshots/s.jpg");
        // Three albums: Camera with two pictures, and Screenshots and Download with one each.
        phonePicture("Download/d.jpg");

        BackUpAlbumActivity backup = Robolectric.buildActivity(BackUpAlbumActivity.class).setup().get();
        tap(backup.findViewById(R.id.more));
        BackupSettingActivity settings = next(backup, BackupSettingActivity.class);
        tap(settings.findViewById(R.id.backupLocalAddressRela));
        SeleteAlbumActivity albums = next(settings, SeleteAlbumActivity.class);
        ListView rows = albums.findViewById(R.id.lv);
        StandInDrive.await(() -> rows.getAdapter().getCount() == 3);
        StandInDrive.texts(albums);
        tapRow(rows, R.id.rl_item, "Screenshots");   // Camera comes chosen
        tap(albums.findViewById(R.id.next));
        // Results are not passed between built activities, so the albums screen's result is
        // delivered to settings by hand.
        shadowOf(settings).receiveResult(albums.getIntent(), Activity.RESULT_OK, shadowOf(albums).getResultIntent());

        tap(settings.findViewById(R.id.backupCatAddressRela));
        SelectUpDirActivity folders = next(settings, SelectUpDirActivity.class);
        RecyclerView dirs = folders.findViewById(R.id.rcv);
        StandInDrive.await(() -> dirs.getAdapter() != null && dirs.getAdapter().getItemCount() > 0);
        StandInDrive.texts(folders);
        tapRow(dirs, 0, "Backup");
        tap(folders.findViewById(R.id.tv_confirm));
        // The chosen drive folder is saved in the user config as "/Backup/", and the test waits
        // for that before turning backup on.
        StandInDrive.await(() -> "/Backup/".equals(Dbutils.getCurrentUerConfig().getCatBackDir()));

        tap(settings.findViewById(R.id.autoBackBtn));   // auto backup on
        Path to = drive.folder.resolve("Backup");
        TextView status = backup.findViewById(R.id.backupStatusContent);
        String finished = backup.getString(R.string.backup_auto_content_finish);
        StandInDrive.await(() -> Files.exists(to.resolve("Camera/a.jpg")) && Files.exists(to.resolve("Camera/b.jpg"))
                && Files.exists(to.resolve("Screenshots/s.jpg")) && finished.equals(status.getText().toString()));
        // Download was never chosen, so none of its pictures is sent.
        assertFalse(Files.exists(to.resolve("Download")));
        Files.delete(to.resolve("Camera/a.jpg"));   // would come back if sent again

        tap(settings.findViewById(R.id.autoBackBtn));   // off
        phonePicture("DCIM/Camera/c.jpg");
        // The media store's change notice starts a new scan after 30 quiet seconds; it finds c.jpg but sends nothing.
        TextView pending = backup.findViewById(R.id.totalBackupCount);
        BooleanSupplier onePending = () -> pending.getVisibility() == View.VISIBLE && "1".equals(pending.getText().toString());
        // Up to four waits of 12 s each, 48 s at most, stopping early once one picture is pending;
        // this covers the 30 quiet seconds.
        for (int i = 0; i < 4 && !onePending.getAsBoolean(); i++) {
            long stop = System.currentTimeMillis() + 12000;
            StandInDrive.await(() -> onePending.getAsBoolean() || System.currentTimeMillis() > stop);
        }
        assertTrue(onePending.getAsBoolean());
        // With backup off, c.jpg is counted as pending but not sent.
        assertFalse(Files.exists(to.resolve("Camera/c.jpg")));

        tap(settings.findViewById(R.id.autoBackBtn));   // on again
        StandInDrive.await(() -> Files.exists(to.resolve("Camera/c.jpg")) && finished.equals(status.getText().toString()));
        // a.jpg stays deleted, so turning backup on again sent only c.jpg and none of the pictures
        // already backed up.
        assertFalse(Files.exists(to.resolve("Camera/a.jpg")));
    }
}

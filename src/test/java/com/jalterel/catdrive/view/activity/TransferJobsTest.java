package com.jalterel.catdrive.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.activity.preview.PredownloadActivity;
import com.jalterel.catdrive.util.InitUploadBeanUtils;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUploadManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.widget.dialog.SelectFileDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/** The transfer jobs (upload, share-in, download and open, the transfer list) through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    private static File phoneFolder() {
        // Robolectric's emulated external storage, which the app's local-file screens list and
        // under which downloads are put.
        return Environment.getExternalStorageDirectory();
    }

    /** A noisy JPEG, big enough for the app to send a thumbnail of it. */
    private static File picture(File dir) throws Exception {
        // Each of the 500 x 500 pixels gets a random colour, which compresses poorly and keeps the
        // JPEG large; seed 3 gives the same bytes on every run.
        BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(3);
        for (int x = 0; x < 500; x++) for (int y = 0; y < 500; y++) image.setRGB(x, y, random.nextInt());
        // The upload test expects this name, and expects the thumbnail as .tb_cat.jpg.jpg.
        File file = new File(dir, "cat.jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The row of the list that shows the text, after a layout pass; null when none does. */
    private static ViewGroup rowOf(View root, int listId, String text) {
        // RecyclerView adds its row views only during layout, so without this exact 1080 x 1920
        // pass getChildCount stays 0 and no row is found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A row matches only when one of its TextViews shows exactly this text, since
            // List.contains compares with equals; a substring is not enough.
            if (child instanceof ViewGroup && texts((ViewGroup) child).contains(text)) return (ViewGroup) child;
        }
        // Null, rather than an exception, lets row keep polling until the list has the row.
        return null;
    }

    private static View row(Activity activity, int listId, String text) throws InterruptedException {
        return row(activity.getWindow().getDecorView(), listId, text);
    }

    private static View row(View root, int listId, String text) throws InterruptedException {
        // Waits until the row exists, then looks it up again because the condition keeps no
        // result; the second call does one more layout pass.
        StandInDrive.await(() -> rowOf(root, listId, text) != null);
        return rowOf(root, listId, text);
    }

    /** The texts shown anywhere in the row (a row lays its name out among nested groups). */
    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        // The null check lets callers pass rowOf's result directly: with no matching row the list
        // is empty, so a wait condition is just false instead of throwing.
        for (int i = 0; group != null && i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // String.valueOf turns the shown CharSequence, styled or not, into plain text for
            // comparison.
            if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
            else if (v instanceof ViewGroup) out.addAll(texts((ViewGroup) v));
        }
        return out;
    }

    /** Picks the drive folder in the folder picker the screen started, and confirms. */
    private void uploadInto(Activity from, String folder) throws InterruptedException {
        // Each call takes one intent off the queue, so activities the screen started before the
        // picker are skipped. If the picker never started, the next intent is null and the loop
        // throws.
        Intent started;
        do {
            started = shadowOf(from).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(SelectUpDirActivity.class.getName()));
        // The picker is built from the very intent the screen sent, so it gets whatever extras the
        // screen put there.
        SelectUpDirActivity picker = Robolectric.buildActivity(SelectUpDirActivity.class, started).setup().get();
        row(picker, R.id.rcv, folder).performClick();
        // Confirming the chosen folder is the step that starts the upload.
        picker.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void twoPhoneFilesAreUploadedIntoTheChosenFolderWithThePicturesThumbnail() throws Exception {
        drive.signIn();
        // The folder must exist on the drive for the picker to list it.
        Files.createDirectories(drive.folder.resolve("photos"));
        File pic = picture(phoneFolder());
        File doc = new File(phoneFolder(), "grocery list.txt");
        Files.write(doc.toPath(), "a note".getBytes());

        // A bare activity hosts the file-source dialog; the upload screen is then built from the
        // intent the dialog's row started.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Write-storage permission is granted so the local-file screen can read the phone's
        // storage.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectFileDialog sources = new SelectFileDialog(home);
        sources.show();
        row(sources.getWindow().getDecorView(), R.id.mRcv, home.getString(R.string.internel_storegae)).performClick();
        UploadLocalFileActivity screen = Robolectric.buildActivity(UploadLocalFileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Both files are ticked on the local-file screen before upload is tapped.
        row(screen, R.id.rcv, "cat.jpg").performClick();
        row(screen, R.id.rcv, "grocery list.txt").performClick();
        screen.findViewById(R.id.uploadtextview).performClick();
        // Waits for the screen to start its next activity, because uploadInto reads it at once and
        // would fail on an empty queue.
        StandInDrive.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        uploadInto(screen, "photos");

        Path up = drive.folder.resolve("photos");
        // Waits for the two files and for the thumbnail of the picture alone; the text file gets
        // none.
        StandInDrive.await(() -> Files.exists(up.resolve("grocery list.txt")) && Files.exists(up.resolve("cat.jpg"))
                && Files.exists(up.resolve(".tb_cat.jpg.jpg")));
        // Byte comparison catches both cut-off and altered uploads.
        assertArrayEquals(Files.readAllBytes(pic.toPath()), Files.readAllBytes(up.resolve("cat.jpg")));
        assertArrayEquals(Files.readAllBytes(doc.toPath()), Files.readAllBytes(up.resolve("grocery list.txt")));
    }

    @Test
    public void filesSharedFromAnotherAppOneOrSeveralAreUploadedIntoTheChosenFolder() throws Exception {
        drive.signIn();
        Files.createDirectories(drive.folder.resolve("inbox"));
        File[] shared = new File[3];
        for (int i = 0; i < 3; i++) {
            shared[i] = new File(phoneFolder(), "shared" + i + ".txt");
            Files.write(shared[i].toPath(), ("file " + i).getBytes());
        }
        // One file goes through ACTION_SEND with a single Uri, the other two through
        // ACTION_SEND_MULTIPLE with a Uri list, so both share shapes are tested.
        Intent one = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared[0]));
        Intent several = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                new ArrayList<>(Arrays.asList(Uri.fromFile(shared[1]), Uri.fromFile(shared[2]))));
        for (Intent intent : new Intent[]{one, several}) {
            // The MIME type is set before resolving so the check is made by type, as in a share
            // from another app.
            intent.setType("text/plain");
            // Proves the manifest sends each share intent to ShareActivity and not to some other
            // activity.
            assertEquals(ShareActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name);
            ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
            share.findViewById(R.id.upload_button).performClick();
            uploadInto(share, "inbox");
        }

        // All three files are checked, so the single share and the multiple share must both have
        // arrived whole.
        for (File file : shared) {
            Path arrived = drive.folder.resolve("inbox").resolve(file.getName());
            StandInDrive.await(() -> Files.exists(arrived));
            assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(arrived));
        }
    }

    @Test
    public void aDriveFileIsDownloadedWholeShownAmongTheDownloadsAndOpenedInAnotherApp() throws Exception {
        drive.signIn();
        // 300,000 random bytes from seed 7: a download that stops early or corrupts data fails the
        // length wait or the byte comparison.
        byte[] data = new byte[300000];
        new Random(7).nextBytes(data);
        Files.createDirectories(drive.folder.resolve("docs"));
        Files.write(drive.folder.resolve("docs/report.bin"), data);
        // Describes the drive file as the app's drive lists would, with path, folder, size and the
        // "file" type.
        BeanFile file = new BeanFile();
        file.setName("report.bin");
        file.setPath("/docs/report.bin");
        file.setDir("/docs/");
        file.setSize(data.length);
        file.setType("file");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set once per process from the phone's storage, which each test here has anew.
        FileManager.download = new File(Environment.getExternalStorageDirectory(), "CatDrive/download") + "/";

        PredownloadActivity preview = Robolectric.buildActivity(PredownloadActivity.class,
                new Intent(app, PredownloadActivity.class).putExtra("beanfile", file)).setup().get();
        // Tapping download starts the transfer into FileManager.download.
        preview.findViewById(R.id.lin_download).performClick();
        File local = new File(FileManager.download, "report.bin");
        // Waits on length alone; the content is then compared in full.
        StandInDrive.await(() -> local.length() == data.length);
        assertArrayEquals(data, Files.readAllBytes(local.toPath()));

        // The downloads screen must list the new file, or row waits for it.
        newLocalFileActivity downloads = Robolectric.buildActivity(newLocalFileActivity.class).setup().get();
        row(downloads, R.id.rcv, "report.bin");
        // Opening the drive file again finds the downloaded copy and offers to open it.
        OpenFileUtils.openNetFile(file, downloads, Arrays.asList(file), OpenFileUtils.CAT_NET, "");
        PredownloadActivity again = Robolectric.buildActivity(PredownloadActivity.class,
                shadowOf(downloads).getNextStartedActivity()).setup().get();
        View open = again.findViewById(R.id.tv_open);
        // The open button becomes visible once the preview finds the downloaded copy.
        StandInDrive.await(() -> open.getVisibility() == View.VISIBLE);
        // The viewer is registered for ACTION_VIEW with any MIME type, so the app's open intent
        // resolves to some activity.
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.ViewActivity");   // another app that opens files
        IntentFilter opens = new IntentFilter(Intent.ACTION_VIEW);
        opens.addCategory(Intent.CATEGORY_DEFAULT);
        opens.addDataType("*/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, opens);
        open.performClick();
        // The view intent is taken from the application's queue of started activities.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // What the other app reads through the granted content URI (left open: closing needs a JVM module opened).
        assertArrayEquals(data, app.getContentResolver().openInputStream(view.getData()).readAllBytes());
    }

    @Test
    public void theTransferListShowsProgressAndStateAndPausesAndDeletesATask() throws Exception {
        drive.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Files.createDirectories(drive.folder.resolve("docs"));
        // 5,000 bytes on the drive for a download that runs beside the upload.
        Files.write(drive.folder.resolve("docs/report.bin"), new byte[5000]);
        File big = new File(phoneFolder(), "big.bin");
        // Just over 4 MiB (4,194,304 + 1,000 bytes); the task below is set to two chunks.
        Files.write(big.toPath(), new byte[4194304 + 1000]);
        // The upload as the folder picker queues it.
        BeanFile task = InitUploadBeanUtils.File2BeanFile(big);
        InitUploadBeanUtils.initUploadBeanFileWithBasicInfo(task, "/up", null, System.currentTimeMillis(), 0);
        task.setCatsn(FileManager.getCatSn());
        task.setChunkCount(2);
        // Once stored in the upload table, the task shows in the transfer list as waiting.
        Dbutils.getUploadDao().insert(task);

        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        // Before any upload starts, the list shows the task as waiting for upload.
        assertTrue(StandInDrive.texts(list).contains(app.getString(R.string.waitforupload)));
        BeanFile report = new BeanFile();
        report.setName("report.bin");
        report.setPath("/docs/report.bin");
        report.setSize(5000);
        CommonUtil.toDownload(list, Arrays.asList(report));
        View decor = list.getWindow().getDecorView();
        // rowOf may return null here; texts then gives an empty list, so the wait just goes on.
        StandInDrive.await(() -> texts(rowOf(decor, R.id.rcv, "report.bin")).contains(app.getString(R.string.downloading_to)));

        Thread.sleep(2100);   // the list takes one tap in two seconds, counted from when the app loads its file helpers
        // The drive holds its answer to the first chunk while the list shows the upload going and it is paused.
        synchronized (drive.server) {
            // Starts the queued uploads for "/up"; with the drive held, the first chunk's answer
            // is delayed.
            FileUploadManager.getInstance().addTask2("/up");
            // A speed text ending in "/s" shows the upload running, and the button reading
            // pause-all shows the tap will pause it.
            StandInDrive.await(() -> StandInDrive.texts(list).stream().anyMatch(t -> t.endsWith("/s"))
                    && list.operateTaskTv.getText().equals(app.getString(R.string.task_pauseall)));
            list.operateTaskTv.performClick();
            StandInDrive.await(() -> StandInDrive.texts(list).contains(app.getString(R.string.pausetoupload)));
        }
        // The pause is stored in the upload table, not just shown on screen.
        assertEquals(InitUploadBeanUtils.UPLOAD_PAUSE, (int) Dbutils.getUploadDao().load(task.get_id()).getUploadState());
        // A second, paused chunk never goes out (the list also ignores a tap within half a second of the last).
        StandInDrive.runFor(1000);
        // No file is put together on the drive while the upload is paused.
        assertFalse(Files.exists(drive.folder.resolve("up/big.bin")));

        // The swipe-delete button inside the big.bin row removes the task.
        row(list, R.id.rcv, "big.bin").findViewById(R.id.swipe_delete).performClick();
        // Idling the main looper for a second lets the delete and the list reload run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(StandInDrive.texts(list).contains("big.bin"));
        // The task's row is gone from the upload table as well as from the screen.
        assertNull(Dbutils.getUploadDao().load(task.get_id()));
    }

    @Test
    public void aRoundWhoseOnlyDownloadFailsEndsAndTheTransferListOffersToContinue() throws Exception {
        drive.signIn();
        Files.write(drive.folder.resolve("report.bin"), new byte[5000]);
        SPUtils.saveString("session", "expired");   // a session the drive no longer knows: it refuses the file
        // FileManager is set up again after the stored session changes.
        FileManager.init();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BeanFile report = new BeanFile();
        report.setName("report.bin");
        report.setPath("/report.bin");
        report.setSize(5000);
        TaskListActivity list;
        synchronized (drive.server) {   // the drive holds its answer until the list shows the waiting download
            // The download is queued from a plain activity, not from the transfer list.
            CommonUtil.toDownload(Robolectric.buildActivity(Activity.class).setup().get(), Arrays.asList(report));
            list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
            // Finding the row while the drive is held proves the list showed the download before
            // it failed.
            row(list, R.id.rcv, "report.bin");
        }
        View decor = list.getWindow().getDecorView();
        StandInDrive.await(() -> texts(rowOf(decor, R.id.rcv, "report.bin")).contains(app.getString(R.string.download_failed))
                && !FileDownloadManager.getInstance().isDownloading());   // and the round is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the list reloads 400 ms after the round ends
        // Once the round ends with its only download failed, the list's button offers to continue.
        assertEquals(app.getString(R.string.continue_), list.operateTaskTv.getText().toString());
    }
}

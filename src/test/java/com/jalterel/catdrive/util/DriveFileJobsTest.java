package com.jalterel.catdrive.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUploadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/** The file jobs (list, new folder, rename, delete, upload) through the app's own code against the stand-in's folder. */
@RunWith(RobolectricTestRunner.class)
public class DriveFileJobsTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @Test
    public void newFolderIsRenamedListedAndDeletedIntoTheRecycleBin() throws Exception {
        drive.signIn();
        Path mine = Files.createDirectories(drive.folder.resolve("mine"));
        Files.write(mine.resolve("a.txt"), new byte[]{1});
        AtomicReference<Object> made = new AtomicReference<>(), renamed = new AtomicReference<>(), deleted = new AtomicReference<>();
        AtomicReference<List<BeanFile>> listed = new AtomicReference<>();

        CatOperateUtils.createDir(false, 0, "/mine/new/", new CatOperatInterface.createDirCallBack() {
            public void onError() { made.set("error"); }
            public void onSucess(BeanFile dir) { made.set(dir); }
        });
        StandInDrive.await(() -> made.get() != null);
        assertTrue(Files.isDirectory(mine.resolve("new")));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CatOperateUtils.ChageCatDriveFileName(activity, (BeanFile) made.get(), "renamed", new CatOperatInterface.ReNameCallBack() {
            public void onError() { renamed.set("error"); }
            public void onSucess(String result, String newName) { renamed.set(newName); }
        });
        StandInDrive.await(() -> renamed.get() != null);
        assertEquals("renamed", renamed.get());
        assertTrue(Files.isDirectory(mine.resolve("renamed")));
        assertFalse(Files.exists(mine.resolve("new")));

        CatOperateUtils.getFileList("all", 0, 100, "/mine/", "name_asc", "test", new CatOperatInterface.getFileCallback() {
            public void onReturnSuccess(String path, long sid, boolean hasMore, List<BeanFile> files) { listed.set(files); }
            public void onNoFile(String parentPath) { }
            public void onError(String path, long sid, ErrorBean errorBean) { }
        });
        StandInDrive.await(() -> listed.get() != null);
        assertEquals("/mine/a.txt", listed.get().get(0).getPath());
        assertEquals("/mine/renamed/", listed.get().get(1).getPath());

        CatOperateUtils.deleteCatDriveBeanFile(listed.get().get(1), new CatOperatInterface.deleteCallBack() {
            public void onError() { deleted.set("error"); }
            public void onSucess(List<String> paths) { deleted.set(paths); }
        });
        StandInDrive.await(() -> deleted.get() != null);
        assertFalse(Files.exists(mine.resolve("renamed")));
        assertTrue(Files.isDirectory(drive.folder.resolve(".recycle/renamed")));
    }

    @Test
    public void pausedUploadResumesWhereTheDriveSaysAndArrivesWhole() throws Exception {
        drive.signIn();
        byte[] data = new byte[4194304 + 1000];
        new Random(5).nextBytes(data);
        File local = new File(Environment.getExternalStorageDirectory(), "Download/big.bin");
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), data);
        // The task as the app leaves it paused after its first chunk, while the drive holds nothing of it:
        // the drive answers -42004 with the bytes it has and the app goes on from there.
        BeanFile task = InitUploadBeanUtils.File2BeanFile(local);
        InitUploadBeanUtils.initUploadBeanFileWithBasicInfo(task, "/up", null, System.currentTimeMillis(), 0);
        task.setCatsn(FileManager.getCatSn());
        task.setDownloadState(0);
        task.setChunkCount(2);
        task.setCurrentChunk(1);
        task.setUploadState(4);
        Dbutils.getUploadDao().insert(task);

        FileUploadManager.getInstance().restoreToUpload();
        Path arrived = drive.folder.resolve("up/big.bin");
        StandInDrive.await(() -> Files.exists(arrived));
        assertArrayEquals(data, Files.readAllBytes(arrived));
    }
}

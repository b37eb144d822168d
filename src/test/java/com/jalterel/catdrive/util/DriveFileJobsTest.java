/*
 * Drives a paused upload through FileUploadManager against the StandInDrive rule's folder and
 * checks the bytes that land there. The test writes a local file and records an upload row in the
 * database as the app would leave it mid-task. It then asks the manager to restore its queue and
 * polls the drive's folder until the file appears and matches byte for byte.
 */
package com.jalterel.catdrive.util;

import static org.junit.Assert.assertArrayEquals;

import android.os.Environment;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUploadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

/** An upload through the app's own code against the stand-in's folder: a paused one resumes where the drive says. */
@RunWith(RobolectricTestRunner.class)
public class DriveFileJobsTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @Test
    public void pausedUploadResumesWhereTheDriveSaysAndArrivesWhole() throws Exception {
        drive.signIn();
        byte[] data = new byte[4194304 + 1000];
        // The fixed seed gives the same content on every run, and random bytes make a chunk sent
        // twice, skipped or misplaced break the final comparison.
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
        // The row must be in the upload table before restoreToUpload runs, since the manager
        // resumes from stored tasks.
        Dbutils.getUploadDao().insert(task);

        FileUploadManager.getInstance().restoreToUpload();
        Path arrived = drive.folder.resolve("up/big.bin");
        StandInDrive.await(() -> Files.exists(arrived));
        assertArrayEquals(data, Files.readAllBytes(arrived));
    }
}

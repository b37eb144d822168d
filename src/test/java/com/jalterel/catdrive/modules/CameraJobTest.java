package com.jalterel.catdrive.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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

import java.nio.file.Files;

/** Camera replay: the list shows the camera folders in the drive; a new one is made and renamed. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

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
        CameraListActivity list = Robolectric.buildActivity(CameraListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv);
        StandInDrive.await(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(StandInDrive.texts(list).contains("door"));

        list.findViewById(R.id.more).performClick();
        Intent toNew = shadowOf(list).getNextStartedActivity();
        CameraNewActivity made = name(toNew, "garden");
        StandInDrive.await(() -> shadowOf(made).getResultIntent() != null);
        assertTrue(Files.isDirectory(drive.folder.resolve("摄像头录像/garden")));
        shadowOf(list).receiveResult(toNew, Activity.RESULT_OK, shadowOf(made).getResultIntent());
        assertEquals(2, rows.getAdapter().getItemCount());

        @SuppressWarnings("unchecked")
        CatDriveFile garden = ((JacenRecylerViewAdapter<CatDriveFile>) rows.getAdapter()).getData(0);
        list.onPopupEdit(garden);
        CameraNewActivity renamed = name(shadowOf(list).getNextStartedActivity(), "yard");
        StandInDrive.await(() -> Files.isDirectory(drive.folder.resolve("摄像头录像/yard")));
        assertTrue(Files.notExists(drive.folder.resolve("摄像头录像/garden")));
    }
}

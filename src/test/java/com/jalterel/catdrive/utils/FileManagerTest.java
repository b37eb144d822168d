package com.jalterel.catdrive.utils;

import static org.junit.Assert.assertEquals;

import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.testing.StandInDrive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @Test
    public void urlsComeFromTheSavedApiUrlAndTheDefinedCenter() throws Exception {
        drive.signIn();
        String base = drive.server.baseUrl();
        assertEquals(base + "/oneapi/file", FileManager.fileUrl);
        assertEquals(base + "/oneapi/user", FileManager.userUrl);
        assertEquals(base + "/oneapi/file/upload", FileManager.getUpLoadUrl());
        assertEquals(base + "/oneapi/file/download?session=" + FileManager.getSession() + "&sn="
                + drive.server.sn() + "&path=", FileManager.getDownLoadFileUrl());
        assertEquals(base + "/user", FileManager.centeruser);
        assertEquals(base + "/oneapi/", Api.centerUrl);
        assertEquals(FileManager.getSession(), Api.session);
    }
}

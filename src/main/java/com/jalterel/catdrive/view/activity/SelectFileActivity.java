/*
 * Opens the parent's local-file screen at FileManager.mSDCardPath, setting the "path" and
 * "isInnerPath" extras on its own intent before super.onCreate runs, so both are already present
 * when the parent starts.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;

import com.jalterel.catdrive.utils.FileManager;

/**
 * 选择手机文件上传：从手机内部存储的根目录开始浏览（同 UploadLocalFileActivity）
 */
public class SelectFileActivity extends UploadLocalFileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("path", FileManager.mSDCardPath);
        getIntent().putExtra("isInnerPath", true);
        super.onCreate(savedInstanceState);
    }
}

/*
 * Builds a view intent that opens a local file as HTML in another app, choosing a content uri or a
 * file uri by platform version. It also carries a public static flag that other code reads and
 * writes.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.jalterel.catdrive.MyApplication;

import java.io.File;

/**
 * 用其它应用打开本地文件
 */
public class OpenFiles {

    /**
     * 挖矿页面是否打开着（与 SP 的 isOpenExploitActivity 同步）
     */
    public static boolean isOpenExploitActivity = false;

    /**
     * 以 text/html 打开本地文件的 Intent
     */
    public static Intent getHtmlFileIntent(String path) {
        Context context = MyApplication.getInstance();
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // Android 7 起不能把 file:// 交给其它应用，改用 FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name, so a FileProvider must be declared with exactly
            // that authority or getUriForFile throws; the read grant lets the receiving app open
            // the uri.
            uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "text/html");
        return intent;
    }
}

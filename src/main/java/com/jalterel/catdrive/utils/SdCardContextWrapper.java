/*
 * Redirects a Context's database files into the directory FileManager.db on external storage.
 * getDatabasePath checks that the storage is mounted, creates the directory and an empty file for
 * the name if absent, and returns that file. Both openOrCreateDatabase overrides open their
 * database at that path.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.jalterel.catdrive.core.util.LogUtils;

import java.io.File;
import java.io.IOException;

final class SdCardContextWrapper extends ContextWrapper {

    SdCardContextWrapper(Context base) {
        super(base);
    }


    @Override
    public File getDatabasePath(String name) {

        // Any state other than mounted, including read-only, throws before any directory or file
        // is touched.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            /// if sdcard not exists, throw exception
            throw new IllegalStateException("SD卡管理：SD卡不存在，请加载SD卡");
        }

        //不存在的时候创建数据库目录
        File dirFile = new File(FileManager.db);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // result stays false only when createNewFile returns false or throws; an existing file
        // counts as success.
        boolean result = false;
        String dbPath = FileManager.db + "/" + name;
        LogUtils.LogE("dbPath==="+dbPath);
        File dbFile = new File(dbPath);
        //判断文件是否存在，不存在则创建该文件
        if (!dbFile.exists()) {
            try {
                result = dbFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            result = true;
        }
        //如果创建文件失败，异常退出
        if (!result) {
            throw new IllegalStateException("文件夹创建失败");
        }
        return dbFile;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode and factory arguments are ignored; the database always opens at the external
        // path with no cursor factory.
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);

        return result;
    }


    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler
    ) {
        // Behaves like the three-argument overload; the error handler is ignored as well.
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
        return result;
    }

}

/*
 * Turns a content, file or document Uri into a file system path, or returns null when no path can
 * be found. getPath chooses its lookup by the shape of the Uri. On API 19 and later, document Uris
 * are split by provider authority; other Uris are split by scheme. Each database lookup reads the
 * "_data" column, and the two helper paths go through getDataColumn.
 */
package com.jalterel.catdrive.utils.share;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.jalterel.catdrive.core.util.LogUtils;

public class CropUtils {

    @SuppressLint("NewApi")
    public static String getPath(Context context, Uri uri) {
        String path = null;
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            Uri contentUri;
            if (isExternalStorageDocument(uri)) {
                // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg", giving the external storage directory plus "/DCIM/a.jpg". Any
                // volume other than primary leaves the result null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // The downloads document id is parsed as a long and appended to the public
                // downloads Uri; a non-numeric id makes Long.valueOf throw NumberFormatException.
                path = getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
            } else if (isMediaDocument(uri)) {
                // A media id such as "image:42" selects the image table and queries it with
                // _id=42; "video" and "audio" pick their own tables.
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String type2 = split2[0];
                if ("image".equals(type2)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type2)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type2)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = null;
                }
                path = getDataColumn(context, contentUri, "_id=?", new String[]{split2[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            // A Uri whose string, from the eleventh character on, starts with the gallery package
            // name is only logged and yields null. Any other Uri is queried directly for "_data".
            if (uri.toString().substring(10, uri.toString().length()).startsWith("com.sec.android.gallery3d")) {
                LogUtils.LogE("ContentValues_It's auto backup pic path:" + uri.toString());
            } else {
                String[] proj = new String[]{"_data"};
                Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    path = cursor.getString(cursor.getColumnIndex(proj[0]));
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * Returns the "_data" value of the first row, or null when there is no cursor or no row. The
     * finally block closes the cursor on every path, including the IllegalArgumentException that
     * getColumnIndexOrThrow raises for a missing column.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    return string;
                }
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Each of the three checks compares only the Uri authority with a fixed provider name.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}

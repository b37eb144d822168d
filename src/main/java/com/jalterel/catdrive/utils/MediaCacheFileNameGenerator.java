/*
 * Builds cache names for the video cache library from a url. When the url has no path parameter,
 * the key falls back to the url without its query, and the extension to that of the last path
 * segment.
 */
package com.jalterel.catdrive.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.danikula.videocache.file.FileNameGenerator;

/**
 * Names the cache file of a played media url after the drive path it streams, not the whole url,
 * whose session and address change between logins and networks. The name is the MD5 of the
 * drive serial and path, plus the file's extension.
 */
public class MediaCacheFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getQueryParameter("path");
        // With ?sn=S&path=/a/b.mp4, the key is S/a/b.mp4 and the extension .mp4.
        String key = TextUtils.isEmpty(path) ? url.split("\\?")[0] : uri.getQueryParameter("sn") + path;
        String name = TextUtils.isEmpty(path) ? uri.getLastPathSegment() : path;
        String extension = "";
        // A dot before the last slash, as in /a.b/c, gives no extension.
        if (name != null && name.lastIndexOf('.') > name.lastIndexOf('/')) {
            extension = name.substring(name.lastIndexOf('.'));
        }
        return FileUtil.getStrMD5(key) + extension;
    }
}

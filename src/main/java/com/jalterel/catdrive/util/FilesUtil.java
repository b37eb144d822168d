/*
 * Works out a file name's extension.
 */
package com.jalterel.catdrive.util;

import java.util.Locale;

/**
 * 文件名相关的工具
 */
public class FilesUtil {

    /**
     * 扩展名（小写，不带点），没有扩展名时返回 ""，例如 "a.Doc" 得到 "doc"
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // A name with no dot, or one ending in a dot such as "a.", gives "". Only the last dot
        // counts, so "x.tar.gz" gives "gz", and ".bashrc" gives "bashrc".
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        // A fixed English locale keeps the lowercasing independent of the device's language
        // settings.
        return fileName.substring(dot + 1).toLowerCase(Locale.ENGLISH);
    }
}

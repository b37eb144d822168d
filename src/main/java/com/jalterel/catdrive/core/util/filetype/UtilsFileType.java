/*
 * Holds the extension strings, without the dot, that define each file category, plus a combined
 * document list and a suffix matcher. The arrays are public, static and mutable, and
 * UtilsFileClass reads them directly, so editing an entry changes classification everywhere.
 */
package com.jalterel.catdrive.core.util.filetype;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description: 文件类型
 */

public class UtilsFileType {

    /*txt 类型文件*/
    public static String fileTypeTxt[] = {"txt", "h", "c", "log", "java"};
    /*numbers 类型文件*/
    public static String fileTypeNumbers[] = {"numbers"};
    /*pages 类型文件*/
    public static String fileTypePages[] = {"pages"};
    /*key 类型文件*/
    public static String fileTypeKey[] = {"key"};
    /*doc 类型文件*/
    public static String fileTypeDoc[] = {"docx", "doc"};
    /*ppt 类型文件*/
    public static String fileTypePpt[] = {"ppt", "pps", "pptx", "dps"};
    /*html 类型文件*/
    public static String fileTypeHtml[] = {"html", "xml", "php", "js", "css", "h", "apsx", "jsp"};
    /*pdf 类型文件*/
    public static String fileTypePdf[] = {"pdf"};
    /*Flv 类型文件*/
    public static String fileTypeFlv[] = {"Flv", "fla", "swf"};
    /*fileTypeVideo 类型文件*/
    public static String fileTypeVideo[] = {"mp4", "wmv", "vob", "ts", "m2ts", "divx", "asf", "3g2", "3gp", "avi", "flv", "rmvb", "mpeg", "mpg", "rm", "mkv", "mov", "ffcat"};
    /*fileTypeMusic 类型文件*/
    public static String fileTypeMusic[] = {"ape", "mp3", "aac", "flac", "wav", "wma", "ogg", "m4a"};
    /*fileTypePic 类型文件*/
    public static String fileTypePic[] = {"jpg", "png", "jpeg", "gif", "bmp", "ico", "webp", "tiff", "tif", "nef", "cr2"};
    /**
     * Used by isHasPicClass_SLR_camera; both entries are also in fileTypePic, so these files count
     * as pictures too.
     */
    public static String fileTypePic_SLRCAMERA[] = {"nef", "cr2"};
    /*ZIP 类型文件*/
    public static String fileTypeZip[] = {"zip", "rar", "tar", "gzip", "uue", "7-zip", "jar", "iso", "dmg", "7z", "cab", "compressed", "uue"};
    /*Excel 类型文件*/
    public static String fileTypeExcel[] = {"xls", "xlsx"};
    /*字体*/
    public static String fileTypeFont[] = {"fon", "otf", "ttf", "font", "ttc"};
    /*PSD*/
    public static String fileTypePsd[] = {"psd"};

    /*apk 类型文件*/
    public static String fileTypeApk[] = {"apk"};

    /*允许打开的类型：图片、视频、音频、文本、网页、Office文档*/
    public static String fileEnableOpen[] = {//图片
            "ico", "jpg", "png", "jpeg", "webp", "gif", "bmp", "tiff", "tif", "nef", "cr2",
            //视频
            "wmv", "vob", "ts", "m2ts", "divx", "asf", "3g2", "3gp", "avi", "flv", "mp4", "rmvb",
            "mpeg", "mpg", "rm", "mkv", "mov", "ffcat",
            //音频
            "ape", "mp3", "aac", "flac", "wav", "wma", "ogg", "m4a",
            //文本
            "txt", "h", "c", "log", "java",
            //网页
            "html", "xml", "php", "js", "css", "h", "apsx", "jsp",
            //Office
            "docx", "doc",
            "xls", "xlsx",
            "pdf"};


    /**
     * Returns a new mutable list each call, so callers may change it without touching the arrays.
     * Only "html" is added from the html list, so "xml" or "js" do not count as documents.
     */
    public static List<String> getFileAllDoc() {
        List<String> listUrl = new ArrayList<String>();
        listUrl.addAll(Arrays.asList(fileTypeKey));
        listUrl.addAll(Arrays.asList(fileTypePages));
        listUrl.addAll(Arrays.asList(fileTypeNumbers));
        listUrl.add("html");
        listUrl.addAll(Arrays.asList(fileTypeTxt));
        listUrl.addAll(Arrays.asList(fileTypeDoc));
        listUrl.addAll(Arrays.asList(fileTypeExcel));
        listUrl.addAll(Arrays.asList(fileTypePpt));
        listUrl.addAll(Arrays.asList(fileTypePdf));
        return listUrl;
    }

    public static boolean isFilePic(String strUrl) {
        // Passes "" as the stop value; since no entry is empty, the whole list is scanned.
        return isImType(strUrl, "", fileTypePic);
    }

    public static boolean isFileVideo(String strUrl) {
        return isImType(strUrl, "", fileTypeVideo);
    }

    /**
     * Lower-cases the URL and returns true once it ends with a listed suffix. If an entry equals
     * pStrType first, the scan stops with false. Suffixes are compared without a dot, so
     * "photo.JPG" matches, and so does a name ending in "png" with no dot. Null or empty input
     * returns false.
     */
    public static boolean isImType(String pStrUrl, String pStrType, String[] pStrIm) {
        boolean bRet = false;
        if (!TextUtils.isEmpty(pStrUrl)) {
            pStrUrl = pStrUrl.toLowerCase();
            for (String name : pStrIm) {
                if (name.equals(pStrType)) {
                    break;
                }
                bRet = pStrUrl.toLowerCase().endsWith(name.toLowerCase());
                if (bRet) {
                    break;
                }
            }
        }
        return bRet;
    }
}

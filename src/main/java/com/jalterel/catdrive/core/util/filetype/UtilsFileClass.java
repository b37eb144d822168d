/*
 * Classifies a file name by its extension: getFileExt pulls out a lower-case extension, and each
 * check looks it up in the arrays of UtilsFileType. Most checks wrap an array with Arrays.asList
 * on every call. getFileType tries the lists in a fixed order, and the first match wins.
 */
package com.jalterel.catdrive.core.util.filetype;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.List;

public class UtilsFileClass {
    //是否是图片类型,根据格式分类
    public static boolean isHasPicClass(String dest) {
        // Exact match on the extracted extension, so "Photo.JPG" yields "jpg" and matches.
        return Arrays.asList(UtilsFileType.fileTypePic).contains(getFileExt(dest));
    }

    //是否是单反相机图片类型,根据格式分类
    public static boolean isHasPicClass_SLR_camera(String dest) {
        return Arrays.asList(UtilsFileType.fileTypePic_SLRCAMERA).contains(getFileExt(dest));
    }

    //图片类型列表
    public static List<String> mPicList = Arrays.asList(UtilsFileType.fileTypePic);

    public static boolean isHasPicClassNew(String dest) {
        return mPicList.contains(getFileExt(dest));
    }

    //是否是视频类型,根据格式分类
    public static boolean isHasVideoClass(String dest) {
        return Arrays.asList(UtilsFileType.fileTypeVideo).contains(getFileExt(dest));
    }

    public static boolean isMp3MusicFile(String name) {
        // Checks the raw name's suffix directly rather than through getFileExt, and covers mp3
        // only.
        return name.toLowerCase().endsWith(".mp3");
    }

    public static UtilsEnum.UEFileType getFileType(String name) {
        // Order matters because some extensions sit in more than one list. "h" is in both the text
        // and html lists, so "main.h" returns UEFileTypeTxt. Likewise "flv" hits the video list
        // before the flash list.
        String type = getFileExt(name);
        /*图片*/
        if (Arrays.asList(UtilsFileType.fileTypePic).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypePic;
        }
        /*视频*/
        else if (Arrays.asList(UtilsFileType.fileTypeVideo).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeVideo;
        }
        /*音乐*/
        else if (Arrays.asList(UtilsFileType.fileTypeMusic).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeMusic;
        }
      /*文本*/
        else if (Arrays.asList(UtilsFileType.fileTypeTxt).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeTxt;
        }
        /*numbers*/
        else if (Arrays.asList(UtilsFileType.fileTypeNumbers).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeNumbers;
        }
        /*key*/
        else if (Arrays.asList(UtilsFileType.fileTypeKey).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeKey;
        }
        /*html*/
        else if (Arrays.asList(UtilsFileType.fileTypeHtml).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeHtml;
        }
        /*doc*/
        else if (Arrays.asList(UtilsFileType.fileTypeDoc).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeWord;
        }
        /*ppt*/
        else if (Arrays.asList(UtilsFileType.fileTypePpt).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypePPt;
        }
        /*字体*/
        else if (Arrays.asList(UtilsFileType.fileTypeFont).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeFont;
        }
        /*pdf*/
        else if (Arrays.asList(UtilsFileType.fileTypePdf).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypePdf;
        }
        /*pages*/
        else if (Arrays.asList(UtilsFileType.fileTypePages).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypePages;
        }
        /*flash*/
        else if (Arrays.asList(UtilsFileType.fileTypeFlv).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeFlash;
        }
     /*Excel*/
        else if (Arrays.asList(UtilsFileType.fileTypeExcel).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeExcel;
        }

      /*zip*/
        else if (Arrays.asList(UtilsFileType.fileTypeZip).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeZip;
        }
      /*apk*/
        else if (Arrays.asList(UtilsFileType.fileTypeApk).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypeApk;
        }
      /*psd*/
        else if (Arrays.asList(UtilsFileType.fileTypePsd).contains(type)) {
            return UtilsEnum.UEFileType.UEFileTypePsd;
        } else {
            // Also reached for names with no dot, e.g. "README" becomes "readme" and matches
            // nothing.
            return UtilsEnum.UEFileType.UEFileTypeOther;
        }
    }

    //是否是文档类型
    public static boolean isHasDocClass(String dest) {
        // Rebuilds the combined list on every call; it covers key, pages, numbers, html, text,
        // Word, Excel, PowerPoint and PDF extensions.
        return UtilsFileType.getFileAllDoc().contains(getFileExt(dest));
    }

    /**
     * 是否允许打开
     *
     * @param dest
     * @return
     */
    public static boolean isEnableOpen(String dest) {
        // fileEnableOpen is a separate array, so it must be edited by hand whenever a category
        // list changes.
        return Arrays.asList(UtilsFileType.fileEnableOpen).contains(getFileExt(dest));
    }

    //是否是音频文件
    public static boolean isHasMusicClass(String dest) {
        return Arrays.asList(UtilsFileType.fileTypeMusic).contains(getFileExt(dest));
    }

    @SuppressLint("DefaultLocale")
    public static String getFileExt(String name) {
        if (name == null) {
            return "";
        } else {
            // Takes the text after the last dot when a dot exists and is not the final character;
            // otherwise the whole name is lower-cased. For example, "a.tar.GZ" gives "gz" and
            // "file." gives "file.". Null gives "", which matches no list.
            return name.contains(".") && name.lastIndexOf(".") < (name.length() - 1) ? name.substring(name.lastIndexOf(".") + 1).toLowerCase() : name.toLowerCase();
        }
    }
}

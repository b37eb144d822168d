/*
 * Keeps lists of file-name extensions grouped by file kind and tests whether a name ends with one
 * of them. isImType is the shared check that isFilePic and isFileVideo pass their own list to, and
 * getFileAllDoc merges several lists into one. All arrays are public, static and not final, so any
 * caller can read or replace them.
 */
package com.jalterel.catdrive.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtilsFileType {
    public static String[] fileTypeNumbers = {"numbers" };    //mac 表格文件
    public static String[] fileTypeKey = {"key" };    //keynote文件
    public static String[] fileTypeFont = {"fon" ,"otf" ,"ttf" ,"font","ttc" };   //字体
    public static String[] fileTypePages = {"pages" };    //mac pages 文件格式
    public static String[] fileTypeFlv = {"Flv" ,"fla" ,"swf" };
    public static String[] fileTypeZip = {"zip" ,"rar" ,"tar" ,"gzip" ,"uue" ,"7-zip" ,"jar" ,"iso" ,"dmg" ,"7z" ,"cab", "compressed", "uue"};    //支持的压缩包类型
    public static String[] fileTypePpt = {"ppt" ,"pps" ,"pptx" };  //ppt一类文件
    public static String[] fileTypePic = {"ico" ,"jpg" ,"png" ,"jpeg","webp" ,"gif" ,"bmp" ,"tiff" ,"tif"};  //图片
    public static String[] fileTypeVideo = {"wmv" ,"vob" ,"ts" ,"m2ts" ,"divx" ,"asf" ,"3g2" ,"3gp" ,"avi" ,"flv" ,"mp4" , "rmvb", "mpeg" ,"mpg" ,"rm" ,"mkv" ,"mov"};    //视频
    public static String[] fileTypeMusic = {"aac" ,"flac" ,"mp3" ,"wav" ,"wma" ,"ogg" };            //音乐
    public static String[] fileTypeTxt = {"txt" ,"h" ,"c" ,"log" ,"java"};                          //文档
    public static String[] fileTypeHtml = {"html" ,"xml" ,"php" ,"js" ,"css" ,"h" ,"apsx" ,"jsp"};  //文档
    public static String[] fileTypeDoc = {"docx" ,"doc"};    //文档
    public static String[] fileTypeExcel = {"xls" ,"xlsx"};        //excel表格
    public static String[] fileTypePdf = {"pdf"};                //pdf文档
    /**
     * Repeats the entries of the picture, video, music, text, html, doc, excel and pdf lists by
     * hand, so a change to one of those lists must be copied here too.
     */
    public static String[] fileEnableOpen = {"ico" ,"jpg" ,"png" ,"jpeg",
            "webp" ,"gif" ,"bmp" ,"tiff" ,"tif",
            "wmv" ,"vob" ,"ts" ,"m2ts" ,"divx" ,"asf" ,"3g2" ,
            "3gp" ,"avi" ,"flv" ,"mp4" , "rmvb", "mpeg" ,"mpg" ,"rm" ,"mkv" ,"mov",
            "aac" ,"flac" ,"mp3" ,"wav" ,"wma" ,"ogg",
            "txt" ,"h" ,"c" ,"log" ,"java",
            "html" ,"xml" ,"php" ,"js" ,"css" ,"h" ,"apsx" ,"jsp",
            "docx" ,"doc",
            "xls" ,"xlsx",
            "pdf"};    //app可以打开的文件格式

    /**
     * Builds a new list on each call by appending eight arrays in this order; entries found in two
     * arrays, such as "h" in both the text and html lists, appear twice.
     */
    public static List<String> getFileAllDoc(){
        List list = new ArrayList<String>();
        list.addAll(Arrays.asList(fileTypeTxt));
        list.addAll(Arrays.asList(fileTypeKey));
        list.addAll(Arrays.asList(fileTypeHtml));
        list.addAll(Arrays.asList(fileTypeDoc));
        list.addAll(Arrays.asList(fileTypePpt));
        list.addAll(Arrays.asList(fileTypeFont));
        list.addAll(Arrays.asList(fileTypePages));
        list.addAll(Arrays.asList(fileTypeExcel));
        return list;
    }

    public static boolean isFilePic(String fileNmae){
        return isImType(fileNmae,"",fileTypePic);
    }

    public static boolean isFileVideo(String fileNmae){
        return isImType(fileNmae,"",fileTypeVideo);
    }

    /**
     * Returns true when the lowercased name ends with an entry of fileTypes, matching the raw
     * suffix without a dot, so "IMG.JPG" becomes "img.jpg" and matches "jpg". The scan stops at
     * the first entry equal to extra_type and returns false, so entries after it are never tested.
     * A null or empty name gives false.
     */
    public static boolean isImType(String fileName,String extra_type,String[] fileTypes){
        boolean im_type = false;
        if (!TextUtils.isEmpty(fileName)){
            fileName = fileName.toLowerCase();
            for (String type:fileTypes) {
                if (type.equals(extra_type)){
                    break;
                }else if (fileName.endsWith(type.toLowerCase())){
                    im_type = true;
                    break;
                }
            }

        }
        return im_type;
    }

}

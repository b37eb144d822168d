/*
 * Keeps app-wide static lists of files sorted into picture, video, document and music categories,
 * along with the extension tests that decide the category. allotFile turns one path into a
 * BeanFile and appends it to each category list whose extension set matches. The Deleted*File
 * methods later remove entries by matching a path substring. Every category test goes through
 * getFileExt. The setters replace the list objects, and allotFile and the delete methods act on
 * whichever list each field holds at call time.
 */
package com.jalterel.catdrive.utils;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.jalterel.catdrive.projo.BeanFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtilsFileClass {
    /**
     * allotFile declares a local variable with the same name, so it never touches this field.
     */
    public static BeanFile file;
    /**
     * Read once when the class loads, from the external storage directory.
     */
    public static String baseUrl = Environment.getExternalStorageDirectory().getAbsolutePath();//基础路径
    public static List<BeanFile> listTempFiles = new ArrayList<>();
    public static List<BeanFile> listPhoneFiles = new ArrayList<>();
    public static List<BeanFile> listPicFiles = new ArrayList<>();//图片列表
    public static List<BeanFile> listVideoFiles = new ArrayList<>();//视频列表
    public static List<BeanFile> listDocFiles = new ArrayList<>();//文稿列表
    public static List<BeanFile> listMusicFiles = new ArrayList<>();//音乐列表

    /**
     * 在相应的文件列表中删除文件
     * @param path 文件的路径
     * @param isFirst 是否只删除一个匹配的文件(从列表末尾开始查找)
     */
    public static void DeletedDocFile(String path , boolean isFirst){
        // Iterating backwards means remove(i) never shifts an index still to be visited. Matching
        // uses contains, so removing "/a/b.txt" also removes "/a/b.txt.bak"; setting isFirst stops
        // after the first hit, which is the last match in list order.
        for (int i = getListDocFiles().size()-1; i >= 0;i--){
            if (getListDocFiles().get(i).getPath().contains(path)){
                getListDocFiles().remove(i);
                if (isFirst) {
                    break;
                }
            }
        }
    }

    /**
     * Same backward substring removal as DeletedDocFile, applied to the picture list.
     */
    public static void DeletedPicFile(String path , boolean isFirst){
        for (int i = getListPicFiles().size()-1; i >= 0;i--){
            if (getListPicFiles().get(i).getPath().contains(path)){
                getListPicFiles().remove(i);
                if (isFirst) {
                    break;
                }
            }
        }
    }

    /**
     * Same backward substring removal as DeletedDocFile, applied to the video list.
     */
    public static void DeletedVideoFile(String path , boolean isFirst){
        for (int i = getListVideoFiles().size()-1; i >= 0;i--){
            if (getListVideoFiles().get(i).getPath().contains(path)){
                getListVideoFiles().remove(i);
                if (isFirst) {
                    break;
                }
            }
        }
    }

    /**
     * Same backward substring removal as DeletedDocFile, applied to the music list.
     */
    public static void DeletedMusicFile(String path , boolean isFirst){
        for (int i = getListMusicFiles().size()-1; i >= 0;i--){
            if (getListMusicFiles().get(i).getPath().contains(path)){
                getListMusicFiles().remove(i);
                if (isFirst) {
                    break;
                }
            }
        }
    }

    //图片分类列表.
    public static List<BeanFile> getListPicFiles() {
        return listPicFiles;
    }

    /**
     * Swaps in a new list object; code that still holds the old reference keeps seeing the old
     * contents.
     */
    public static void setListPicFiles(List<BeanFile> listPicFiles) {
        UtilsFileClass.listPicFiles = listPicFiles;
    }

    //视频分类列表.
    public static List<BeanFile> getListVideoFiles() {
        return listVideoFiles;
    }

    public static void setListVideoFiles(List<BeanFile> listVideoFiles) {
        UtilsFileClass.listVideoFiles = listVideoFiles;
    }

    //文档分类列表.
    public static List<BeanFile> getListDocFiles() {
        return listDocFiles;
    }

    public static void setListDocFiles(List<BeanFile> listDocFiles) {
        UtilsFileClass.listDocFiles = listDocFiles;
    }

    public static List<BeanFile> getListMusicFiles() {
        return listMusicFiles;
    }

    public static void setListMusicFiles(List<BeanFile> listMusicFiles) {
        UtilsFileClass.listMusicFiles = listMusicFiles;
    }

    //判断是图片文件
    public static boolean isHasPicClass(String filePath) {
        String fileExt = getFileExt(filePath);
        // The extension is looked up by exact string equality in UtilsFileType.fileTypePic, after
        // getFileExt has lowercased it.
        boolean hasLog = Arrays.asList(UtilsFileType.fileTypePic).contains(fileExt);
        return hasLog;
    }

    //判断是视频文件
    public static boolean isHasVideoClass(String filePath) {
        String fileExt = getFileExt(filePath);
        boolean hasLog = Arrays.asList(UtilsFileType.fileTypeVideo).contains(fileExt);
        return hasLog;
    }

    //判断是MP3文件
    public static boolean isMp3MusicFile(String name) {
        // Unlike the other checks, this one bypasses getFileExt and tests the name's ending
        // directly, ignoring case.
        return name.toLowerCase().endsWith(".mp3");
    }

    //返回文件分类型
    public static UtilsEnum.UEFileType getFileType(String filePath) {
        // The lists are checked in a fixed order and the first one containing the extension wins.
        // If an extension were listed under both video and Flash, it would be classed as video.
        String fileExt = getFileExt(filePath);
        //根据文件后缀解析文件
        if (Arrays.asList(UtilsFileType.fileTypePic).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypePic;
        } else if (Arrays.asList(UtilsFileType.fileTypeVideo).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeVideo;
        } else if (Arrays.asList(UtilsFileType.fileTypeMusic).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeMusic;
        } else if (Arrays.asList(UtilsFileType.fileTypeTxt).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeTxt;
        } else if (Arrays.asList(UtilsFileType.fileTypeNumbers).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeNumbers;
        } else if (Arrays.asList(UtilsFileType.fileTypeKey).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeKey;
        } else if (Arrays.asList(UtilsFileType.fileTypeHtml).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeHtml;
        } else if (Arrays.asList(UtilsFileType.fileTypeDoc).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeWord;
        } else if (Arrays.asList(UtilsFileType.fileTypePpt).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypePPt;
        } else if (Arrays.asList(UtilsFileType.fileTypeFont).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeFont;
        } else if (Arrays.asList(UtilsFileType.fileTypePdf).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypePdf;
        } else if (Arrays.asList(UtilsFileType.fileTypePages).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypePages;
        } else if (Arrays.asList(UtilsFileType.fileTypeFlv).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeFlash;
        } else if (Arrays.asList(UtilsFileType.fileTypeExcel).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeExcel;
        } else if (Arrays.asList(UtilsFileType.fileTypeZip).contains(fileExt)) {
            return UtilsEnum.UEFileType.UEFileTypeZip;
        }else {
            return UtilsEnum.UEFileType.UEFileTypeOther;
        }

    }

    //判断是文档文件
    public static boolean isHasDocClass(String filePath) {
        String fileExt = getFileExt(filePath);
        // Documents are checked against the combined collection from getFileAllDoc, not a single
        // array.
        boolean hasLog = UtilsFileType.getFileAllDoc().contains(fileExt);
        return hasLog;
    }

    //判断是否可支持打开
    public static boolean isEnableOpen(String filePath) {
        String fileExt = getFileExt(filePath);
        boolean hasLog = Arrays.asList(UtilsFileType.fileEnableOpen).contains(fileExt);
        return hasLog;
    }

    //判断是MUSIC文件
    public static boolean isHasMusicClass(String filePath) {
        String fileExt = getFileExt(filePath);
        boolean hasLog = Arrays.asList(UtilsFileType.fileTypeMusic).contains(fileExt);
        return hasLog;
    }

    /*** 获取文件后缀 */
    @SuppressLint("DefaultLocale")
    public static String getFileExt(String filePath) {
        // A null path yields "". When there is a dot that is not the last character, the text
        // after the last dot is returned lowercased: "b.JPG" gives "jpg" and "x.tar.GZ" gives
        // "gz". A dot in a directory also counts, so "/sd/v1.2/readme" gives "2/readme". With no
        // dot or a trailing dot, the input comes back unchanged and not lowercased.
        if (filePath == null)
            filePath = "";
        else if (filePath.contains(".") && filePath.lastIndexOf(".") < filePath.length() - 1) {
            filePath = filePath.substring(filePath.lastIndexOf(".") + 1);
            filePath = filePath.toLowerCase();
        }
        return filePath;
    }

    /**
     * Directories are ignored, and files whose extension is not in fileEnableOpen are dropped
     * before any BeanFile is built. A missing path reads as a non-directory of length 0, so it
     * ends up in no list. A file whose extension falls in several sets is added to each of those
     * lists as the same shared object.
     */
    public static void allotFile(String realPath) {
        File file1 = new File(realPath);
        if (!file1.isDirectory()) {
            if (!isEnableOpen(realPath)) {//是否可以打开文件列表
                return;
            }
            BeanFile file = new BeanFile();
            // Always false here, because this branch only runs for non-directories.
            file.setDirectory(file1.isDirectory());
            file.setFileFixDate(file1.lastModified());
            file.setSize(file1.length());
            file.setName(file1.getName());
            file.setPath(file1.getAbsolutePath());

            // The length check, repeated in each test below, keeps zero-byte files out of every
            // category list.
            if (isHasDocClass(realPath) && file1.length() > 0) {
                listDocFiles.add(file);
            }

            if (isHasPicClass(realPath) && file1.length() > 0) {
                listPicFiles.add(file);
            }

            if (isHasVideoClass(realPath) && file1.length() > 0 && file1.length() > 0) {
                listVideoFiles.add(file);
            }

            if (isHasMusicClass(realPath) && file1.length() > 0 && file1.length() > 0) {
                listMusicFiles.add(file);
            }

        }

    }

}

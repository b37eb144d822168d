/*
 * Bundles static helpers for a client that syncs files with a remote drive. They cover local file
 * deletion, copying and chunking, name and extension parsing, timestamp and duration formatting,
 * text charset sniffing, download-URL and multipart-body building, image and video thumbnail
 * generation, content-Uri to path resolution, hashing and app metadata lookups. Thumbnails are
 * cached in FileManager.NAILFILE_DIR under names built by getNamePreFix from an MD5 of the bean
 * path, so getImgNailFile and getVideoNailFile reuse one file per BeanFile. Uploads cut a source
 * into ChunkSize slices with getUploadFile and send thumbnails as a one-chunk form, while the
 * getNetPath methods rebuild the matching ".tb_" download names. Shared mutable statics are
 * lastTime for click throttling, isSuffixVisible refreshed by getFileName, and previousFormatter,
 * which the time formatters rebuild before use.
 */
package com.jalterel.catdrive.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.LocalInfoBean;
import com.jalterel.catdrive.core.util.FormaterUtil;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileType;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.SPlitMessage;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.MediaUtil;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件处理工具类
 */
public class FileUtil {

    /**
     * Set when the class loads and afterwards only when isDoubleClick accepts a click, so this one
     * timestamp throttles every caller in the app.
     */
    private static long lastTime = System.currentTimeMillis();//最后一次操作时间
    /**
     * Refreshed from saved preferences on every getFileName call; other readers see whatever value
     * that last call stored.
     */
    public static boolean isSuffixVisible = false;// 是否显示文件后缀
    /**
     * 100 KB. Pictures at or below this size get no uploaded thumbnail (see lessToUploadNailfile)
     * and are fetched by their own name in getBeanFileNetNailPath.
     */
    public static final int PIC_MIN_SIZE = 100 * 1024;// 最小压缩 文件大小
    /**
     * 600 pixels, used as the fallback width and height in getCttTimeAndWidHei and as the square
     * crop size for video thumbnails.
     */
    public static final int CPMPRESS_WID_HEI = 600;// 压缩宽高
    public static final int NUM_LIMIT = 300;// 跳转子搜素最大结果数

    public static final int NAIL_PIC_MIN_SIZE = 2 * 1024;// 缩略图 最小文件大小
    /**
     * 6291456 bytes is 6 × 1024 × 1024.
     */
    public static final long MaxLoadSize = 6291456L;// 6M
    public static final int EDITTEXT_MATINPUT = 30;

    public static final String SHARE = "share";// 分享
    public static final String MY_SHARE = "myshare";// 我的分享
    public static final String SHARE_OTHER = "shareother";// 分享 其他的
    public static final String SHARE_PIC = "share_pic";// 分享 图片

    public static final int STATE_DELETE = 1;// 删除 后变更状态
    public static final int STATE_NORMAL = 2;// 不删除 后变更状态
    public static final int STATE_ADD = 4;// 又加入到备份中

    public static final String SHARE_VIDEO = "share_video";// 分享 视频
    public static final String UPLOAD_PIC = "upload_pic";// 上传 图片
    public static final String UPLOAD_VIDEO = "upload_video";// 上传 视频
    public static final String UPLOAD_NEW_PIC_VIDEO = "upload_new_pic_video";// 上传 老版本图片视频

    public static final String SELECTUPDIRACTIVITY = "selectupdiractivity";//选择上传 目录的页面

    public static final String CacheName = "cache.dat";// 序列化 实体类
    public static final String MSG_BANNER = "message_banner";// message_banner
    public static final String FILE_EXTENSION_SEPARATOR = ".";// 扩展名分隔符

    public static final long TIME_OUT = 30L; // 连接超时时间
    public static final long TIME_UPLOAD_SHARE_DELAY = 2000L; // 分享到通知栏 上传 中部分 2s更新一次

    public static final String PhotbackAndSee = "PhotbackAndSee";// 备份和查看照片
    public static final String FileUploadAndDownload = "FileUploadAndDownload";// 文件上传和下载
    public static final String InviteMemeberAndShareFile = "InviteMemeberAndShareFile";// 邀请成员和分享文件
    public static final String Exploit_service = "Exploitservice";// 已开发的服务
    public static final String OtherProblems = "OtherProblems";
    public static final String Aninstructionmanual = "Aninstructionmanual";
    public static final String FAQ = "FAQ";
    public static final String Terms_service = "Termsofservice";

    public static final String guide_video = "guide_video";
    public static final String Bindfirmware = "bindfirmware";
    public static final String Privac_ypolicy = "Privacypolicy";

    public static final String NOTBACKUP = "notbackup";//不备份
    public static final String NET_WIFI = "wifi";
    public static final String NET_MOBILE = "mobile";

    /**
     * 判断sdcard是否mount.
     *
     * @return true, if successful
     */
    public static boolean hasSdcard() {
        // Only the fully mounted state counts; a card mounted read-only reports a different state
        // string and yields false.
        if (android.os.Environment.MEDIA_MOUNTED
                .equals(android.os.Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

    /********
     * 删除本机上的文件或文件夹下的文件
     */
    public static void delete(String url, FilenameFilter filter) {
        // A null or empty path is ignored rather than resolved as a relative file.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file = new File(url);
        if (file.exists()) {
            // A plain file is removed directly; for a directory only its direct child files are
            // removed, filtered when a filter is given, while subdirectories and the directory
            // itself remain.
            if (file.isFile()) {
                file.delete();
            }
            if (file.isDirectory()) {
                File[] files;
                if (filter != null) {
                    files = file.listFiles(filter);
                } else {
                    files = file.listFiles();
                }
                // listFiles yields null when the directory cannot be read, and then nothing is
                // deleted.
                if (files == null) {
                    return;
                }
                for (File f : files) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }
        }
    }

    /******
     * 删除文件夹，子目录下所有的文件和文件夹
     */
    public static boolean deleteDir(File dir) {
        // Recurses depth first because File.delete refuses a non-empty directory, so children must
        // go before their parent. The first failure aborts the walk and returns false, leaving the
        // remaining entries in place; a plain file skips the loop and is deleted directly.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /****
     * 创建一个文件夹
     *
     * @param url 文件夹的路径
     * @return 是否创建成功
     */
    public static boolean createDir(String url) {
        // Returns false when anything already exists at the path, even an existing directory, so
        // false does not mean the directory is missing. mkdir creates only the last path segment,
        // so the parent must already exist.
        boolean bResult = false;
        if (new File(url).exists()) {
            bResult = false;
        } else {
            if (!url.endsWith(File.separator)) {
                url = url + File.separator;
            }
            File dir = new File(url);
            bResult = dir.mkdir();
            LogUtils.i("main", "创建：" + bResult);
        }
        return bResult;
    }

    /*****
     * 获取SD卡和一个卡外SD（一般一个是扩展卡的根目录下）的根目录
     *
     * @param mContext
     * @param is_removale 如果为true为扩展卡的目录，false为内置SD卡目录
     * @return
     */
    public static String getStoragePath(Context mContext, boolean is_removale) {
        // 使用getSystemService(String)检索一个StorageManager用于访问系统存储功能。
        StorageManager mStorageManager = (StorageManager) MyApplication
                .getInstance().getApplicationContext()
                .getSystemService(Context.STORAGE_SERVICE);
        // The volume list and its getPath and isRemovable methods are looked up by name through
        // reflection, and the storage service comes from the application context. Any reflective
        // failure is printed and falls through to the same null return as finding no matching
        // volume.
        Class<?> storageVolumeClazz = null;
        try {
            storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = mStorageManager.getClass().getMethod(
                    "getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            Object result = getVolumeList.invoke(mStorageManager);
            // The reflective call returns the volume array typed as a plain Object, so
            // java.lang.reflect.Array reads its length and elements.
            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                // The volume's path comes from the reflective "getPath" method. The first volume
                // whose removability matches is returned, or null if none does.
                String path = (String) getPath.invoke(storageVolumeElement);
                boolean removable = (Boolean) isRemovable
                        .invoke(storageVolumeElement);
                if (is_removale == removable) {
                    return path;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 读取文件夹下面的所有文件夹和文件
     *
     * @param path 文件夹的路径
     * @return 路径下面所有文件和文件夹的File数组
     */
    public static File[] getFiles(String path) {
        // File.listFiles returns null when the path is not a directory or cannot be listed, so
        // callers must check before iterating.
        File file = new File(path);
        File[] files = file.listFiles();
        return files;
    }

    /***
     * 获取BeanFile的名字
     * @param beanFile
     * @return
     */
    public static String getFileName(BeanFile beanFile, Context context) {
        String name = beanFile.getName();
        // The preference is read on every call and stored in the static field. With suffixes
        // hidden, "photo.jpg" becomes "photo" through getFileNameNoEx.
        isSuffixVisible = SavedPreferenceUtils.getIsSuffixVisible(MyApplication.getInstance().getApplicationContext());
        if (!isSuffixVisible) {
            // 不显示后缀时 去掉扩展名
            name = getFileNameNoEx(name);
        }
        return name;
    }

    /**
     * 获取不带扩展名的文件名
     *
     * @param filePath 例如：/sdcard/a.txt
     * @return 返回a
     */
    public static String getFileNameWithoutExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        // Both positions are last occurrences, and a dot counts as an extension only if it lies
        // after the last separator. "/sdcard/a.txt" gives separator 7 and dot 9, so "a";
        // "/dir.v2/readme" gives separator 7 and dot 4, so "readme" is kept whole. With no
        // separator, "a.txt" gives "a" and ".bashrc" gives "". Null or empty input is returned
        // unchanged.
        int extenPosi = filePath.lastIndexOf(FILE_EXTENSION_SEPARATOR);
        int filePosi = filePath.lastIndexOf(File.separator);
        if (filePosi == -1) {
            return (extenPosi == -1 ? filePath : filePath.substring(0, extenPosi));
        }
        if (extenPosi == -1) {
            return filePath.substring(filePosi + 1);
        }
        return (filePosi < extenPosi ? filePath.substring(filePosi + 1, extenPosi) : filePath.substring(filePosi + 1));
    }

    /**
     * 获取文件扩展名
     *
     * @param filename
     * @return
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            // The dot must be present and not the last character. "a.tar.gz" gives "gz"; "README"
            // and "a." have no usable extension, so the whole input comes back rather than an
            // empty string, and null comes back as null.
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * 获取不带扩展名的文件名 例如：a.txt---a
     *
     * @param filename
     * @return
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            // Any dot qualifies, since its index is always below the length, and only the text
            // from the last dot on is cut. "a.tar.gz" gives "a.tar", ".hidden" gives "" and "a."
            // gives "a"; names without a dot, and null, come back unchanged.
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /***
     * 时间戳 转换为时间字符串 使用的格式
     */
    public static SimpleDateFormat previousFormatter;
    /**
     * These three use fixed patterns in the default locale. previousFormatter above is rebuilt
     * from the yearmonthday string resource by PhotoFormatTime and getFileTime, so it follows the
     * app's current language and stays null until one of them runs.
     */
    public static SimpleDateFormat todayFormatter = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat YFormatter = new SimpleDateFormat("yyyy");

    /**
     * 获取照片的格式化时间
     *
     * @param filetime
     * @return
     */
    public static String PhotoFormatTime(long filetime) {
        // Produces only the localized date, without a time of day.
        previousFormatter = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.yearmonthday));
        String fileTime = String.valueOf(filetime);
        long file_time = filetime;
        // A value with exactly ten decimal digits is taken as seconds and scaled to milliseconds:
        // 1500000000 becomes 1500000000000. Any other length is used as milliseconds. getYear,
        // isInOneWeek and getFileTime apply the same rule.
        if (fileTime.length() == 10) {
            file_time *= 1000;
        }
        Calendar calendar_file = Calendar.getInstance();
        calendar_file.setTimeInMillis(file_time);// 传递进来的时间戳
        previousFormatter = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.yearmonthday));
        return previousFormatter.format(calendar_file.getTime());
    }

    /***
     * 获取 年
     * @param filetime
     * @return
     */
    public static String getYear(long filetime) {
        String fileTime = String.valueOf(filetime);
        long file_time = filetime;
        // Same ten-digit seconds rule as PhotoFormatTime; the year is formatted in the default
        // time zone.
        if (fileTime.length() == 10) {
            file_time *= 1000;
        }
        Calendar calendar_file = Calendar.getInstance();
        calendar_file.setTimeInMillis(file_time);// 传递进来的时间戳
        return YFormatter.format(calendar_file.getTime());
    }

    /***
     * 判断文件是不是7天内的
     * @param fileTime
     * @return
     */
    public static boolean isInOneWeek(long fileTime) {
        String fileTimeStr = String.valueOf(fileTime);
        long file_time = fileTime;
        if (fileTimeStr.length() == 10) {
            file_time *= 1000;
        }
        Calendar calendar_today = Calendar.getInstance();
        long today = calendar_today.getTimeInMillis();
        // today % 86400000 strips the time since midnight UTC, not local midnight, and seven more
        // days are then subtracted. With now at 10 days plus 1 hour after the epoch, the cut-off
        // is exactly 3 days after the epoch, and anything at or after it counts. The int products
        // stay under the int limit: 7 days is 604,800,000 ms.
        long todayTimeInit = today - today % (24 * 60 * 60 * 1000) - (7 * 24 * 60 * 60 * 1000);// 7天前的0点
        return file_time >= todayTimeInit;
    }

    /****
     * 获取格式化后的文件时间
     *
     * @param filetime
     * @return 格式化后的日期和时间
     */
    public static String getFileTime(long filetime) {
        // Keeps the HH:mm part.
        return getFileTime(filetime, true);
    }

    /****
     * 获取格式化后的文件时间
     *
     * @param filetime
     * @param isShowTimestamp 是否需要后面的时间戳
     * @return 格式化后的日期（和时间）
     */
    public static String getFileTime(long filetime, boolean isShowTimestamp) {
        String time = "";
        // todayTimeInit is midnight UTC of the current day and yestoday one day earlier; the
        // current year is read at todayTimeInit.
        previousFormatter = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.yearmonthday));
        String fileTime = String.valueOf(filetime);
        long file_time = filetime;
        if (fileTime.length() == 10) {
            file_time *= 1000;
        }
        Calendar calendar_file = Calendar.getInstance();
        long today = calendar_file.getTimeInMillis();
        long todayTimeInit = today - today % (24 * 60 * 60 * 1000);// 当0天
        long yestoday = todayTimeInit - (24 * 60 * 60 * 1000);// 昨天
        calendar_file.setTimeInMillis(todayTimeInit);
        String toYear = YFormatter.format(calendar_file.getTime());// 当年

        // Files after today's start, after yesterday's start, or from earlier in the same year all
        // get the localized date, a space and, when requested, HH:mm; only files from another year
        // switch to yyyy-MM-dd. With isShowTimestamp false the result still ends in a space.
        if (Compareutils.LongCompare(file_time, todayTimeInit) > 0) {
            calendar_file.setTimeInMillis(file_time);
            time = previousFormatter.format(calendar_file.getTime()) + " " + (isShowTimestamp ? todayFormatter.format(calendar_file.getTime()) : "");
        } else {
            if (Compareutils.LongCompare(file_time, yestoday) > 0) {
                calendar_file.setTimeInMillis(file_time);
                time = previousFormatter.format(calendar_file.getTime()) + " " + (isShowTimestamp ? todayFormatter.format(calendar_file.getTime()) : "");
            } else {
                calendar_file.setTimeInMillis(file_time);
                String fileYear = YFormatter.format(calendar_file.getTime());// 文件时间的年份
                if (toYear.equals(fileYear)) {// 是当年的
                    calendar_file.setTimeInMillis(file_time);// 传递进来的时间戳
                    time = previousFormatter.format(calendar_file.getTime()) + " " + (isShowTimestamp ? todayFormatter.format(calendar_file.getTime()) : "");
                } else {
                    calendar_file.setTimeInMillis(file_time);// 传递进来的时间戳
                    time = formatter.format(calendar_file.getTime()) + " " + (isShowTimestamp ? todayFormatter.format(calendar_file.getTime()) : "");
                }
            }
        }
        return time;
    }

    /**
     * 将播放的毫秒数 转换成 时 分 和 秒
     *
     * @param time
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String calculatTime(int time) {
        // Splits milliseconds into three fields: minute holds whole hours (time / 3,600,000),
        // second holds the remaining whole minutes and millionSecond the remaining whole seconds.
        // 3,725,000 ms gives 1, 2 and 5.
        int minute = time / 3600000;
        int second = (time - minute * 60 * 60 * 1000) / 60000;
        int millionSecond = (time - minute * 60 * 60 * 1000 - second * 60 * 1000) / 1000;
        if (millionSecond >= 60) {
            int t = millionSecond;
            millionSecond = millionSecond % 60;
            second += t / 60;
        }
        if (second >= 60) {
            int t = second;
            second = second % 60;
            minute += t / 60;
        }
        String stringMin;
        if (minute < 10) {
            stringMin = "0" + String.valueOf(minute);
        } else {
            stringMin = String.valueOf(minute);
        }
        String stringSeconds;
        if (second < 10) {
            stringSeconds = "0" + String.valueOf(second);
        } else {
            stringSeconds = String.valueOf(second);
        }
        String stringMillise;
        if (millionSecond < 10) {
            stringMillise = "0" + String.valueOf(millionSecond);
        } else {
            stringMillise = String.valueOf(millionSecond);
        }
        // Zero hours drop the hour field, and zero minutes then drop the minute field too:
        // 3,725,000 ms gives "01:02:05", 65,000 gives "01:05" and 5,000 gives "0:05".
        if ("00".equals(stringMin)) {
            if ("00".equals(stringSeconds)) {
                return "0:" + stringMillise;
            }
            return stringSeconds + ":" + stringMillise;
        }
        return stringMin + ":" + stringSeconds + ":" + stringMillise;
    }

    /**
     * 判断文件的编码格式
     *
     * @param filePath :file
     * @return 文件编码格式
     */
    public static String getCharset(String filePath) {
        // Falls back to GBK unless a byte-order mark or a valid three-byte UTF-8 sequence is
        // found; an empty or unreadable file also reports GBK.
        String code = "GBK";
        byte[] first3Bytes = new byte[3];
        boolean checked = false;
        int limitTime = 0;
        try {
            File file = new File(filePath);
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            // reset below returns to this mark, so the content scan starts again at byte 0 and
            // includes the bytes already checked for a byte-order mark.
            bis.mark(0);
            int read = bis.read(first3Bytes, 0, 3);

            if (read == -1) {
                return code;
            }
            // Only the first two bytes decide UTF-16, so a file starting FF FE or FE FF is
            // reported as UTF-16 whatever follows; the UTF-8 byte-order mark needs all three
            // bytes.
            if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) { //utf-16le
                code = "UTF-16LE";
                checked = true;

            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {//utf-16be
                code = "UTF-16BE";
                checked = true;

            } else if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB //utf-8
                    && first3Bytes[2] == (byte) 0xBF) {
                code = "UTF-8";
                checked = true;
            }
            bis.reset();
            if (!checked) {
                // 检查到第一个非 ASCII 字符为止
                while ((read = bis.read()) != -1) {
                    limitTime++;
                    if (read >= 0xF0) {
                        break;
                    }
                    if (0x80 <= read && read <= 0xBF) {
                        break;
                    }
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            continue;
                        } else {
                            break;
                        }
                    } else if (0xE0 <= read && read <= 0xEF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                code = "UTF-8";
                            }
                        }
                        break;
                    }
                }
                // Writes the count of bytes inspected and the last byte read, in hex, to standard
                // output.
                System.out.println(limitTime + " " + Integer.toHexString(read));
            }
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }


    /***
     * 拼接下载的路径
     *
     * @param nailPath 缩略图文件名
     * @return
     */
    public static String getNetPath2(String filePath, String nailPath, boolean isPic) {
        if (isPic) {
            // String.replace removes every occurrence of nailPath, not only the trailing name,
            // before the thumbnail name is appended: "/photos/a.png" with "a.png" becomes
            // "/photos/.tb_a.png.jpg".
            String dir = filePath.replace(nailPath, "");
            String name = ".tb_" + nailPath + ".jpg";
            filePath = dir + name;
        }
        String url = "";
        // The single-argument URLEncoder.encode uses the platform default charset and turns '/'
        // into %2F and spaces into '+'; the encoded path is appended to the download URL prefix
        // from FileManager.
        String filePath2 = URLEncoder.encode(filePath);
        url = FileManager.getDownLoadFileUrl() + filePath2;
        LogUtils.LogE("-getNetPath2:" + url);
        return url;
    }

    /***
     * 传入目录 和 name拼接路径
     * @param dir 目录
     * @param name 文件名称
     * @return
     */
    public static String getNetPath(String dir, String name, boolean isPic) {
        String url = "";
        // For pictures the ".tb_" + name + ".jpg" thumbnail name is requested, the same pattern
        // getNailFileMultipartBodys uploads: dir "/photos/" and name "a.png" give
        // "/photos/.tb_a.png.jpg".
        String nailPath = name;
        if (isPic) {
            nailPath = ".tb_" + name + ".jpg";
        }
        String nailPull = dir + nailPath;
        nailPull = URLEncoder.encode(nailPull);
        url = FileManager.getDownLoadFileUrl() + nailPull;
        LogUtils.LogE("-getNetPath dir name :" + url);
        return url;
    }

    /***
     * 传入 BeanFile 拼接下载路径
     * @param beanFile
     * @return
     */
    public static String getBeanFileNetNailPath(BeanFile beanFile) {
        String name = beanFile.getName();
        // Only files over PIC_MIN_SIZE are fetched through their thumbnail name; smaller ones are
        // requested as the original file, matching lessToUploadNailfile, which skips thumbnail
        // upload for them. The size test runs for any BeanFile, picture or not.
        String nailPath = beanFile.getSize() > PIC_MIN_SIZE ? (".tb_" + name + ".jpg") : name;
        String nailPull = beanFile.getDir() + nailPath;
        nailPull = URLEncoder.encode(nailPull);
        String url = FileManager.getDownLoadFileUrl() + nailPull;
        LogUtils.LogE("-getBeanFileNetNailPath beanFile:" + url);
        return url;
    }

    /**
     * 拼接下载的路径
     *
     * @param beanFile
     * @return
     */
    public static String gtDownloadPath(BeanFile beanFile) {
        String url = "";
        String name = beanFile.getName();
        String path = beanFile.getDir() + name;
        path = URLEncoder.encode(path);
        // The byte size follows the encoded path as an "&size=" parameter.
        url = FileManager.getDownLoadFileUrl() + path + "&size=" + beanFile.getSize();
        LogUtils.LogE("-gtDownloadPath:" + url);
        return url;
    }

    /**
     * 删除缓存文件
     ***/
    public static void clearFile(File file) {
        // Recurses into subdirectories, deleting files and then each directory whose listing was
        // non-empty; a directory that starts out empty or cannot be listed is left in place, the
        // top-level one included. Failed deletions are ignored.
        LogUtils.LogE("clearFile:" + file.toString());
        File[] files = file.listFiles();
        if (files != null && files.length != 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    if (files[i].isDirectory()) {
                        clearFile(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * 创建文件所有参数
     *
     * @param beanFile
     * @return
     */
    public static MultipartBody getNailFileMultipartBodys(BeanFile beanFile, File nail_file, String todir, long udtime) {
        // Sends the whole thumbnail as a single chunk: chunk 0 of 1 with chunksize equal to its
        // full length. The name is wrapped as ".tb_" + name + ".jpg", the pattern the getNetPath
        // methods request for pictures. time and cttime both carry the thumbnail's lastModified in
        // milliseconds, udtime comes from the caller, and session and sn come from FileManager.
        // RequestBody.create receives no media type.
        String fileName = ".tb_" + CommonUtil.dealUploadFileName(beanFile.getName()) + ".jpg";
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", fileName, RequestBody.create(null, nail_file));
        builder.addFormDataPart("session", FileManager.getSession());
        builder.addFormDataPart("size", "" + nail_file.length());
        builder.addFormDataPart("name", fileName);
        builder.addFormDataPart("udtime", "" + udtime);
        builder.addFormDataPart("time", "" + nail_file.lastModified());
        builder.addFormDataPart("cttime", "" + nail_file.lastModified());
        builder.addFormDataPart("todir", todir);
        builder.addFormDataPart("chunksize", "" + nail_file.length());
        builder.addFormDataPart("chunk", "0");
        builder.addFormDataPart("chunks", "1");
        builder.addFormDataPart("sn", FileManager.getCatSn());
        return builder.build();
    }

    /**
     * 根据文件 获取拍摄时间和宽高
     */
    public static LocalInfoBean getCttTimeAndWidHei(File file) {
        // Returns width, height, capture time in seconds, rotation in degrees and GPS latitude and
        // longitude strings, in the constructor order used below. Files failing isUsefulFile2
        // (missing, a directory or empty) get zeros and empty strings apart from cttime,
        // lastModified in seconds. For usable files a zero lastModified is replaced by the current
        // time; videos and pictures try the MediaUtil helpers first, and other types get zero
        // size.
        long time = file.lastModified();
        long cttime = time / 1000;
        long wid = 0;
        long hei = 0;
        int rea = 0;
        String ledlat = "";
        String lenlon = "";
        LocalInfoBean loInfoBean;
        if (FileUtil.isUsefulFile2(file)) {
            if (time == 0) {
                time = System.currentTimeMillis();
            }
            if (UtilsFileType.isFileVideo(file.getName())) {
                loInfoBean = MediaUtil.getVideo_localInfo(file.getAbsolutePath());
                if (loInfoBean == null) {
                    // Without MediaUtil data a video gets the 600×600 default with no rotation or
                    // location.
                    loInfoBean = new LocalInfoBean(CPMPRESS_WID_HEI, CPMPRESS_WID_HEI, time / 1000, 0, "", "");
                }
            } else if (UtilsFileType.isFilePic(file.getName())) {//图片
                loInfoBean = MediaUtil.getPic_localInfo(file.getAbsolutePath());
                if (loInfoBean == null) {
                    try {
                        // EXIF supplies size, GPS strings, the DateTime tag and orientation;
                        // orientation codes other than the four listed, such as mirrored ones,
                        // leave the rotation at 0.
                        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                        wid = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
                        hei = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
                        ledlat = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                        lenlon = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                        String timedate = exif.getAttribute(ExifInterface.TAG_DATETIME);
                        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL)) {
                            case ExifInterface.ORIENTATION_NORMAL:
                                rea = 0;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rea = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rea = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rea = 270;
                                break;
                        }
                        // EXIF DateTime separates the date parts with colons, so this pattern is
                        // needed to parse it. A missing or malformed tag throws, and the catch
                        // resets time, size and rotation to defaults, while GPS values read before
                        // the failure are kept.
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                        cttime = sDateFormat.parse(timedate).getTime() / 1000;
                    } catch (Exception e) {
                        cttime = time / 1000;
                        wid = 0;
                        hei = 0;
                        rea = 0;
                        e.printStackTrace();
                    }
                    if (wid == 0 || hei == 0) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds makes decodeFile read only the image header into
                            // outWidth and outHeight without allocating pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            wid = options.outWidth;
                            hei = options.outHeight;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Dimensions still at zero fall back to 600×600.
                    if (wid == 0 || hei == 0) {
                        wid = CPMPRESS_WID_HEI;
                        hei = CPMPRESS_WID_HEI;
                    }
                    if (cttime == 0) {
                        cttime = time / 1000;
                    }
                    loInfoBean = new LocalInfoBean(wid, hei, cttime, rea, ledlat, lenlon);
                }
            } else {
                long wid1 = 0;
                long hei2 = 0;
                loInfoBean = new LocalInfoBean(wid1, hei2, time / 1000, 0, "", "");
            }
        } else {
            loInfoBean = new LocalInfoBean(wid, hei, cttime, rea, ledlat, lenlon);
        }
        return loInfoBean;

    }

    /***
     * 复制单个文件
     * @param oldfile 原文件
     * @param newPath 复制后的文件
     * @return boolean
     */
    public static boolean copyFile(File oldfile, File newPath) {
        // The target is deleted and recreated before the source is checked, so a missing source
        // leaves an empty target and returns false. The copy streams in 1 KB blocks, and both
        // streams are closed in finally through NetUtil.closeIo.
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        int byteread = 0;
        boolean success = false;
        try {
            if (newPath.exists()) {
                newPath.delete();
            }
            newPath.createNewFile();
            if (oldfile.exists()) { //文件存在时
                inStream = new FileInputStream(oldfile); //读入原文件
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
                success = true;
            }
        } catch (Exception e) {
            LogUtils.LogE("复制单个文件操作出错");
            e.printStackTrace();
        } finally {
            NetUtil.closeIo(fs);
            NetUtil.closeIo(inStream);
        }
        return success;

    }

    /***
     * 状态初始化化 文件夹
     ***/
    public static BeanFile initDirBeanfile(String dir, String name) {
        // The path is dir + name + "/", so dir is expected to end with a separator: "/photos/" and
        // "trip" give "/photos/trip/". time and udtime share one current-time reading in
        // milliseconds.
        long mimssssTime = System.currentTimeMillis();
        BeanFile dirBeanFile = new BeanFile();
        dirBeanFile.setTime(mimssssTime);
        dirBeanFile.setType("dir");
        dirBeanFile.setPath(dir + name + "/");
        dirBeanFile.setName(name);
        dirBeanFile.setDir(dir);
        dirBeanFile.setUdtime(mimssssTime);// 更新时间为当前时间
        return dirBeanFile;
    }

    /****
     * 将字符串写入到文本文件中
     *****/
    public static void writeFile(String content, File file, String fileName) {
        File file_f = new File(file, fileName);
        try {
            // createNewFile is a no-op for an existing file and the stream then truncates it, so
            // the UTF-8 content replaces whatever was there; getFilePath reads it back.
            file_f.createNewFile();
            FileOutputStream fs = new FileOutputStream(file_f);
            fs.write(content.getBytes("utf-8"));
            fs.close();
        } catch (Exception e) {
            LogUtils.LogE("写入" + content + "内容失败:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /****
     * 读取文本文件中的内容
     *****/
    public static String getFilePath(File file, String fileName) {
        String filePath = "";
        try {
            File file_f = new File(file, fileName);
            // Only the first line is returned: null for an empty file, "" when the file cannot be
            // opened or read.
            BufferedReader fs = new BufferedReader(new FileReader(file_f));
            filePath = fs.readLine();
            fs.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.LogE("读取" + file.getAbsolutePath() + "内容失败:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return filePath;
    }

    /***
     * 文件分片完成时执行的回调 单个文件
     */
    public static void splitFileCallback(int total, int uploadCount, boolean isUpload) {
        // Posts a progress event tagged "event_status_split" with the total and finished counts to
        // the default EventBus, where any SPlitMessage subscriber receives it.
        SPlitMessage splitHelper = new SPlitMessage();
        splitHelper.setTag("event_status_split");
        splitHelper.setAllCount(total);
        splitHelper.setCurrentCount(uploadCount);
        splitHelper.setIsbackUp(isUpload);
        EventBus.getDefault().post(splitHelper);
    }

    /***
     * 得到缓存文件的 前缀 名字
     * @param beanFile
     * @return
     */
    public static String getNamePreFix(BeanFile beanFile) {
        return getNamePreFix(beanFile.getPath());
    }

    public static String getNamePreFix(String filePath) {
        // The prefix is the 32-character lowercase hex MD5 of the path plus "_"; if hashing fails
        // the raw path is used. Thumbnails then get names like ".tb_" + 32 hex + "__nailfile",
        // with a double underscore.
        String name = getStrMD5(filePath);
        name = TextUtils.isEmpty(name) ? (filePath + "_") : (name + "_");
        return name;
    }

    /***
     * 跳转上传 生成的缩略图
     * @param file
     * @param beanFile
     * @return
     */
    public static File getImgNailFile(File file, BeanFile beanFile) {
        File nailFile;
        // The cache directory is created first, even when the source turns out unusable. A cached
        // thumbnail is reused whenever the same-named file exists with nonzero length, and its
        // name depends only on the BeanFile path, not on the source file.
        File f_nailFile = new File(FileManager.NAILFILE_DIR);
        if (!f_nailFile.exists()) {
            f_nailFile.mkdirs();
        }
        if (file == null || file.isDirectory()) {
            return null;
        }
        String name = getNamePreFix(beanFile) + "_nailfile";
        name = ".tb_" + name;
        nailFile = new File(f_nailFile, name);
        if (nailFile.exists() && nailFile.length() > 0) {
            LogUtils.LogE(nailFile.getAbsolutePath() + "文件已存在" + nailFile.length());
        } else {
            // The type is judged from the path string. Pictures are compressed by ImageFactory
            // with the arguments 720, 1280 and 30, and a failure there yields null; videos go to
            // getVideoNailFile, which builds the same file name; other types yield null.
            if (UtilsFileType.isFilePic(file.getAbsolutePath())) {
                ImageFactory imgFactory = new ImageFactory();
                try {
                    LogUtils.LogE("缩略图耗时1:" + System.currentTimeMillis());
                    imgFactory.compressAndGenImage2(file.getAbsolutePath(), nailFile, 720, 1280, 30);
                    LogUtils.LogE("缩略图耗时2:" + System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                    nailFile = null;
                }
            } else if (UtilsFileType.isFileVideo(file.getAbsolutePath())) {
                LogUtils.LogE("缩略图耗时3:" + System.currentTimeMillis());
                nailFile = getVideoNailFile(file, beanFile);
                LogUtils.LogE("缩略图耗时4:" + System.currentTimeMillis());
            } else {
                nailFile = null;
            }
        }
        return nailFile;
    }

    /****
     * 获取视频的缩略图文件
     * file 原生文件
     * beanFile 服务器的文件对象 bean
     * return 缩略图文件
     **/
    public static File getVideoNailFile(File file, BeanFile beanFile) {
        File nailFile;
        // Creates the cache directory and computes the same ".tb_" name as getImgNailFile, reusing
        // an existing non-empty file.
        File f_nailFile = new File(FileManager.NAILFILE_DIR);
        if (!f_nailFile.exists()) {
            f_nailFile.mkdirs();
        }
        if (file.isDirectory()) {
            return null;
        }
        String nai_name = getNamePreFix(beanFile) + "_nailfile";
        nai_name = ".tb_" + nai_name;
        nailFile = new File(f_nailFile, nai_name);
        if (nailFile.exists() && nailFile.length() > 0) {
            LogUtils.LogE(nailFile.getAbsolutePath() + "视频缩略图文件已存在" + nailFile.length());
        } else {
            Bitmap bit = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), 4);
            if (bit != null) {
                // extractThumbnail center-crops the platform thumbnail to 600×600, and
                // OPTIONS_RECYCLE_INPUT frees the source bitmap.
                Bitmap newbmp = ThumbnailUtils.extractThumbnail(bit, CPMPRESS_WID_HEI, CPMPRESS_WID_HEI, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                if (newbmp != null) {
                    boolean fl = Thumb.saveBitmap2File(newbmp, nailFile);
                    LogUtils.LogE("制作视频缩略图:" + nai_name + "---" + fl);
                } else {
                    LogUtils.LogE("制作视频缩略图ThumbnailUtils bitmap is null");
                }
            } else {
                LogUtils.LogE("获取缩略图失败,尝试通过MediaMetadataRetriever获取：" + file.getAbsolutePath());
                try {
                    // When the platform thumbnail is null, MediaMetadataRetriever supplies a
                    // frame, saved without cropping, and is released afterwards.
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(file.getAbsolutePath());
                    Bitmap capture = media.getFrameAtTime();
                    if (capture != null) {
                        boolean fl = Thumb.saveBitmap2File(capture, nailFile);
                        LogUtils.LogE("MediaMetadataRetriever制作视频缩略图:" + nai_name + "---" + fl);
                    } else {
                        LogUtils.LogE("MediaMetadataRetriever制作视频缩略图 bitmap is null:");
                    }
                    media.release();
                } catch (Exception e) {
                    LogUtils.LogE("MediaMetadataRetriever获取缩略图失败" + file.getAbsolutePath(), e);
                    e.printStackTrace();
                }
            }
        }
        // The File is returned whether or not a bitmap was written, so callers check existence and
        // length before use.
        return nailFile;
    }

    /*****
     * 判断字符串中是否含有 isEmojiCharacter 不匹配的字符
     ****/
    public static boolean containsEmoji(String source) {
        if (StringUtils.isBlank(source)) {
            return false;
        }
        // Returns true at the first char outside the ranges isEmojiCharacter accepts. An emoji
        // beyond the Basic Multilingual Plane is stored as two surrogate chars, the first in
        // D800–DBFF, so "hi" plus such an emoji gives true, while plain Chinese or Latin text
        // gives false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // This returns true for nearly every ordinary char: tab, CR, LF and every char from 0x20
        // to 0xD7FF and from 0xE000 to 0xFFFD. The final range above 0xFFFF can never match a
        // char. containsEmoji therefore reports text holding a char outside these ranges, such
        // as a surrogate half or a control char.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    /***
     * 上传分片大小 4M
     ****/
    public static final long ChunkSize = 4 * 1024 * 1024;

    /***
     * 获取上传的第 index 个分片文件
     ****/
    public static File getUploadFile(File src, int index, int chunks, File tagetFile) {
        // Writes chunk index of the source into tagetFile, replacing any earlier file. Chunks are
        // ChunkSize, 4,194,304 bytes, and the last index, chunks - 1, takes the remainder: a
        // 10,485,760-byte file with 3 chunks starts chunk 2 at 8,388,608 and copies 2,097,152
        // bytes. index * ChunkSize is computed as a long, so offsets past 2 GB do not overflow.
        if (tagetFile.exists()) {
            tagetFile.delete();
        }
        FileOutputStream out;
        try {
            tagetFile.createNewFile();
            out = new FileOutputStream(tagetFile);
            long size = src.length();
            RandomAccessFile raf_src = new RandomAccessFile(src, "r");
            raf_src.seek(index * ChunkSize);
            byte[] buffer;
            if (index >= chunks - 1) {
                int uploadChunkSize = (int) (size - index * ChunkSize);
                buffer = new byte[uploadChunkSize];
            } else {
                int uploadChunkSize = (int) ChunkSize;
                buffer = new byte[uploadChunkSize];
            }
            // Exactly the number of bytes this single read returns is written. On any failure the
            // error is logged and tagetFile is still returned.
            int len = raf_src.read(buffer);
            out.write(buffer, 0, len);
            out.flush();
            out.close();
            raf_src.close();
        } catch (Exception e) {
            LogUtils.LogE("getUploadFile", e);
            e.printStackTrace();
        }
        return tagetFile;
    }


    /**
     * 防止快速点击
     *
     * @param milliSeconds 毫秒数
     */
    public static boolean isDoubleClick(long milliSeconds) {
        // Only an accepted click moves lastTime, so a burst of taps cannot keep extending the
        // window. With 500 ms and a click accepted at t=1000, a tap at 1300 is a double click
        // (diff 300), and one at 1600 is accepted (diff 600) and becomes the new reference.
        boolean isDoubleClick = false;
        long nowTime = System.currentTimeMillis();
        long diff = nowTime - lastTime;
        LogUtils.LogE(diff + "=================" + lastTime);
        if (diff > milliSeconds) {
            lastTime = nowTime;
        } else {
            isDoubleClick = true;
        }
        return isDoubleClick;
    }

    /**
     * 防止快速点击 默认 500毫秒
     */
    public static boolean isDoubleClick() {
        return isDoubleClick(500);
    }


    /***
     * 文件是否存在
     */
    public static boolean isUsefulFile(File file) {
        boolean isuse = false;
        // Rejects null, missing, hidden, directory and empty entries and names containing "%2F",
        // the encoded '/' that URLEncoder produces. A name starting with '.' counts as hidden
        // here, which excludes the ".tb_" thumbnails.
        if (file != null && file.exists() && !file.isHidden() && file.isFile() && file.length() > 0
                && !file.getName().contains("%2F")) {
            isuse = true;
        }
        return isuse;
    }

    /***
     * 过滤备份目录
     */
    public static boolean isUsefulFile3(File file) {
        // Excludes any absolute path containing the literal folder name, at any depth, before the
        // isUsefulFile checks.
        if (file.getAbsolutePath().contains("CatDrive")) {
            return false;
        }
        return isUsefulFile(file);
    }

    public static boolean isUsefulFile2(File file) {
        // Unlike isUsefulFile, hidden files and names with "%2F" pass, which getFileMD5 and
        // getCttTimeAndWidHei rely on; only existence, being a regular file and nonzero length are
        // checked.
        boolean isuse = false;
        if (file != null && file.exists() && file.isFile() && file.length() > 0) {
            isuse = true;
        }
        return isuse;

    }

    /****打开文件时使用 不判断文件大小**/
    public static boolean isUsefulFile_OpenFile(File file) {
        boolean isuse = false;
        // Empty files pass here, so a zero-byte file can still be opened.
        if (file != null && file.exists() && file.isFile()) {
            isuse = true;
        }
        return isuse;
    }

    public static boolean isUsefulDir(File dir) {
        boolean isuse = false;
        // Hidden directories are rejected just as isUsefulFile rejects hidden files.
        if (dir != null && dir.exists() && !dir.isHidden() && dir.isDirectory()) {
            isuse = true;
        }
        return isuse;
    }

    public static boolean isUsefulBeanFile(BeanFile beanFile) {//文件不为空
        boolean isuse = false;
        // A non-empty name is enough for a local bean.
        if (beanFile != null && !TextUtils.isEmpty(beanFile.getName())) {
            isuse = true;
        }
        return isuse;
    }

    public static boolean isUsefulNetBeanFile(BeanFile beanFile) {//文件不为空
        boolean isuse = false;
        // Remote beans also need a path, since download URLs are built from it.
        if (beanFile != null && !TextUtils.isEmpty(beanFile.getName()) && !TextUtils.isEmpty(beanFile.getPath())) {
            isuse = true;
        }
        return isuse;
    }

    /***取得文件夹大小***/
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // Sums regular files that pass isUsefulFile, leaving out hidden, empty and "%2F"
            // files, while hidden subdirectories are still entered because the directory test
            // comes first. A directory that cannot be listed contributes 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    if (isUsefulFile(fileList[i])) {
                        size = size + fileList[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /*****
     * 格式化时长
     * @param seconds 秒数
     * @return String
     */
    public static String FormatMediaDuration(int seconds, String ch) {
        // Keeps the zero-padded leading field.
        return FormatMediaDuration(seconds, ch, false);
    }

    public static String FormatMediaDuration(int seconds, String ch, boolean fuHour) {
        String hms = "";
        // ch separates the fields. With ":" and fuHour false, 45 gives "00:45", 125 gives "02:05"
        // and 3725 gives "01:02:05"; with fuHour true the leading field loses its padding, giving
        // "0:45" and "1:02:05".
        String mFormatBuilderMS = "%02d" + ch + "%02d";// 分秒的格式化格式
        String hms_Formatter = "%02d" + ch + "%02d" + ch + "%02d";
        if (fuHour) {
            mFormatBuilderMS = "%d" + ch + "%02d";
            hms_Formatter = "%d" + ch + "%02d" + ch + "%02d";

        }

        if (seconds <= 60) {
            hms = String.format(mFormatBuilderMS, 0, seconds);
        } else if (seconds <= 60 * 60) {
            int mins = seconds / 60;
            int secs = seconds % 60;
            hms = String.format(mFormatBuilderMS, mins, secs);
        } else {
            int hours = seconds / 3600;
            int remainder = seconds % 3600;
            int mins = remainder / 60;
            int secs = remainder % 60;
            hms = String.format(hms_Formatter, hours, mins, secs);
        }
        return hms;
    }

    /***
     * 判断是否上传 图片 缩略图
     * @return
     */
    public static boolean lessToUploadNailfile(File file) {
        boolean isNo = false;
        // True means no thumbnail upload: the file is at most 100 KB or its path is not judged a
        // picture.
        if (file.length() <= FileUtil.PIC_MIN_SIZE || !UtilsFileType.isFilePic(file.getAbsolutePath())) {
            isNo = true;
        }
        return isNo;
    }

    /**
     * 深度拷贝集合
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // Serializes the list and reads it back, so the list and every element must be
        // Serializable or a NotSerializableException is thrown; the result holds newly
        // deserialized elements.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /***
     * 如果文件已存在 自动累加命名的数字
     * @param name
     * @return
     */
    @NonNull
    public static File getNotExitFileName(String name, String targetPath) {
        String suffix = "";
        String preFix = "";
        // Only the last dot splits the name, so "a.tar.gz" keeps ".gz" as its suffix.
        if (name.contains(".")) {
            preFix = name.substring(0, name.lastIndexOf("."));
            suffix = name.substring(name.lastIndexOf("."));
        } else {
            preFix = name;
        }
        File targeFile = new File(targetPath + File.separator + name);
        if (targeFile != null && targeFile.exists()) {
            // Each clash appends another "_1" and recurses rather than counting up: when "a.txt"
            // exists the next try is "a_1.txt", then "a_1_1.txt". No file is created; only the
            // free File is returned.
            preFix = preFix + "_1";
            return getNotExitFileName(preFix + suffix, targetPath);
        } else {
            return targeFile;
        }
    }

    /***
     * 处理 单独 收藏文件
     * 去首尾 “/”
     * @param star_path
     * @return
     */
    public static String trimFirstLast(String star_path) {
        // Removes at most one leading and one trailing slash and never shortens a one-character
        // string: "/a/b/" gives "a/b", "/" stays "/", and "//" becomes "/".
        if (star_path.length() > 1) {
            if (star_path.startsWith("/")) {
                star_path = star_path.substring(1);
            }
        }
        if (star_path.length() > 1) {
            if (star_path.endsWith("/")) {
                star_path = star_path.substring(0, star_path.length() - 1);
            }
        }
        return star_path;
    }


    public static String getRealPathFromUri(Context context, Uri uri) {
        // Picks the lookup by API level: a direct resolver query below 11, a CursorLoader for 11
        // to 18, and a DocumentsContract id lookup from 19 on.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 11) {
            return getRealPathFromUri_BelowApi11(context, uri);
        } else if (sdkVersion < 19) {
            // 适应版本11-18
            return getRealPathFromUri_Api11To18(context, uri);
        } else {
            // 适应 api 19以上,根据uri路径获取
            return getRealPathFromUri_AboveApi19(context, uri);
        }
    }

    /**
     * 适应版本11-18
     *
     * @param context
     * @param contentURI
     * @return
     */
    private static String getRealPathFromUri_Api11To18(Context context, Uri contentURI) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // Calling loadInBackground directly runs the query on the calling thread; the DATA column
        // of the first row becomes the path.
        CursorLoader cursorLoader = new CursorLoader(context, contentURI, proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    /**
     * 适应版本10以下
     *
     * @param context
     * @param contentUri
     * @return
     */
    private static String getRealPathFromUri_BelowApi11(Context context, Uri contentUri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // Reads the DATA column from the first row of the Uri's own query; a null cursor gives
        // null.
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    /**
     * 适应 api 19以上,根据uri路径获取
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
        String filePath = null;
        // Expects a document Uri whose id has the form type:id, such as "image:42", and takes the
        // part after the first ':' as the row id. The lookup always goes to the external images
        // table, matching on _ID.
        String wholeID = DocumentsContract.getDocumentId(uri);
        // 使用':'分割
        String id = wholeID.split(":")[1];
        String[] projection = {MediaStore.Images.Media.DATA};
        String selection = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = {id};

        //根据条件查询相应的数据库
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        int columnIndex = cursor.getColumnIndex(projection[0]);
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

    /**
     * 返回一个百分比
     *
     * @param x     当前值
     * @param total 总值
     */
    public static String getPercent(float x, float total) {
        String result = "";
        // The ratio is formatted as a percentage with no fraction digits, so 1 of 2 gives "50%".
        // A total of 0 gives infinity or NaN.
        float tempResult = x / total;
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMaximumFractionDigits(0);
        result = nf.format(tempResult);

        return result;
    }

    /**
     * service 是否存在运行中
     * FileUtil.isServiceRunning(PlayMusicService.class.getName());
     *
     * @param className
     * @return
     */

    public static boolean isServiceRunning(String className) {
        // Needs a current Activity from AppManager to reach the system service; with none, or an
        // empty class name, it reports false. Up to 1000 running services are compared by exact
        // class name.
        Activity mActivity = AppManager.getInstance().currentActivity();
        if (TextUtils.isEmpty(className) || mActivity == null) {
            return false;
        }
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(1000);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /***
     * 是否允许 备份服务启动
     * @return
     */
    public static boolean canBackUp() {
        // The in-memory inner-network flag is used first and the saved "isInnerWifi" preference
        // only when that flag is false; backup needs that flag and the user's auto-backup setting
        // together.
        boolean isInnerWifi = MyApplication.innerWifi;
        if (!isInnerWifi)
            isInnerWifi = SPUtils.getBoolean("isInnerWifi", false);
        Boolean isAutoBackup = Dbutils.getCurrentUerConfig().isAutoBackUp();//是否打开 受ui 界面 影响

        LogUtils.LogE("备份服务：" + isAutoBackup + "=====内网" + isInnerWifi + "---BackupService---");
        return (isInnerWifi && (isAutoBackup));
    }

    public static boolean canBackUpNew() {
        // Backup needs a working network and auto-backup on; on mobile traffic it also needs the
        // separate traffic setting, and any other connection is allowed.
        if (!NetStateBroadcastReceiver.isNetOk || !Dbutils.getCurrentUerConfig().isAutoBackUp())
            return false;

        if (NetStateBroadcastReceiver.isTraffic) {//流量
            return Dbutils.getCurrentUerConfig().isAutoBackUpTraffic();
        }
        return true; //wifi
    }

    /***
     * copy 实体到目标 bean 中
     * @param to :目标
     * @param from ：来源
     */
    public static void RetainBeanfile2Beanfile(BeanFile to, BeanFile from) {
        // Copies the listed fields from from into to and clears the checked flag; fields not
        // listed keep to's existing values.
        to.setName(from.getName());
        to.setPath(from.getPath());
        to.setDir(from.getDir());
        to.setId(from.getId());
        to.setDuration(from.getDuration());
        to.setCttime(from.getCttime());
        to.setTime(from.getTime());
        to.setUdtime(from.getUdtime());
        to.setWidth(from.getWidth());
        to.setHeight(from.getHeight());
        to.setHas_exif(from.getHas_exif());
        to.setType(from.getType());
        to.setSize(from.getSize());
        to.setChecked(false);
    }

    /**
     * 大小 格式化
     */
    public static String forMatSize(long size) {
        return FormaterUtil.forMatSize(size);
    }

    /***
     * 计算 速度
     * @param speedSize
     * @param timeMill：ms
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatedSpeed(long speedSize, long timeMill) {
        String str = "0 B/s";
        // A zero or negative duration or size gives "0 B/s". The rate is bytes per second in
        // decimal units: 5,000,000 bytes over 2000 ms is 2,500,000 B/s, shown as "2.50 MB/s"; 1500
        // bytes over 1000 ms gives "1.50 KB/s"; below 1000 whole bytes are shown. The default
        // locale decides the decimal separator.
        if (timeMill <= 0) {
            return str;
        }
        if (speedSize <= 0) {
            return str;
        }
        float speed = speedSize * 1000f / timeMill;
        if (speed >= 1000f * 1000f) {
            str = String.format("%.2f MB/s", ((speed / 1000f) / 1000f));
        } else if (speed >= 1000f) {
            str = String.format("%.2f KB/s", (speed / 1000));
        } else {
            str = String.format("%d B/s", ((long) speed));
        }
        return str;
    }

    /***
     * @return 应用版本名
     */
    public static String getAppVersion() {
        // Falls back to "1.0.0" when the package info cannot be read.
        String computerVersion = "1.0.0";
        try {
            computerVersion = MyApplication.getInstance().getPackageManager().getPackageInfo(
                    MyApplication.getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return computerVersion;
    }


    public static int getAppVersioncode() {
        // Falls back to 1 when the package info cannot be read.
        int computerVersioncode = 1;
        try {
            computerVersioncode = MyApplication.getInstance().getPackageManager().getPackageInfo(
                    MyApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return computerVersioncode;
    }

    /**
     * 获取 meta-data 的值
     *
     * @return
     */
    public static String getAppMetaData(String key) {
        // An empty key or an unknown package gives "", while a missing key or absent meta-data
        // bundle gives null. Bundle.getString also returns null for values stored with another
        // type, such as numeric meta-data.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String data = null;
        try {
            PackageManager pm = MyApplication.getInstance().getPackageManager();
            if (pm != null) {
                ApplicationInfo aInfo = pm.getApplicationInfo(MyApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                if (aInfo != null && aInfo.metaData != null) {
                    data = aInfo.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            data = "";
        }
        return data;
    }

    public static String getStrMD5(String x) {
        // getBytes uses the platform default charset. The result is 32 lowercase hex characters,
        // or "" if MD5 is unavailable.
        byte[] strTemp = x.getBytes();
        MessageDigest mdTemp;
        try {
            mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return bytesToHexString(mdTemp.digest());
    }

    /***
     * 文件的MD5
     * @param backFile
     * @return
     */
    public static String getFileMD5(File backFile) {
        // Missing, directory or empty files return "" instead of a digest, as do read errors;
        // otherwise the file is hashed in 1 KB blocks into 32 lowercase hex characters.
        int bufSize = 1024;
        String str = "";
        if (!isUsefulFile2(backFile)) {
            return str;
        }
        byte[] buf = new byte[bufSize];
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            FileInputStream inputStream = new FileInputStream(backFile);
            int numRead = 0;
            while ((numRead = inputStream.read(buf, 0, bufSize)) != -1) {
                md5.update(buf, 0, numRead);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return bytesToHexString(md5.digest());
    }

    /**
     * 转换字节数组为16进制字串
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder str = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return "";
        } else {
            int len = bytes.length;
            for (int i = 0; i < len; i++) {
                // Masking with 0xFF turns a negative byte into 0–255 before conversion, and
                // single-digit results get a leading zero: 0x0A gives "0a" and 0xFF gives "ff".
                // Null or empty input gives "".
                int v = bytes[i] & 0xFF;
                String h = Integer.toHexString(v);
                if (h.length() < 2) {
                    str.append(0);
                }
                str.append(h);
            }
            return str.toString();
        }
    }

    /****
     * 将字符串 写入到某个本地路径上
     */
    public static void writeFile2SDCard(String name, String fileContent) {
        try {
            // name is a full path; an existing file is overwritten with the content in the
            // platform default encoding, and errors are only printed.
            FileOutputStream fout = new FileOutputStream(name);
            byte[] bytes = fileContent.getBytes();
            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****
     * 获取今日时间的格式化
     *
     * @param isHaveHms 是否显示时分秒
     * @return
     */
    public static String todayFormatDate(boolean isHaveHms) {
        long now = System.currentTimeMillis();
        String str;
        SimpleDateFormat dateFormat;
        if (isHaveHms) {
            // The full pattern separates milliseconds from seconds with a colon.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            str = dateFormat.format(now);
        } else {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            str = dateFormat.format(now);
        }
        return str;
    }

    /***
     * 是否展示 nkn节点
     *
     * @param neiwan
     * @return
     */
    public static boolean ProfitIsCanshow(String neiwan) {
        boolean isCanshow = false;
        // Only input that is not digits-only is considered: dots are removed, and the rest must be
        // digits with a value above 0. "1.5" becomes "15" and shows; "15" is already digits-only
        // and does not; "0.0" becomes "00", value 0, and does not.
        if (!TextUtils.isDigitsOnly(neiwan)) {
            neiwan = neiwan.replaceAll("\\.", "");
            if (TextUtils.isDigitsOnly(neiwan)) {
                long spee = Long.parseLong(neiwan);
                LogUtils.LogE(neiwan + ":ProfitIsCanshow:" + spee);
                if (spee > 0) {
                    isCanshow = true;
                }
            }
        }
        return isCanshow;
    }

    /***
     * 获取视频播放的地址
     *
     * @param beanFile
     * @return
     */
    public static String getVideoPlayPath(BeanFile beanFile) {
        String downLoadFile = null;
        // Unless isTestNei is set, a local copy is preferred: first the recorded download path
        // from Dbutils, then a same-named file in FileManager.download whose length equals the
        // bean's size exactly.
        if (!CatOperateUtils.isTestNei) {
            downLoadFile = Dbutils.getLocalPath(beanFile);
            if (TextUtils.isEmpty(downLoadFile)) {//没有下载记录时，查找下载目录中大小一致的文件
                File downFile = new File(FileManager.download, beanFile.getName());
                if (FileUtil.isUsefulFile2(downFile) && downFile.length() == beanFile.getSize()) {
                    downLoadFile = downFile.getAbsolutePath();
                }
            }
        }
        if (TextUtils.isEmpty(downLoadFile)) {
            // Otherwise the remote URL is built from the encoded path and size. URLEncoder never
            // emits spaces, so the %20 replacement only affects spaces already in the URL prefix.
            downLoadFile = FileManager.getDownLoadFileUrl() + URLEncoder.encode(beanFile.getPath())
                    + "&size=" + beanFile.getSize();
            if (downLoadFile.contains(" ")) {
                downLoadFile = downLoadFile.replaceAll(" ", "%20");
            }
        }
        return downLoadFile;
    }

    /***
     * 本地节点 拼接IP 和端口
     * 重新定义 为url
     *****/
    public static String getPlayUrl(String url) {
        boolean isHttps = SPUtils.getBoolean("nknSwitch", false);
        if (!isHttps && !url.contains("https://") && SPUtils.getString("NKNIpPort", null) != null) {
            String endCut = url.substring(url.indexOf("/oneapi/"));
            url = "http://" + SPUtils.getString("NKNIpPort", null) + endCut;
        }
        return url;
    }

    /***
     * 获取 catdrive视频播放的地址 NKN
     *
     * @param beanFile
     * @return
     */
    public static String getCatDriveVideoPath(BeanFile beanFile) {
        // The path is appended without URL encoding, so only spaces are escaped as %20 and other
        // characters pass through raw; the UrlEncode variant below encodes the path.
        String downLoadFile = FileManager.getDownLoadFileUrl() + beanFile.getPath()
                + "&size=" + beanFile.getSize();
        if (downLoadFile.contains(" ")) {
            downLoadFile = downLoadFile.replaceAll(" ", "%20");
        }
        return downLoadFile;
    }

    public static String getCatDriveVideoPathUrlEncode(BeanFile beanFile) {
        String downLoadFile = FileManager.getDownLoadFileUrl() + URLEncoder.encode(beanFile.getPath())
                + "&size=" + beanFile.getSize();
        if (downLoadFile.contains(" ")) {
            downLoadFile = downLoadFile.replaceAll(" ", "%20");
        }
        return downLoadFile;
    }

    /**
     * 判断文件的编码格式
     *
     * @param file :file
     * @return 文件编码格式
     * @throws Exception
     */
    public static String resolveCode(File file) throws Exception {
        // Follows the same rules as getCharset but takes a File and logs the result. Its explicit
        // end-of-stream checks give the same answers, since -1 never falls in a continuation-byte
        // range; errors inside the try are caught and leave GBK.
        String filePath = "GBK";
        byte[] first3Bytes = new byte[3];
        boolean checked = false;
        int limitTime = 0;
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            bis.mark(0);
            int read = bis.read(first3Bytes, 0, 3);
            if (read == -1) return filePath;
            if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) { //utf-16le
                filePath = "UTF-16LE";
                checked = true;

            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {//utf-16be
                filePath = "UTF-16BE";
                checked = true;

            } else if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB //utf-8
                    && first3Bytes[2] == (byte) 0xBF) {
                filePath = "UTF-8";
                checked = true;
            }
            bis.reset();
            if (!checked) {
                // 检查到第一个非 ASCII 字符为止
                while ((read = bis.read()) != -1) {
                    limitTime++;
                    if (read >= 0xF0) {
                        break;
                    }
                    if (0x80 <= read && read <= 0xBF) {
                        break;
                    }
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            continue;
                        } else {
                            break;
                        }
                    } else if (0xE0 <= read && read <= 0xEF) {

                        read = bis.read();
                        if (read == -1) {
                            break;
                        }
                        if (0x80 <= read && read <= 0xBF) {

                            read = bis.read();
                            if (read == -1) {
                                break;
                            }
                            if (0x80 <= read && read <= 0xBF) {
                                filePath = "UTF-8";
                                break;
                            } else {
                                break;
                            }
                        } else {

                            break;
                        }

                    }
                }
            }
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("====", "getFileCharset:" + filePath);
        return filePath;
    }


    /***
     * 旧版本7 <
     * @param sourceUri
     * @return
     */
    public static String getFilePathBelow_N(Uri sourceUri) {
        String path = "";
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA, OpenableColumns.DISPLAY_NAME};
            cursor = MyApplication.getInstance().getContentResolver().query(sourceUri, proj, null, null, null);
            // A null cursor falls back to the Uri's own path, as for a file Uri; an empty result,
            // a missing DATA column or a query error leaves "".
            if (cursor == null) {
                path = sourceUri.getPath();
            } else {
                if (cursor.moveToNext()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index > -1) {
                        path = cursor.getString(column_index);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return path;
    }

    /***
     * android 7 通过 FileProvider 获取文件路径
     */
    public static String getFilePath_N(Activity activity, Uri sourceUri) {
        // Scans every installed package's providers for one whose authority matches the Uri; once
        // one matches in a package, only the support FileProvider class is handled and that
        // package's loop stops. A match is resolved reflectively through FileProvider's private
        // getPathStrategy and PathStrategy.getFileForUri to the underlying File; if no package
        // yields one the result is "".
        List<PackageInfo> packList = activity.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
        if (packList != null) {
            String FileProviderClassName = FileProvider.class.getName();
            for (PackageInfo pack : packList) {
                ProviderInfo[] providers = pack.providers;
                if (providers != null) {
                    for (ProviderInfo provider : providers) {
                        if (sourceUri.getAuthority().equals(provider.authority)) {
                            if (provider.name.equalsIgnoreCase(FileProviderClassName)) {
                                try {
                                    Method getPathStrategy = FileProvider.class.getDeclaredMethod("getPathStrategy",
                                            Context.class, String.class);
                                    getPathStrategy.setAccessible(true);
                                    Object invoke = getPathStrategy.invoke(null, activity, sourceUri.getAuthority());
                                    if (invoke != null) {
                                        String PathStrategyStringClass = FileProvider.class.getName() + "$PathStrategy";
                                        Class<?> PathStrategy = Class.forName(PathStrategyStringClass);
                                        Method getFileForUri = PathStrategy.getDeclaredMethod("getFileForUri", Uri.class);
                                        getFileForUri.setAccessible(true);
                                        Object invoke1 = getFileForUri.invoke(invoke, sourceUri);
                                        if (invoke1 instanceof File) {
                                            String filePath = ((File) invoke1).getAbsolutePath();
                                            return filePath;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtils.LogE("getFilePath_N", e);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 两个集合的 去除重复的元素
     */
    public static <T> List<T> removeAllRepeat(List<T> collect, List<T> other) {
        // Returns a new list of collect's elements that are absent from other, keeping order and
        // repeats within collect: [a, b, b, c] minus [b] gives [a, c]. Membership uses equals and
        // hashCode through a HashSet, and neither input list is changed.
        List<T> removeDuplicate = new LinkedList<T>(collect);
        Set<T> set = new HashSet<T>(other);
        Iterator<T> iterator = removeDuplicate.iterator();
        while (iterator.hasNext()) {
            if (set.contains(iterator.next())) {
                iterator.remove();
            }
        }
        return removeDuplicate;
    }

}

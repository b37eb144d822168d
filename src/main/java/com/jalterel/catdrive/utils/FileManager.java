/*
 * Holds the shared static state for talking to the drive: the session, the serial, and every
 * endpoint URL, rebuilt from saved settings by init(). Other code reads these fields directly, so
 * init() must run after the session and api_url are saved and again whenever baseUrl changes, and
 * it also copies the values into Api. The local directory paths are fixed when the class loads,
 * and initDir() creates them. The file operations wrap their arguments in a JSON envelope through
 * jsonRequest and post it to fileUrl through NetUtil, reporting back through callbacks.
 */
package com.jalterel.catdrive.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.core.util.Config;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.activity.PlatFormShareActivity;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 猫盘的地址、登录会话和本地目录。
 * 地址由 init() 从保存的设置得出：猫盘地址取 SP 的 api_url，云端地址取 Config.getDefinedUrl()
 * （未定义时为空字符串）；本地目录在类加载时确定，initDir() 负责建出来。
 */
public class FileManager {

    /**-------------------- 猫盘地址 --------------------**/
    public static String serverUrl = "";//api_url，不带结尾的 /
    /**
     * fileUrl, userUrl, catSysUrl, the upload and download URLs and the URLs built from them
     * derive from baseUrl, so they point at the LAN address when one is in use.
     */
    public static String baseUrl = "";//请求猫盘用的地址：内网时为 http://<猫盘ip>，否则同 serverUrl
    public static String fileUrl = "";
    public static String userUrl = "";
    public static String catSysUrl = "";
    /**
     * serverSysUrl and serverUserUrl always use serverUrl, even when baseUrl points at the LAN.
     */
    public static String serverSysUrl = "";
    public static String serverUserUrl = "";
    public static String upLoadUrl = "";
    public static String upLoadFileUrl = "";
    public static String downLoadUrl = "";
    public static String downLoadFileUrl = "";
    public static String shareFileUrl = "";
    public static String userIconUrl = "";
    public static String userCoverUrl = "";
    public static String UPLOADCONFIGURL = "";
    /**
     * A format template with three %s slots for username, language and deviceId, ending in an
     * empty t= parameter.
     */
    public static String picUrl_ = "";

    /**-------------------- 云端地址 --------------------**/
    public static String centeruser = "";
    public static String centercontroller = "";
    public static String centersys = "";
    public static String centerhtml = "";
    public static String messageListUrl = "";
    public static String YESTERDAY_PROFIT = "";
    public static String picUrl = "";
    public static String MINING_URL = "";
    public static String MINING_URL_DAY = "";
    public static String MINING_STRATEGY_URL = "";
    public static String Stroage_URL = "";
    public static String Cloud_URL = "";

    /**-------------------- 会话 --------------------**/
    public static String session = "";
    /**
     * session and catsn are cached copies of the SP values "session" and "sn"; getSession and
     * getCatSn refill them when they are empty.
     */
    public static String catsn = "";

    /**
     * Read through getBackDir, which strips any trailing slashes.
     */
    public static String BACKUP_TODIR = "";//备份到猫盘的目录
    public static final String UPLOAD_TODIR = "/";//默认上传目录
    public static int BIND_CATMODEL;
    public static long catSize;

    /**-------------------- 本地目录 --------------------**/
    public static String mSDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Built from mSDCardPath once, at class load. Every path below ends with a separator except
     * db, and initDir still creates db as a directory.
     */
    private static final String mDirectoryCatDrive = mSDCardPath + File.separator + "CatDrive" + File.separator;
    public static String download = mDirectoryCatDrive + "download" + File.separator;
    public static String cache = mDirectoryCatDrive + "cache" + File.separator;
    public static String db = mDirectoryCatDrive + "db";
    public static String logcat = mDirectoryCatDrive + "logcat" + File.separator;
    public static String MediaCache = mDirectoryCatDrive + "mediacache" + File.separator;
    public static String subtitle = mDirectoryCatDrive + "subtitle" + File.separator;
    public static String cover = mDirectoryCatDrive + "cover" + File.separator;
    public static String NailOperateDir = mDirectoryCatDrive + "nailoperate" + File.separator;
    public static final String NAILFILE_DIR = mDirectoryCatDrive + "nail" + File.separator;
    public static final String CONFIG_DIR = mDirectoryCatDrive + "config" + File.separator;
    public static String BackupChunkName = mDirectoryCatDrive + "backupchunk" + File.separator;
    public static String ShareChunkName = mDirectoryCatDrive + "sharechunk" + File.separator;
    public static String UploadChunkName = mDirectoryCatDrive + "uploadchunk" + File.separator;
    public static final String NEWERSION_NAME = "CatDrive.apk";

    public interface CopyFileCallBack {
        void onSucess(String result);

        void onError();
    }

    /**
     * 从保存的设置重新得出会话和全部地址，并同步到模块用的 Api。
     * 内网模式（MyApplication.innerWifi）下保留已设好的 baseUrl，其余情况 baseUrl 取 api_url。
     */
    public static void init() {
        session = SPUtils.getString("session");
        catsn = SPUtils.getString("sn");
        serverUrl = SPUtils.getString(CommonKey.API_URL());
        if (!MyApplication.innerWifi || TextUtils.isEmpty(baseUrl)) {
            baseUrl = serverUrl;
        }
        // These must be derived after baseUrl is settled, because each one copies the current
        // value into its string.
        fileUrl = baseUrl + "/oneapi/file";
        userUrl = baseUrl + "/oneapi/user";
        catSysUrl = baseUrl + "/oneapi/sys";
        serverSysUrl = serverUrl + "/oneapi/sys";
        serverUserUrl = serverUrl + "/oneapi/user";
        // getUpLoadUrl and getDownLoadFileUrl read baseUrl, session and catsn, all refreshed
        // above, so these snapshots match this init call.
        upLoadUrl = getUpLoadUrl();
        upLoadFileUrl = upLoadUrl;
        downLoadUrl = getDownLoadFileUrl();
        downLoadFileUrl = downLoadUrl;
        shareFileUrl = fileUrl + "/share";
        userIconUrl = userUrl + "/avatar";
        userCoverUrl = userUrl + "/cover";
        UPLOADCONFIGURL = userUrl + "/upload_file";
        picUrl_ = userUrl + "/captcha?username=%s&language=%s&deviceId=%s&t=";

        // When no cloud URL is defined, every URL in this block becomes an empty string instead of
        // a bare path.
        String center = Config.getDefinedUrl();
        centeruser = centerUrl(center, "/user");
        centercontroller = centerUrl(center, "/controller");
        centersys = centerUrl(center, "/sys");
        centerhtml = centerUrl(center, "/html");
        messageListUrl = centerUrl(center, "/message/list");
        YESTERDAY_PROFIT = centerUrl(center, "/profit");
        picUrl = centerUrl(center, "/captcha?username=%s&language=%s&deviceId=%s&t=");
        MINING_URL = centerUrl(center, "/h5/mining");
        MINING_URL_DAY = centerUrl(center, "/h5/mining/day?date=%s");
        MINING_STRATEGY_URL = centerUrl(center, "/h5/mining/strategy");
        Stroage_URL = centerUrl(center, "/h5/storage");
        Cloud_URL = centerUrl(center, "/h5/cloud");

        // Api.centerUrl takes baseUrl, not the cloud URL, so Api code follows the LAN address too.
        Api.centerUrl = baseUrl + "/oneapi/";
        Api.serverUrl = serverUrl + "/oneapi/";
        Api.userUrl = userUrl;
        Api.session = session;
        Api.sn = catsn;
        Api.deviceId = CommonUtil.getDeviceId();
    }

    /**
     * 云端地址：没有定义云端时为空字符串
     */
    private static String centerUrl(String center, String path) {
        // Example: with center C and path "/user" the result is C + "/user"; with an empty or null
        // center it is "".
        return TextUtils.isEmpty(center) ? "" : center + path;
    }

    /**
     * 建出本地目录
     */
    public static void initDir() {
        String[] dirs = {download, cache, db, logcat, MediaCache, subtitle, cover, NailOperateDir,
                NAILFILE_DIR, CONFIG_DIR, BackupChunkName, ShareChunkName, UploadChunkName};
        // Each directory is created with its missing parents; directories that already exist are
        // left alone.
        for (String dir : dirs) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    public static String getSession() {
        // Lazy refill, so a caller before init(), or after session was cleared, still gets the
        // saved value.
        if (TextUtils.isEmpty(session)) {
            session = SPUtils.getString("session");
        }
        return session;
    }

    public static String getCatSn() {
        if (TextUtils.isEmpty(catsn)) {
            catsn = SPUtils.getString("sn");
        }
        return catsn;
    }

    public static String getUpLoadUrl() {
        return baseUrl + "/oneapi/file/upload";
    }

    /**
     * 下载地址前缀，调用方在后面接上 URLEncoder 编码的 path
     */
    public static String getDownLoadFileUrl() {
        // Example: for path "/a b.txt" the caller appends the encoded path after "&path=". Session
        // and sn are read at call time, so the result can differ from the downLoadUrl snapshot
        // taken in init().
        return baseUrl + "/oneapi/file/download?session=" + getSession() + "&sn=" + getCatSn() + "&path=";
    }

    /**
     * 视频播放地址前缀；没有单独的预览接口，与下载地址相同
     */
    public static String getPreFileUrl() {
        return getDownLoadFileUrl();
    }

    /**
     * 备份目录，不带结尾的 /
     */
    public static String getBackDir() {
        // Null becomes "", and every trailing slash is removed: "/backup//" gives "/backup" and
        // "/" gives "".
        String dir = BACKUP_TODIR == null ? "" : BACKUP_TODIR;
        while (dir.endsWith("/")) {
            dir = dir.substring(0, dir.length() - 1);
        }
        return dir;
    }

    /**
     * path 是否就是备份目录（目录 path 以 / 结尾）
     */
    public static boolean isBackUpDir(String path) {
        String backDir = getBackDir();
        // Matches only the exact slash-ended form. With BACKUP_TODIR "/backup", "/backup/" is
        // true, while "/backup" and "/backup/x/" are false. An empty backup directory, including
        // root, never matches.
        return !TextUtils.isEmpty(backDir) && !TextUtils.isEmpty(path) && path.equals(backDir + "/");
    }

    /**
     * 用其它应用打开本地文件，按文件名取 MIME 类型
     */
    public static void openWithOtherApp(String path, String name) {
        Context context = MyApplication.getInstance();
        File file = new File(path);
        String ext = "";
        if (name != null && name.lastIndexOf(".") >= 0) {
            ext = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (TextUtils.isEmpty(mime)) {
            mime = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the intent starts from the application context, not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // Android 7 起不能把 file:// 交给其它应用，改用 FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The FileProvider authority passed is the package name. getUriForFile throws
            // IllegalArgumentException if the file is outside the provider's configured paths.
            uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mime);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the file, the failure is only logged and the user is not told.
            LogUtils.LogE("openWithOtherApp", e);
        }
    }

    /**
     * 把共享圈的文件转存到猫盘 todir 目录
     */
    public static void GXQSave2CatDrive(Activity activity, String todir, BeanFile beanFile, CopyFileCallBack callBack) {
        List<BeanFile> list = new ArrayList<>(1);
        list.add(beanFile);
        // The single-file form wraps the file in a one-element list so both forms share the same
        // request path.
        GXQSave2CatDrive(activity, todir, list, callBack);
    }

    public static void GXQSave2CatDrive(Activity activity, String todir, List<BeanFile> beanFiles, CopyFileCallBack callBack) {
        List<String> paths = new ArrayList<>(beanFiles.size());
        for (BeanFile beanFile : beanFiles) {
            paths.add(beanFile.getPath());
        }
        // Only each BeanFile's path is sent; the callback receives the server's result or an
        // error.
        copy(paths, todir, callBack);
    }

    /**
     * 转存到猫盘根目录，成功时把返回的字符串交给 onSucess
     */
    public static void copyFile(List<String> paths, CopyFileCallBack callBack) {
        copy(paths, "/", callBack);
    }

    private static void copy(List<String> paths, String todir, final CopyFileCallBack callBack) {
        // The body becomes
        // {"session":…,"method":"manage","params":{"cmd":"copy","path":[…],"todir":…}}. callBack
        // is called without a null check, so it must be non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "copy");
        params.put("path", paths);
        params.put("todir", todir);
        NetUtil.getInstance().post(fileUrl, jsonRequest("manage", params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                callBack.onSucess(result);
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                // super runs first so the default error handling, a toast since it is enabled
                // above, happens before the caller's onError.
                super.onNetRequestError(msg, errorBean);
                callBack.onError();
            }
        });
    }

    /**
     * 把猫盘上的文件共享到共享圈
     */
    public static void gongxiangFile(List files, List<String> paths, String tag) {
        // A null or empty path list returns without sending any request.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "addfile");
        params.put("path", paths);
        // This overload also passes tag to NetUtil. The request uses method "publish" with cmd
        // "addfile", and a success is only logged.
        NetUtil.getInstance().post(fileUrl, tag, jsonRequest("publish", params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                LogUtils.LogE("共享成功：" + result);
            }
        });
    }

    /**
     * 分享猫盘上的文件：交给分享页
     */
    public static void shareFile(Activity activity, List<String> paths) {
        // The paths are handed to the share screen through the static FileCacheUtil.intentTempFile
        // list, which is cleared first so entries from an earlier share do not carry over.
        FileCacheUtil.intentTempFile.clear();
        for (String path : paths) {
            FileCacheUtil.intentTempFile.add(new BeanFile(path));
        }
        activity.startActivity(new Intent(activity, PlatFormShareActivity.class));
    }

    /**
     * 重命名本地文件，newName 不带扩展名，扩展名保持不变
     */
    public static void changeLocalFileName(BeanFile beanFile, String path, String newName) {
        File file = new File(path);
        String name = file.getName();
        // The extension keeps its dot and comes from the current name: "a.b.txt" renamed to "c"
        // becomes "c.txt", and a name with no dot gets no extension.
        String ext = name.lastIndexOf(".") >= 0 ? name.substring(name.lastIndexOf(".")) : "";
        File newFile = new File(file.getParentFile(), newName + ext);
        // beanFile is updated only when renameTo succeeds, so on failure it still describes the
        // old file.
        if (file.renameTo(newFile)) {
            beanFile.setName(newFile.getName());
            beanFile.setPath(newFile.getAbsolutePath());
            beanFile.setLocalPath(newFile.getAbsolutePath());
        } else {
            LogUtils.LogE("重命名失败：" + path);
        }
    }

    /**
     * 重命名猫盘上的文件，newName 不带扩展名，扩展名保持不变
     */
    public static void changeNetfileName(final BeanFile beanFile, String newName) {
        final String path = beanFile.getPath();
        String name = path.substring(path.lastIndexOf("/") + 1);
        // Example: path "/docs/a.txt" with newName "b" sends newname "b.txt".
        final String newFileName = newName + (name.lastIndexOf(".") >= 0 ? name.substring(name.lastIndexOf(".")) : "");
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "rename");
        params.put("path", path);
        params.put("newname", newFileName);
        NetUtil.getInstance().post(fileUrl, jsonRequest("manage", params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                // beanFile changes only after the server confirms, so until then it keeps the old
                // name and path. "/docs/a.txt" becomes "/docs/b.txt".
                beanFile.setName(newFileName);
                beanFile.setPath(path.substring(0, path.lastIndexOf("/") + 1) + newFileName);
            }
        });
    }

    /**
     * 上传本地日志目录里的 .log 文件；没有定义云端时不上传
     */
    public static void uploadLogReal(Activity activity) {
        String url = centerUrl(Config.getDefinedUrl(), "/log");
        File[] files = new File(logcat).listFiles();
        // The method stops when no cloud URL is defined, since centerUrl then returns "", or when
        // the log directory is missing or unreadable (listFiles returned null).
        if (!NetUtil.isURL(url) || files == null) {
            return;
        }
        for (File file : files) {
            // Only regular files ending in ".log" are sent, each as its own multipart upload, and
            // their failures do not show a toast.
            if (file.isFile() && file.getName().endsWith(".log")) {
                HttpParams params = new HttpParams();
                params.put("file", file);
                params.put("name", file.getName());
                params.put("session", getSession());
                params.put("sn", getCatSn());
                params.put("size", file.length());
                NetUtil.getInstance().uploadFile(url, params, new CallBack() {
                    @Override
                    protected boolean enableShowToastOnError() {
                        return false;
                    }

                    @Override
                    public void onNetRequestSuccess(String result, Call call, Response response) {
                        LogUtils.LogE("日志上传成功：" + result);
                    }
                });
            }
        }
    }

    private static String jsonRequest(String method, Map<String, Object> params) {
        // The envelope is {"session":…,"method":…,"params":…}. getSession refills the session from
        // SP if it is empty.
        Map<String, Object> p = new HashMap<>();
        p.put("session", getSession());
        p.put("method", method);
        p.put("params", params);
        return new Gson().toJson(p);
    }
}

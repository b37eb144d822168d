/*
 * Holds the per-session database names and greenDAO DAO singletons for the app's local SQLite
 * stores, plus helpers that query and maintain them. Each getter formats a file name from
 * FileManager.getSession() only once, caches it in a static field, and opens a DAO through
 * GreenDaoHelper the first time it is asked for. The file-index and cat-update stores use fixed
 * names, so they are shared across sessions and their rows are told apart by the catsn column.
 * Lookups repair duplicate rows as they go. clearDb and closeDb reset both the cached name and the
 * cached DAO, so the next getter call reopens the store under whatever session is current by then.
 */
package com.jalterel.catdrive.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.bean.CompeleteShareBean;
import com.jalterel.catdrive.bean.UserConfigBean;
import com.jalterel.catdrive.common.SharePersonalKeyIDs;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileType;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.db.CatDetailBeanDao;
import com.jalterel.catdrive.db.CompeleteShareBeanDao;
import com.jalterel.catdrive.db.FileIndexDao;
import com.jalterel.catdrive.db.MediaBeanDao;
import com.jalterel.catdrive.db.MusicBeanDao;
import com.jalterel.catdrive.db.UserConfigBeanDao;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.dbbean.FileIndex;
import com.jalterel.catdrive.projo.dbbean.MediaBean;
import com.jalterel.catdrive.projo.dbbean.MusicBean;
import com.jalterel.catdrive.util.UpdateUtils;
import com.jalterel.catdrive.utils.share.ShareUploadManager;
import com.jalterel.catdrive.view.activity.BackupAlbumService;
import com.jalterel.catdrive.view.playmusic.MusicNotifier;
import com.jalterel.catdrive.view.playmusic.PlayService;
import com.jalterel.catdrive.view.service.SynchronizeService;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Static-only holder: every DAO and name lives in static fields, so all callers share one open
 * connection per store until clearDb or closeDb drops it.
 */
public class Dbutils {

    /**
     * Name patterns whose %s is filled with the session string, giving one file per session;
     * THREEINDEX_DBNAME and CATUPDATE_DBNAME have no placeholder and are used as they are.
     */
    public static final String catcache_main_Name = "catdrivecache_main_%s.db";
    public static final String THREEINDEX_DBNAME = ".threeindex.db";
    public static final String UploadName = "catdrive_upload_%s.db";
    public static final String ShareUploadName = "share_upload_%s.db";
    public static final String MediaBackName = "mediaback_%s.db";
    public static final String userConfigName = "userconfig_%s.db";
    public static final String CATUPDATE_DBNAME = "catupdate.db";
    public static final String CompleteShareName = "compeleteshare_%s.db";

    /**
     * Cached formatted names; an empty string means "not yet formatted", and clearDb/closeDb set
     * them back to empty so the next getter picks up the new session.
     */
    public static String CATDRIVE_UPLOAD_DBNAME = "";
    public static String MEDIA_DBNAME = "";
    public static String SHAREUPLOAD_DBNAME = "";

    public static String CATDRIVE_MAIN_DBNAME = "";
    public static String USERCONFIG_DBNAME = "";
    public static String COMPELETESHARE_DBNAME = "";

    /**
     * Formats the name once from the session current at first call, then returns the cached value
     * even if the session changes later, until the field is reset to "". Example: session "abc"
     * gives "catdrivecache_main_abc.db".
     */
    public static String getCatDriveMainDBName() {
        if (TextUtils.isEmpty(CATDRIVE_MAIN_DBNAME)) {
            CATDRIVE_MAIN_DBNAME = String.format(Dbutils.catcache_main_Name, FileManager.getSession());
        }
        LogUtils.LogE("主的数据库：" + CATDRIVE_MAIN_DBNAME);
        return CATDRIVE_MAIN_DBNAME;
    }

    /**
     * Same lazy pattern as getCatDriveMainDBName, for the upload-list store.
     */
    public static String getCatDriveUploadDBName() {
        if (TextUtils.isEmpty(CATDRIVE_UPLOAD_DBNAME)) {
            CATDRIVE_UPLOAD_DBNAME = String.format(Dbutils.UploadName, FileManager.getSession());
        }
        LogUtils.LogE("上传列表的数据库：" + CATDRIVE_UPLOAD_DBNAME);
        return CATDRIVE_UPLOAD_DBNAME;
    }

    /**
     * Same lazy pattern, for the store that records media already backed up.
     */
    public static String getMediaBackDBName() {
        if (TextUtils.isEmpty(MEDIA_DBNAME)) {
            MEDIA_DBNAME = String.format(Dbutils.MediaBackName, FileManager.getSession());
        }
        LogUtils.LogE("备份的数据库(已备份列表)：" + MEDIA_DBNAME);
        return MEDIA_DBNAME;
    }

    /**
     * Same lazy pattern, for the share-upload store.
     */
    public static String getShareUploadDBName() {
        if (TextUtils.isEmpty(SHAREUPLOAD_DBNAME)) {
            SHAREUPLOAD_DBNAME = String.format(Dbutils.ShareUploadName, FileManager.getSession());
        }
        LogUtils.LogE("共享的数据库：" + SHAREUPLOAD_DBNAME);
        return SHAREUPLOAD_DBNAME;
    }

    public static final String musicName = "music_%s.db";
    public static String MUSIC_DBNAME = "";

    /**
     * Same lazy pattern, for the music store.
     */
    public static String getMusicDbname() {
        if (TextUtils.isEmpty(MUSIC_DBNAME)) {
            MUSIC_DBNAME = String.format(Dbutils.musicName, FileManager.getSession());
        }
        LogUtils.LogE("音乐的数据库：" + MUSIC_DBNAME);
        return MUSIC_DBNAME;
    }

    /**
     * Same lazy pattern, for the per-session user configuration store.
     */
    public static String getUserConfigDbname() {
        if (TextUtils.isEmpty(USERCONFIG_DBNAME)) {
            USERCONFIG_DBNAME = String.format(Dbutils.userConfigName, FileManager.getSession());
        }
        LogUtils.LogE("用户配置的数据库：" + USERCONFIG_DBNAME);
        return USERCONFIG_DBNAME;
    }

    /**
     * Same lazy pattern, for the completed-share store.
     */
    public static String getCompeleteShareDbname() {
        if (TextUtils.isEmpty(COMPELETESHARE_DBNAME)) {
            COMPELETESHARE_DBNAME = String.format(Dbutils.CompleteShareName, FileManager.getSession());
        }
        LogUtils.LogE("用户共享圈的数据库：" + COMPELETESHARE_DBNAME);
        return COMPELETESHARE_DBNAME;
    }

    /**
     * Lazily opened DAOs, each bound to the database whose name was current when it was first
     * requested; a null field means the store is closed or was never opened.
     */
    private static BeanFileDao uploadDao;
    private static BeanFileDao shareDao;
    private static BeanFileDao cacheDao;
    private static MusicBeanDao musicDao;
    private static MediaBeanDao mediaBackDao;
    private static FileIndexDao IndexDao;
    private static CatDetailBeanDao catDetailBeanDao;
    private static UserConfigBeanDao userConfigBeanDao;
    private static CompeleteShareBeanDao compeleteShareBeanDao;

    /**
     * Writes or updates the file-index row that maps a remote file (path, size, time, catsn) to
     * its local copy and thumbnail. When no usable local file exists, the local path is stored as
     * "". When no usable thumbnail exists, the thumbnail path falls back to the local path.
     */
    public static void insertUploadFileIndexinfo(BeanFile bean, File file, File smallFile, String source) {
        FileIndexDao indexDao = Dbutils.getIndexDao();
        if (indexDao != null) {
            FileIndex fileCache = new FileIndex();
            String netpath = bean.getPath();
            String name = bean.getName();
            String netdir = bean.getDir();
            long size = bean.getSize();
            long time = bean.getTime();
            String cachepath = "";
            if (FileUtil.isUsefulFile2(file)) {
                cachepath = file.getAbsolutePath();
            }
            // The thumbnail path starts as the full-file path, so a missing smallFile still leaves
            // something to show when file is usable.
            String cachenailpath = cachepath;
            if (FileUtil.isUsefulFile2(smallFile)) {
                cachenailpath = smallFile.getAbsolutePath();
            }
            fileCache.setName(name);
            fileCache.setNetPath(netpath);
            fileCache.setNetDir(netdir);
            fileCache.setTime(time);
            fileCache.setSize(size);
            fileCache.setLocalPath(cachepath);
            fileCache.setLocalnailPath(cachenailpath);
            fileCache.setSource(source);
            fileCache.setCatsn(FileManager.getCatSn());

            // Reusing the id of an existing matching row makes greenDAO's save update that row
            // instead of inserting a second one for the same remote file.
            FileIndex indexcache = Dbutils.getUploadFileindexFromCache(netpath, size, time);
            if (indexcache != null) {
                fileCache.setId(indexcache.getId());
            }

            // Failures are logged and swallowed, so a caller cannot tell whether the index row was
            // written.
            try {
                indexDao.save(fileCache);
            } catch (Exception e) {
                LogUtils.LogE("insertUploadFileIndexinfo exception=======", e);
                e.printStackTrace();
            }

        }

    }

    /**
     * Finds the index row for a remote file on the current cat, matching path, size, time and
     * catsn exactly, so a file whose size or time changed counts as a different file. Returns null
     * when the index DAO is null or nothing matches.
     */
    public static FileIndex getUploadFileindexFromCache(String netPath, long size, long time) {
        FileIndex fileCache = null;
        FileIndexDao indexDao = Dbutils.getIndexDao();
        if (indexDao != null) {
            List<FileIndex> list = indexDao.queryBuilder()
                    .where(FileIndexDao.Properties.NetPath.eq(netPath)
                            , FileIndexDao.Properties.Size.eq(size)
                            , FileIndexDao.Properties.Time.eq(time)
                            , FileIndexDao.Properties.Catsn.eq(FileManager.getCatSn()))
                    .orderDesc(FileIndexDao.Properties.Id)
                    .build().list();
            if (!list.isEmpty()) {
                // With duplicates, the list is sorted newest id first and the last element is
                // kept, so the row with the smallest id survives and the rest are deleted.
                // Example: ids [9, 5, 3] keeps 3 and deletes 9 and 5.
                if (list.size() > 1) {
                    // keep one entry and delete the duplicates
                    LogUtils.LogE("数据库中存在多条FileIndex：" + netPath);
                    int fileindex = list.size() - 1;
                    fileCache = list.remove(fileindex);
                    indexDao.deleteInTx(list);
                } else {
                    fileCache = list.get(0);
                }
            }
        }
        return fileCache;
    }

    public static String getLocalPicNailPath(BeanFile bean) {
        return getLocalPicNailPath(bean, true);
    }

    /**
     * nail=true prefers the thumbnail and falls back to the full local file; nail=false returns
     * only the full local file. The result is "" when nothing usable is found.
     */
    public static String getLocalPicNailPath(BeanFile bean, boolean nail) {
        return getLocalPicNailPath(bean.getPath(), bean.getSize(), bean.getTime(), nail);
    }

    public static String getLocalPicNailPath(String netpath, long size, long time, boolean nail) {
        String path = "";
        // Only pictures and videos are looked up; any other type returns "" without touching the
        // database.
        if (UtilsFileType.isFilePic(netpath) || UtilsFileType.isFileVideo(netpath)) {
            FileIndex indexcache = Dbutils.getUploadFileindexFromCache(netpath, size, time);
            if (indexcache != null) {
                Log.d("applog","本地存在缓存对象："+indexcache);
                if (!nail) {
                    path = indexcache.getLocalPath();
                    File file = new File(path);
                    // Files under 1024 bytes are treated as missing, so a truncated cache entry is
                    // never returned.
                    if (!FileUtil.isUsefulFile2(file) || file.length() < 1024) {
                        path = "";
                    }
                } else {
                    path = indexcache.getLocalnailPath();
                    File file = new File(path);
                    // Thumbnail fallback chain: thumbnail, then original, then "". Example: an
                    // 800-byte thumbnail with a 2 MB original returns the original's path.
                    if (!FileUtil.isUsefulFile2(file) || file.length() < 1024) {
                        path = indexcache.getLocalPath();
                        file = new File(path);
                        if (!FileUtil.isUsefulFile2(file) || file.length() < 1024) {
                            path = "";
                        }
                    }
                }

            }
        }
        return path;
    }


    public static String getLocalPath(BeanFile bean) {
        return getLocalPath(bean.getPath(), bean.getSize(), bean.getTime());
    }

    /**
     * Unlike getLocalPicNailPath, this has no file-type or 1024-byte check; any file
     * FileUtil.isUsefulFile2 accepts is returned, otherwise "".
     */
    public static String getLocalPath(String netpath, long size, long time) {
        String path = "";
        FileIndex indexcache = Dbutils.getUploadFileindexFromCache(netpath, size, time);
        if (indexcache != null) {
            LogUtils.LogE("本地存在缓存原文件："+indexcache);
            path = indexcache.getLocalPath();
            File file = new File(path);
            if (!FileUtil.isUsefulFile2(file)) {
                path = "";
            }
        }
        return path;
    }


    /**
     * After a remote rename, moves the matching index row to the new name so the local cache stays
     * linked. Directories are skipped because they have no index row.
     */
    public static void upDatelocalCache(BeanFile bean, String name) {
        if (!bean.getType().equals("dir")) {
            String psth = bean.getPath();
            // The lookup uses the old path with the bean's size and time, so this only finds the
            // row if those still match what insertUploadFileIndexinfo stored.
            FileIndex fileindex = Dbutils.getUploadFileindexFromCache(psth, bean.getSize(), bean.getTime());
            if (fileindex != null) {
                fileindex.setName(name);
                // Plain concatenation of dir and name with no separator added. Example: dir "/a/"
                // and name "b.jpg" give "/a/b.jpg".
                fileindex.setNetPath(bean.getDir() + name);
                fileindex.setCatsn(FileManager.getCatSn());
                getIndexDao().save(fileindex);
            }
        }
    }

    /**
     * Looks up a music record by path and returns null when none exists. Paths under
     * FileManager.mSDCardPath are local songs and match regardless of catsn; other paths must also
     * match the current catsn.
     */
    public static MusicBean getMusicBeanFromDb(String path) {
        MusicBean mediaBean = null;
        QueryBuilder<MusicBean> where = getMusicDao().queryBuilder()
                .where(MusicBeanDao.Properties.Path.eq(path));
        if (!path.startsWith(FileManager.mSDCardPath)) {
            where.where(MusicBeanDao.Properties.Catsn.eq(FileManager.getCatSn()));
        }
        where.orderDesc(MusicBeanDao.Properties.Id);
        List<MusicBean> list = where.build().list();
        if (!list.isEmpty()) {
            // Duplicate handling mirrors getUploadFileindexFromCache: descending id order, keep
            // the last element (the smallest id), delete the others.
            if (list.size() == 1) {
                mediaBean = list.get(0);
            } else {
                LogUtils.LogE("音乐数据库存在多条记录：" + path);
                int index = list.size() - 1;
                mediaBean = list.remove(index);
                getMusicDao().deleteInTx(list);
            }
        }

        return mediaBean;
    }

    /**
     * Opens the upload-list DAO on first use under the session-based name; later calls return the
     * same instance until clearDb or closeDb sets it to null.
     */
    public static BeanFileDao getUploadDao() {
        if (uploadDao == null) {
            uploadDao = GreenDaoHelper.getDaoSession(MyApplication.getInstance(), getCatDriveUploadDBName())
                    .getBeanFileDao();

        }
        return uploadDao;
    }

    public static BeanFileDao getShareDao() {
        if (shareDao == null) {
            shareDao = GreenDaoHelper.getDaoSession(MyApplication.getInstance(), getShareUploadDBName())
                    .getBeanFileDao();

        }
        return shareDao;
    }

    public static BeanFileDao getCacheDao() {
        if (cacheDao == null) {
            cacheDao = GreenDaoHelper.getDaoSession(MyApplication.getInstance(), getCatDriveMainDBName())
                    .getBeanFileDao();

        }
        return cacheDao;
    }


    public static MusicBeanDao getMusicDao() {
        if (musicDao == null) {
            musicDao = GreenDaoHelper.getDaoSession(MyApplication.getInstance(), getMusicDbname())
                    .getMusicBeanDao();
        }
        return musicDao;
    }

    public static MediaBeanDao getMediaBackDao() {
        if (mediaBackDao == null) {
            mediaBackDao = GreenDaoHelper.getDaoSession(MyApplication.getInstance(), getMediaBackDBName())
                    .getMediaBeanDao();
        }
        return mediaBackDao;
    }

    /**
     * Uses the fixed THREEINDEX_DBNAME rather than a session name, so one index store holds rows
     * for every cat, and queries must filter by catsn.
     */
    public static FileIndexDao getIndexDao() {
        if (IndexDao == null) {
            IndexDao = GreenDaoHelper.getDaoSession(MyApplication.getInstance(), Dbutils.THREEINDEX_DBNAME)
                    .getFileIndexDao();
        }
        return IndexDao;
    }

    /**
     * Also uses a fixed name; neither clearDb nor closeDb resets or closes this DAO.
     */
    public static CatDetailBeanDao getCatDetailBeanDao() {
        if (catDetailBeanDao == null) {
            catDetailBeanDao = GreenDaoHelper.getDaoSession(MyApplication.getInstance(), CATUPDATE_DBNAME)
                    .getCatDetailBeanDao();
        }
        return catDetailBeanDao;
    }

    public static UserConfigBeanDao getUserConfigBeanDao() {
        if (userConfigBeanDao == null) {
            userConfigBeanDao = GreenDaoHelper.getDaoSession(MyApplication.getInstance(), getUserConfigDbname())
                    .getUserConfigBeanDao();
        }
        return userConfigBeanDao;
    }

    public static CompeleteShareBeanDao getCompeleteShareBeanDao() {
        if (compeleteShareBeanDao == null) {
            compeleteShareBeanDao = GreenDaoHelper.getDaoSession(MyApplication.getInstance(), getCompeleteShareDbname())
                    .getCompeleteShareBeanDao();
        }
        return compeleteShareBeanDao;
    }

    /**
     * Returns the config row for the current catsn. If none exists, it returns a new bean carrying
     * only the catsn that is not yet saved, so callers must insertOrReplace it to persist changes.
     */
    public static UserConfigBean getCurrentUerConfig() {
        UserConfigBeanDao configBeanDao = getUserConfigBeanDao();
        List<UserConfigBean> userConfigBeans = configBeanDao.queryBuilder()
                .where(UserConfigBeanDao.Properties.Catsn.eq(FileManager.getCatSn()))
                .list();
        UserConfigBean userConfigBean = null;
        if (userConfigBeans.isEmpty()) {
            userConfigBean = new UserConfigBean();
            userConfigBean.setCatsn(FileManager.getCatSn());
        } else {
            // The query has no explicit order; with duplicates, the last element of the returned
            // list is kept and all other rows are deleted.
            if (userConfigBeans.size() == 1) {
                userConfigBean = userConfigBeans.get(0);
            } else {
                LogUtils.LogE("用户配置的数据库存在多条记录：" + userConfigBeans);
                int index = userConfigBeans.size() - 1;
                userConfigBean = userConfigBeans.remove(index);
                configBeanDao.deleteInTx(userConfigBeans);
            }
        }

        return userConfigBean;
    }

    /**
     * Stores the chosen album names as one comma-joined string in the current config and saves it.
     * Example: ["DCIM", "Pictures"] becomes "DCIM,Pictures"; an empty list stores "".
     */
    public static void saveSelectALbums(List<String> albumlist) {
        StringBuilder sb = new StringBuilder();
        int size = albumlist.size();
        for (int i = 0; i < size; i++) {
            sb.append(albumlist.get(i));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        UserConfigBean userConfig = getCurrentUerConfig();
        userConfig.setLocalBackDir(sb.toString());
        getUserConfigBeanDao().insertOrReplace(userConfig);
    }

    /**
     * Reverses saveSelectALbums by splitting on commas, so a name that itself contains a comma
     * comes back as two entries.
     */
    public static List<String> getSelectALbums() {
        List<String> albumlist = new ArrayList<>();
        UserConfigBean userConfig = getCurrentUerConfig();
        String string = userConfig.getLocalBackDir();
        if (!TextUtils.isEmpty(string)) {
            String[] split = string.split(",");
            // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from the
            // result when a value was stored; the empty-case ArrayList can be changed.
            albumlist = Arrays.asList(split);
        }
        return albumlist;
    }


    // Assigns the current catsn to records stored without one and moves old preferences into the user config
    public static void UpdateDatabase() {
        // The whole migration runs only when FileUtil.getAppVersioncode() returns less than 2140;
        // otherwise this method does nothing.
        int appVersioncode = FileUtil.getAppVersioncode();
        if (appVersioncode < 2140) {
            String catsn = FileManager.getCatSn();
            MusicBeanDao musicDao = Dbutils.getMusicDao();
            List<MusicBean> list = musicDao.queryBuilder()
                    .where(MusicBeanDao.Properties.Catsn.isNull()).list();
            // Local SD-card songs are dropped from the in-memory list only, so their rows keep a
            // null catsn, which getMusicBeanFromDb tolerates for those paths.
            Iterator<MusicBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                MusicBean bean = iterator.next();
                String path = bean.getPath();
                if (path.startsWith(FileManager.mSDCardPath)) {
                    iterator.remove();
                }
            }
            if (!list.isEmpty()) {
                LogUtils.LogE(catsn + ":处理数据库音乐：" + list.size());
                for (MusicBean bean : list) {
                    bean.setCatsn(catsn);
                }
                musicDao.saveInTx(list);
            }

            // Each block below takes the rows with null catsn in one store, stamps the current
            // catsn on them, and saves them in a single transaction.
            FileIndexDao indexDao = Dbutils.getIndexDao();
            List<FileIndex> listIndex = indexDao.queryBuilder()
                    .where(FileIndexDao.Properties.Catsn.isNull()).list();
            if (!listIndex.isEmpty()) {
                LogUtils.LogE(catsn + ":处理数据库索引：" + listIndex.size());
                for (FileIndex index : listIndex) {
                    index.setCatsn(catsn);
                }
                indexDao.saveInTx(listIndex);
            }

            MediaBeanDao mediaDao = Dbutils.getMediaBackDao();
            List<MediaBean> listMedia = mediaDao.queryBuilder()
                    .where(MediaBeanDao.Properties.Catsn.isNull()).list();
            if (!listMedia.isEmpty()) {
                LogUtils.LogE(catsn + ":处理数据库备份：" + listMedia.size());
                for (MediaBean bean : listMedia) {
                    bean.setCatsn(catsn);
                }
                mediaDao.saveInTx(listMedia);
            }

            BeanFileDao cacheDao = Dbutils.getCacheDao();
            List<BeanFile> listCache = cacheDao.queryBuilder()
                    .where(BeanFileDao.Properties.Catsn.isNull()).list();
            if (!listCache.isEmpty()) {
                LogUtils.LogE(catsn + ":处理数据库主缓存：" + listCache.size());
                for (BeanFile bean : listCache) {
                    bean.setCatsn(catsn);
                }
                cacheDao.saveInTx(listCache);
            }

            BeanFileDao uploadDao = Dbutils.getUploadDao();
            List<BeanFile> listUpload = uploadDao.queryBuilder()
                    .where(BeanFileDao.Properties.Catsn.isNull()).list();
            if (!listUpload.isEmpty()) {
                LogUtils.LogE(catsn + ":处理数据库上传：" + listUpload.size());
                for (BeanFile bean : listUpload) {
                    bean.setCatsn(FileManager.getCatSn());
                }
                uploadDao.saveInTx(listUpload);
            }

            // Moves the old settings into the user config: each key is copied only if present and
            // then deleted, so a second run finds nothing to move.
            UserConfigBean currentUerConfig = getCurrentUerConfig();
            LogUtils.LogE("用户配置的文件：" + currentUerConfig);
            String key = "seletsAlbums";
            if (SPUtils.containsKey(key)) {
                String string = SPUtils.getString(key);
                currentUerConfig.setLocalBackDir(string);
                SPUtils.removeKey(key);
            }
            key = "auto_backup_dir";
            if (SPUtils.containsKey(key)) {
                String catBackDir = SPUtils.getString(key);
                currentUerConfig.setCatBackDir(catBackDir);
                SPUtils.removeKey(key);
            }
            key = "auto_photo_bak";
            if (Hawk.contains(key)){
                boolean selectContact = Hawk.get(key, false);
                currentUerConfig.setAutoBackUp(selectContact);
                Hawk.delete(key);
            }
            key = "auto_photo_bak_traffic";
            if (Hawk.contains(key)){
                boolean selectContact = Hawk.get(key, false);
                currentUerConfig.setAutoBackUpTraffic(selectContact);
                Hawk.delete(key);
            }
            // Saving happens once at the end, so all moved values land together or the config row
            // is not written at all.
            getUserConfigBeanDao().insertOrReplace(currentUerConfig);

        }
    }


    /**
     * Logs the user fully out of the device: it stops background services and playback, wipes all
     * Hawk and SPUtils preferences, clears catsn, session and the lock pattern, and cancels
     * transfers. It optionally deletes database rows afterwards.
     */
    public static void ClearCache(final Activity activity, boolean clearcatdrivedata, final boolean delDb) {
        activity.stopService(new Intent(activity, BackupAlbumService.class));
        activity.stopService(new Intent(activity, SynchronizeService.class));
        PlayService playService = AppManager.getPlayService();
        if (playService != null) {
            playService.reset();
            MusicNotifier.cancelMusicNotification();
        }
        // catsn is captured before FileManager.catsn is cleared, because the delayed clearDb needs
        // the old value to know which rows to delete.
        final String catSn = FileManager.getCatSn();
        Hawk.deleteAll();
        SPUtils.removeAll();
        FileManager.catsn = "";
        FileManager.session = "";
        MyApplication.getInstance().getLockPatternUtils().clearLock();
        LogUtils.LogE(" ClearCache  " + "暂停任务");
        FileUploadManager.getInstance().cancelAll();
        FileDownloadManager.getInstance().reset();
        ShareUploadManager.getInstance().cancleAll();
        if (clearcatdrivedata) {
            // clearDb runs on the main thread 2000 ms later. Only DAOs that are still open at that
            // moment are cleared, since clearDb skips null fields.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearDb(catSn, delDb);

                }
            }, 2000);
        }

    }

    /**
     * Prepares for switching to another cat: it sends stop requests to the backup and sync
     * services, resets playback and transfers, and removes only the listed cached keys. Session,
     * catsn and open databases are left as they are.
     */
    public static void ClearCacheWithChangeCatDrive(final Activity activity) {
        UiUtlis.intentService(activity, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_STOP, null);
        UiUtlis.intentService(activity, SynchronizeService.class, "changecatdrive_stoprequest", null);
        activity.stopService(new Intent(activity, BackupAlbumService.class));

        PlayService playService = AppManager.getPlayService();
        if (playService != null) {
            playService.reset();
            MusicNotifier.cancelMusicNotification();
        }
        FileUploadManager.getInstance().cancelAll();
        FileDownloadManager.getInstance().reset();
        ShareUploadManager.getInstance().cancleAll();
        UpdateUtils.setCatNotUpdate();
        UpdateUtils.setAppNotUpdate();
        Hawk.delete("RECENTLY_LIST");
        Hawk.delete("SHARE_LIST_JSON");
        Hawk.delete("memberslist");
        SPUtils.removeKey("userinfo");
        // Removes every key listed in SharePersonalKeyIDs.KeyIdlist from Hawk, so the next cat
        // does not see the previous one's share data.
        for (String key : SharePersonalKeyIDs.KeyIdlist) {
            Hawk.delete(key);
        }


    }

    /**
     * For each open DAO, deletes the rows of the given catsn, or all rows when deletAll is true,
     * then closes the database and resets the cached name. An empty catsn skips everything,
     * including closing.
     */
    public static void clearDb(String catsn, boolean deletAll) {
        if (!TextUtils.isEmpty(catsn)) {
            // Each block follows the same order: query the rows, delete them, reset the cached
            // name, close the connection, set the DAO to null. The DAO is set to null last because
            // getDatabase() is called on it to close.
            if (uploadDao != null) {
                List<BeanFile> list = uploadDao.queryBuilder().where(BeanFileDao.Properties.Catsn.eq(catsn)).list();
                try {
                    uploadDao.deleteInTx(list);
                    // Here deleteAll is inside the try, so its failure is logged with the rest; in
                    // the blocks below it runs outside the try.
                    if (deletAll) {
                        uploadDao.deleteAll();
                    }
                } catch (Exception e) {
                    LogUtils.LogE(catsn + "清空 uploadDao", e);
                    e.printStackTrace();
                }
                Dbutils.CATDRIVE_UPLOAD_DBNAME = "";
                uploadDao.getDatabase().close();
                uploadDao = null;
            }
            if (shareDao != null) {
                List<BeanFile> list = shareDao.queryBuilder().where(BeanFileDao.Properties.Catsn.eq(catsn)).list();
                try {
                    shareDao.deleteInTx(list);
                } catch (Exception e) {
                    LogUtils.LogE(catsn + "清空 shareDao", e);
                    e.printStackTrace();
                }
                if (deletAll) {
                    shareDao.deleteAll();
                }
                Dbutils.SHAREUPLOAD_DBNAME = "";
                shareDao.getDatabase().close();
                shareDao = null;
            }

            if (cacheDao != null) {
                List<BeanFile> list = cacheDao.queryBuilder().where(BeanFileDao.Properties.Catsn.eq(catsn)).list();
                try {
                    cacheDao.deleteInTx(list);
                } catch (Exception e) {
                    LogUtils.LogE(catsn + "清空 cacheDao", e);
                    e.printStackTrace();
                }
                if (deletAll) {
                    cacheDao.deleteAll();
                }
                Dbutils.CATDRIVE_MAIN_DBNAME = "";
                cacheDao.getDatabase().close();
                cacheDao = null;
            }

            if (musicDao != null) {
                List<MusicBean> list = musicDao.queryBuilder().where(MusicBeanDao.Properties.Catsn.eq(catsn)).list();
                try {
                    musicDao.deleteInTx(list);
                } catch (Exception e) {
                    LogUtils.LogE(catsn + "清空 musicDao", e);
                    e.printStackTrace();
                }
                if (deletAll) {
                    musicDao.deleteAll();
                }
                Dbutils.MUSIC_DBNAME = "";
                musicDao.getDatabase().close();
                musicDao = null;
            }

            if (mediaBackDao != null) {
                List<MediaBean> list = mediaBackDao.queryBuilder().where(MediaBeanDao.Properties.Catsn.eq(catsn)).list();
                try {
                    mediaBackDao.deleteInTx(list);
                } catch (Exception e) {
                    LogUtils.LogE(catsn + "清空 mediabackDao", e);
                    e.printStackTrace();
                }
                if (deletAll) {
                    mediaBackDao.deleteAll();
                }
                Dbutils.MEDIA_DBNAME = "";
                mediaBackDao.getDatabase().close();
                mediaBackDao = null;
            }

            // The index store has a fixed name, so there is no cached name to reset here.
            if (IndexDao != null) {
                List<FileIndex> list = IndexDao.queryBuilder().where(FileIndexDao.Properties.Catsn.eq(catsn)).list();
                try {
                    IndexDao.deleteInTx(list);
                } catch (Exception e) {
                    LogUtils.LogE(catsn + "清空 indexDao", e);
                    e.printStackTrace();
                }
                if (deletAll) {
                    IndexDao.deleteAll();
                }
                IndexDao.getDatabase().close();
                IndexDao = null;
            }

            if (userConfigBeanDao != null) {
                List<UserConfigBean> list = userConfigBeanDao.queryBuilder().
                        where(UserConfigBeanDao.Properties.Catsn.eq(catsn)).list();
                try {
                    userConfigBeanDao.deleteInTx(list);
                } catch (Exception e) {
                    LogUtils.LogE(catsn + "清空 userConfigBeanDao", e);
                    e.printStackTrace();
                }
                if (deletAll) {
                    userConfigBeanDao.deleteAll();
                }
                Dbutils.USERCONFIG_DBNAME = "";
                userConfigBeanDao.getDatabase().close();
                userConfigBeanDao = null;
            }

            if (compeleteShareBeanDao != null) {
                List<CompeleteShareBean> list = compeleteShareBeanDao.queryBuilder().
                        where(CompeleteShareBeanDao.Properties.Catsn.eq(catsn)).list();
                try {
                    compeleteShareBeanDao.deleteInTx(list);
                } catch (Exception e) {
                    LogUtils.LogE(catsn + "清空 compeleteShareBeanDao", e);
                    e.printStackTrace();
                }
                if (deletAll) {
                    compeleteShareBeanDao.deleteAll();
                }
                Dbutils.COMPELETESHARE_DBNAME = "";
                compeleteShareBeanDao.getDatabase().close();
                compeleteShareBeanDao = null;
            }

        }
    }

    /**
     * Closes every open store and resets its cached name without deleting any rows, so the next
     * getter reopens each store under the current session.
     */
    public static void closeDb() {
        if (uploadDao != null) {
            Dbutils.CATDRIVE_UPLOAD_DBNAME = "";
            uploadDao.getDatabase().close();
            uploadDao = null;
        }
        if (shareDao != null) {
            Dbutils.SHAREUPLOAD_DBNAME = "";
            shareDao.getDatabase().close();
            shareDao = null;
        }
        if (cacheDao != null) {
            Dbutils.CATDRIVE_MAIN_DBNAME = "";
            cacheDao.getDatabase().close();
            cacheDao = null;
        }

        if (musicDao != null) {
            Dbutils.MUSIC_DBNAME = "";
            musicDao.getDatabase().close();
            musicDao = null;
        }

        if (mediaBackDao != null) {
            Dbutils.MEDIA_DBNAME = "";
            mediaBackDao.getDatabase().close();
            mediaBackDao = null;
        }

        if (IndexDao != null) {
            IndexDao.getDatabase().close();
            IndexDao = null;
        }

        if (userConfigBeanDao != null) {
            Dbutils.USERCONFIG_DBNAME = "";
            userConfigBeanDao.getDatabase().close();
            userConfigBeanDao = null;
        }

        if (compeleteShareBeanDao != null) {
            Dbutils.COMPELETESHARE_DBNAME = "";
            compeleteShareBeanDao.getDatabase().close();
            compeleteShareBeanDao = null;
        }
    }

    /**
     * Format for an SQL table rename; the first %s is the current table name and the second is the
     * new one.
     */
    private static String RENAME_SQL = "ALTER TABLE %s RENAME TO %s";
}

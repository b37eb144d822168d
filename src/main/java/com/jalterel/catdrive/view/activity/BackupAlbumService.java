package com.jalterel.catdrive.view.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Video;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.NotificationChannelUtil;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.model.entity.BakDirInfo;
import com.jalterel.catdrive.network.BackUpUtils;
import com.jalterel.catdrive.network.SimpleUploadCallback_BeanFile;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.projo.FileResult;
import com.jalterel.catdrive.projo.eventbus.BackingMessage;
import com.jalterel.catdrive.projo.eventbus.BackupFullMessage;
import com.jalterel.catdrive.projo.eventbus.BackupMessage;
import com.jalterel.catdrive.projo.eventbus.InitPicVideoMessage;
import com.jalterel.catdrive.projo.eventbus.NewUploadImageMessage;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.MediaUtil;
import com.jalterel.catdrive.util.NetCallBackErrorDeal;
import com.jalterel.catdrive.util.NewPicObserver;
import com.jalterel.catdrive.utils.BackUpIdCompartor;
import com.jalterel.catdrive.utils.BeanFileNameComparator;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.JsonUtil;
import com.jalterel.catdrive.utils.MediaBakUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.SystemIdCompartor;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.io.File;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class BackupAlbumService extends Service {

    /**
     * Used as the log tag and as the request tag passed to NetUtil and BackUpUtils.
     */
    public String TAG = "BackupAlbumService ";
    /**
     * Holds the player for the completion sound; startCatAudio replaces it and stopCatAudio clears
     * it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Each action string below selects one branch of onStartCommand; a service start with any
     * other action is ignored apart from the foreground call.
     */
    public static String ACTION_BACKUP_AUTO = "com.jalterel.catdrive.view.activity.BackupAlbumService.BACKUP_AUTO";
    public static String ACTION_BACKUP_STOP = "com.jalterel.catdrive.view.activity.BackupAlbumService.BACKUP_STOP";
    public static String ACTION_BACKUP_RESETDIR = "com.jalterel.catdrive.view.activity.BackupAlbumService.BACKUP_RESET_CURRDIR";
    public static String ACTION_BACKUP_GET_PHOTOGROUPMAP_ALBUMLIST = "com.jalterel.catdrive.view.activity.BackupAlbumService.BACKUP_GET_PHOTOGROUPMAP_ALBUMLIST";
    public static String ACTION_BACKUP_GET_BACKUP_INFO = "com.jalterel.catdrive.view.activity.BackupAlbumService.BACKUP_GET_BACKUP_INFO";

    public static String ACTION_BACKUP_ISBACKUPING = "com.jalterel.catdrive.view.activity.BackupAlbumService.BACKUP_ISBACKUPING";//返回是否在备份中
    public static String ACTION_BACKUP_SORTALBUMS = "com.jalterel.catdrive.view.activity.BackupAlbumService.BACKUP_SORTALBUMS";//重置备份目录
    public static String ACTION_BACKUP_NEW_IMAGE = "com.jalterel.catdrive.view.activity.BackupAlbumService.BACKUP_NEW_IMAGE";
    public static String ACTION_BACKUP_FULL_CHECK = "com.jalterel.catdrive.view.activity.BackupAlbumService.ACTION_BACKUP_FULL_CHECK";
    public static String ACTION_BACKUP_FULL_RESET = "com.jalterel.catdrive.view.activity.BackupAlbumService.ACTION_BACKUP_FULL_RESET";
    public static String ACTION_UPLOAD_NEW_IMAGE = "com.jalterel.catdrive.view.activity.BackupAlbumService.ACTION_UPLOAD_NEW_IMAGE";

    //上传成功的
    public List<BeanFile> successList = new ArrayList<BeanFile>();
    //上传失败的
    public List<String> failList = new ArrayList<String>();
    //需要备份的备份列表
    public List<BeanFile> mBackList = new ArrayList<BeanFile>();
    //本地文件未找到
    private List<BeanFile> mFileNotFoundList = new ArrayList<BeanFile>();
    //所有的相册组根据 名作为key分成(存放相册名与照片bean子对象数组的键值对)
    public HashMap<String, List<BeanFile>> mGruopMap = new HashMap<String, List<BeanFile>>();

    //所有的相册列表  名作为key分成(存放封装好的相册bean对象数组)
    public List<BakDirInfo> albumList = new ArrayList<>();
    /**
     * Camera-album files whose MediaStore id is above the id saved under "new_upload_image_id";
     * rebuilt by recordNewImage and sent unchanged by ACTION_UPLOAD_NEW_IMAGE.
     */
    public List<BeanFile> totalNewImageList = new ArrayList<>();
    //选中备份的相册名
    public List<String> seletsAlbums = new ArrayList<>();
    /**
     * Replaced on every scan from MediaBakUtil.huntMediaBackedId; a scanned file whose MediaStore
     * id is in this list is flagged as backed up and left out of its album's upload list.
     */
    public List<Long> idMediaList = new ArrayList<Long>();//存储缓存的文件id，用于快速查找是否已经备份的图片

    /**
     * Set by isStopUpload; upload and backUpFile check it before every step, so a true value ends
     * the chain at the next file or chunk.
     */
    public boolean stopBack = false;
    /**
     * True from the first file dispatched by upload until isStopUpload(true) or uploadEndall;
     * several intents skip their work while it is set.
     */
    public boolean isBackuping = false;
    public boolean isInitComplete = false;//判断是否初始化完成
    public boolean isIniting = false;//判断是否正在初始化
    /**
     * Set by ACTION_BACKUP_NEW_IMAGE and turned into toAddNewPic by init, so a later scan runs in
     * incremental mode instead of rebuilding everything.
     */
    private boolean hasNewPic = false;//是否存在新图片
    private boolean toAddNewPic = false;//是否加载了新图片
    /**
     * Guards the full-check path so only one remote listing runs at a time; each exit of loadData
     * and CheckFullBackupThread clears it.
     */
    private boolean fullBackuping = false;//判断是否正在全量备份中
    /**
     * ************************通知栏方面**************************
     */
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Number of files queued when the list was last rebuilt or a stop or resume was requested;
     * backupEnd uses it as the total count and caps the current count at it.
     */
    public int threadCount = 0;

    /**
     * Watches the image and video MediaStore URIs; it receives this service, so it can act on
     * changes to the media store.
     */
    private NewPicObserver mPicObserver;
    private long startTime;
    /**
     * Formats the finish time stored under "lastbackuptime" in uploadEndall.
     */
    public SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Directory passed to BackUpUtils.BackUpFile for chunk work; onCreate creates it.
     */
    private File backupChunkFile;
    /**
     * Singleton whose OkHttp dispatcher is cancelled on stop, close and destroy; only one upload
     * callback is installed on it at a time.
     */
    private BackUpUtils mBackUpUtils;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers talk to the service through start intents and EventBus
        // only.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBackUpUtils = BackUpUtils.getInstance();
        // The chunk directory must exist before the first upload, so it is created here even when
        // no backup follows.
        backupChunkFile = new File(FileManager.BackupChunkName);
        backupChunkFile.mkdirs();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Id 0 is the id notifyUser posts under, so a notice left from an earlier run is cleared
        // when the service is created.
        notificationManager.cancel(0);
        mPicObserver = new NewPicObserver(new Handler(), this);
        // Registered once per service instance; onDestroy unregisters the same observer.
        registerContentResolver();
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        //android 8.0 一直通知用户启动后台服务
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above the service enters the foreground with notification id 1120 on
            // every command, before any branch runs.
            startForeground(1120, NotificationChannelUtil.getBackgroundServiceNotification(this));
        }
        if (intent != null) {
            String action = intent.getAction();
            LogUtils.i(TAG, "action = " + action);
            // Starts a round only when the scan is finished and no round is running; otherwise it
            // triggers the scan, whose onPostExecute itself calls startUpLoad.
            if (ACTION_BACKUP_AUTO.equals(action)) {
                if (isInitComplete) {
                    if (!isBackuping) {
                        isStopUpload(false);
                        startUpLoad();
                    }
                } else {
                    init();
                }
            } else if (ACTION_BACKUP_STOP.equals(action)) {
                // Cancels every in-flight HTTP call and clears isBackuping; the list is kept so a
                // later start resumes from index 0.
                isStopUpload(true);
            } else if (ACTION_BACKUP_GET_BACKUP_INFO.equals(action)) {
                //获取相册信息
                if (isInitComplete) {
                    resetBakUpUI();
                }
            } else if (ACTION_BACKUP_RESETDIR.equals(action)) {
                if (isInitComplete) {
                    // Drops files already backed up or found missing from mBackList and publishes
                    // the results of the last round before the UI refresh.
                    reSetCurrentDir();
                    resetBakUpUI();
                }
            } else if (ACTION_BACKUP_GET_PHOTOGROUPMAP_ALBUMLIST.equals(action)) {
                //获取相册信息
                if (isInitComplete) {
                    // Hands the live maps and lists to subscribers rather than copies, so
                    // receivers see later changes made by the service.
                    InitPicVideoMessage msg = new InitPicVideoMessage(mGruopMap, albumList);
                    msg.setmBackList(mBackList);
                    msg.setSeletsAlbums(seletsAlbums);
                    msg.setSuccessList(successList);
                    EventBus.getDefault().post(msg);
                } else {
					// When the scan is not finished yet, the data is not sent here; onPostExecute
					// posts the same InitPicVideoMessage when the scan ends.
					init();
				}
            } else if (ACTION_BACKUP_ISBACKUPING.equals(action)) {
                //判断是否在备份中
                BackupMessage BackupMessage = new BackupMessage();
                BackupMessage.setBackUpIng(isBackuping);
                EventBus.getDefault().post(BackupMessage);
            } else if (ACTION_BACKUP_SORTALBUMS.equals(action)) {
                if (isInitComplete) {
                    // Uploading is stopped at once, and the new selection is applied 500 ms later
                    // on the main thread through a Handler created here.
                    isStopUpload(true);
                    final List<String> albums = (List<String>) intent.getSerializableExtra("Albums");
                    if (albums != null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Rebuilds albumList from mGruopMap, refills mBackList from the
                                // new selection, refreshes the UI and restarts uploading from
                                // index 0.
                                seletsAlbums.clear();
                                seletsAlbums.addAll(albums);
                                sortAlbums();
                                preBakUp();
                                resetBakUpUI();
                                isStopUpload(false);
                                startUpLoad();
                            }
                        }, 500);
                    }
                }
            } else if (ACTION_BACKUP_NEW_IMAGE.equals(action)) {

                // The flag stays set while a round runs; the next init after that reads it and
                // scans in incremental mode.
                hasNewPic = true;
                if (isInitComplete && !isBackuping) {
                    init();
                }
            } else if (ACTION_BACKUP_FULL_CHECK.equals(action)) {
                if (isInitComplete && !isBackuping && !fullBackuping) {
                    fullBackuping = true;
                    // Requests the whole remote listing in one page, starting at sid 0, for the
                    // albums saved as selected.
                    loadData(0, Integer.MAX_VALUE, Dbutils.getSelectALbums());
                }
            } else if (ACTION_BACKUP_FULL_RESET.equals(action)) {
                if (isInitComplete && !isBackuping) {
                    // Reads the files staged in FileCacheUtil.intentTempFile, copies them and
                    // clears the shared list so they are applied only once.
                    List<BeanFile> fileList = new ArrayList<>();
                    fileList.addAll(FileCacheUtil.intentTempFile);
                    FileCacheUtil.intentTempFile.clear();
                    // Files whose names match are marked not backed up, so the following
                    // sortAlbums and preBakUp put them back into mBackList before uploading
                    // restarts.
                    resetFullBackupAlbums(fileList);
                    sortAlbums();
                    preBakUp();
                    resetBakUpUI();
                    isStopUpload(false);
                    startUpLoad();
                    BackupFullMessage msg = new BackupFullMessage();
                    msg.setDataReset(true);
                    EventBus.getDefault().post(msg);
                }
            } else if (ACTION_UPLOAD_NEW_IMAGE.equals(action)) {
                NewUploadImageMessage msg = new NewUploadImageMessage();
                // Sends the current list object as is, without recomputing it; it holds whatever
                // the last recordNewImage found.
                msg.newUploadImageList = totalNewImageList;
                EventBus.getDefault().post(msg);
            }
        }
        // Whatever the action, the return value is the one Service supplies by default.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Lists the configured remote backup folder and hands its entries with the album names to
     * CheckFullBackupThread; every failure path clears fullBackuping and posts a BackupFullMessage
     * with no list so that listeners are not left waiting.
     */
    public void loadData(long sid, int num, List<String> selectALbums) {
        String catBackDir = Dbutils.getCurrentUerConfig().getCatBackDir();
        // With no backup folder configured there is nothing to compare against, so the check ends
        // at once.
        if (TextUtils.isEmpty(catBackDir)) {
            fullBackuping = false;
            BackupFullMessage msg = new BackupFullMessage();
            EventBus.getDefault().post(msg);
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("num", num);
        // recurse 1 asks for files in subfolders too, since local albums are uploaded into
        // per-folder paths under the backup folder.
        paramsMap.put("recurse", 1);
        paramsMap.put("ftype", "all");
        paramsMap.put("sid", sid);
        // The order is requested as name_desc, but CheckFullBackupThread sorts the list again by
        // name with its own comparator before comparing.
        paramsMap.put("order", "name_desc");
        paramsMap.put("path", catBackDir);

        Map<String, Object> params = new HashMap<>();
        params.put("session", FileManager.session);
        params.put("method", "listdir");
        params.put("params", paramsMap);

        String url = FileManager.fileUrl;

        NetUtil.getInstance().post(url, TAG, new Gson().toJson(params), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String response, okhttp3.Call
                    call, okhttp3.Response response1) throws JSONException {

                try {

                    long time1 = SystemClock.currentThreadTimeMillis();

                    // Any parse error or null result falls through to the catch below, which ends
                    // the check the same way as a failed response.
                    FileResult result = JSON.parseObject(response, FileResult.class);

                    LogUtils.i(TAG, "time= " + (SystemClock.currentThreadTimeMillis() - time1));
                    if (result.getResult()) {
                        FileBean fileBean = result.getData();
                        if (fileBean != null) {
                            List<BeanFile> files = fileBean.getFiles();
                            // The name comparison runs on its own thread so the network callback
                            // returns quickly; the thread reads mGruopMap as it stands at that
                            // moment.
                            new CheckFullBackupThread(selectALbums, files).start();
                        } else {
                            LogUtils.LogE("返回失败:" + response);
                            fullBackuping = false;
                            BackupFullMessage msg = new BackupFullMessage();
                            EventBus.getDefault().post(msg);
                        }

                    } else {
                        LogUtils.LogE("返回失败:" + response);
                        fullBackuping = false;
                        BackupFullMessage msg = new BackupFullMessage();
                        EventBus.getDefault().post(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.LogE("返回失败:" + e.getLocalizedMessage() + "---JSON解析失败:" + response);
                    fullBackuping = false;
                    BackupFullMessage msg = new BackupFullMessage();
                    EventBus.getDefault().post(msg);
                }

            }

            @Override
            public void onNetRequestError(String tag, ErrorBean msg) {
                // Keeps the base error handling, then resets the check state the same way as the
                // failure paths above.
                super.onNetRequestError(tag, msg);
                fullBackuping = false;
                BackupFullMessage msg1 = new BackupFullMessage();
                EventBus.getDefault().post(msg1);
            }
        });
    }

    private void registerContentResolver() {
        // Both URIs are registered without descendant notifications, so only changes reported
        // directly on these collection URIs reach the observer.
        final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        getContentResolver().registerContentObserver(uri, false, mPicObserver);
        getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, mPicObserver);
    }


    /**
     * Posts the selection, queue, results and running flag under the tag "bak_resetui" for the UI
     * to redraw.
     */
    private void resetBakUpUI() {
        BackingMessage BackupMessage = new BackingMessage();
        BackupMessage.setSeletsAlbums(seletsAlbums);
        BackupMessage.setmBackList(mBackList);
        BackupMessage.setSuccessList(successList);
        BackupMessage.setBackup(isBackuping);
        BackupMessage.setTag("bak_resetui");
        EventBus.getDefault().post(BackupMessage);
    }

    /**
     * Re-entry is blocked by isIniting until onPostExecute clears it, so repeated intents during a
     * scan start no second scan.
     */
    private void init() {
        if (!isIniting) {
            List<String> selectALbums = Dbutils.getSelectALbums();
            // A null selection from the database keeps the selection already held in memory.
            if (selectALbums != null) {
                seletsAlbums.clear();
                seletsAlbums.addAll(selectALbums);
            }
            LogUtils.LogE(TAG + "seletsAlbums=" + seletsAlbums);
            // Turns a pending new-media hint into incremental mode for exactly this scan;
            // onPostExecute clears toAddNewPic afterwards.
            if (hasNewPic) {
                hasNewPic = false;
                toAddNewPic = true;
            }
            // isInitComplete goes false for the whole scan, so intents that depend on the lists
            // leave them alone until onPostExecute sets it again.
            isInitComplete = false;
            isIniting = true;
            getImagesAndVideo();
        }
    }

    private void getImagesAndVideo() {
        // The MediaStore queries and the sorting run on the AsyncTask worker thread; onPostExecute
        // runs on the main thread and starts uploading.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                long time = System.currentTimeMillis();
                // A full scan clears all groups and results; incremental mode keeps the existing
                // groups and only adds newer files to them.
                if (!toAddNewPic) {
                    mBackList.clear();
                    mGruopMap.clear();
                    albumList.clear();
                    successList.clear();
                    failList.clear();
                }
                idMediaList = MediaBakUtil.huntMediaBackedId(BackupAlbumService.this);
                int index = 0;
                List<BeanFile> imageBeanList = new ArrayList<>();
                Uri uri = Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = BackupAlbumService.this.getContentResolver();
                // Newest ids first; in incremental mode this lets the early break keep just the
                // most recent images.
                Cursor cursor = mContentResolver.query(uri, MediaUtil.imageNeed, null, null, MediaStore.MediaColumns._ID + " DESC");
                long systemTime = System.currentTimeMillis();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(Images.Media.DATA));
                        if (TextUtils.isEmpty(path)) {
                            Log.i(TAG, " 备份获取照片信息路径为空");
                            continue;
                        }
						File file = new File(path);
						// Files that FileUtil or UtilsFileClass reject are skipped and not counted
						// in index.
						if (!FileUtil.isUsefulFile3(file) || !UtilsFileClass.isHasPicClassNew(path)) {
							Log.i(TAG, " 该照片被过滤咯 path = " + path);
							continue;
						}
						index++;
						long id = cursor.getLong(cursor.getColumnIndex(Images.Media._ID));// _id
						int orientation = cursor.getInt(cursor.getColumnIndex(ImageColumns.ORIENTATION));

						// 照片宽高
						long width = cursor.getLong(cursor.getColumnIndex(Images.ImageColumns.WIDTH));
						long height = cursor.getLong(cursor.getColumnIndex(Images.ImageColumns.HEIGHT));
						//照片大小
						long size = file.length();
						//cttime
						Long cttime = cursor.getLong(cursor.getColumnIndex(Images.Media.DATE_TAKEN));
						// DATE_ADDED is in seconds, while DATE_TAKEN may be in milliseconds; the
						// 13-digit check below brings cttime back to seconds.
						Long adTime = cursor.getLong(cursor.getColumnIndex(Images.Media.DATE_ADDED));// 秒
						// Fallback order for the creation time: DATE_TAKEN, then DATE_ADDED, then
						// the scan clock; in the last case adTime takes the scan clock as well.
						if (cttime == 0) {
							Log.i(TAG, " cttime = null path = " + path);
							cttime = adTime;
						}
						if (cttime == 0) {
							Log.i(TAG, " adtime = null path = " + path);
							cttime = systemTime;
							adTime = systemTime;
						}
						// Missing dimensions are replaced by 600 x 600 so that width and height
						// are never zero.
						if (width == 0 || height == 0) {
							width = 600;
							height = 600;
						}
						// A value of 13 or more digits is taken as milliseconds and turned into
						// seconds, e.g. 1234567890123 becomes 1234567890.
						if (String.valueOf(cttime).length() >= 13) {
							cttime = cttime / 1000;
						}

						String name = file.getName();
						BeanFile beanFile = new BeanFile();
						beanFile.setPath(path);
						// The parent folder name becomes the album key in mGruopMap, so folders
						// with the same name in different places share one album.
						beanFile.setDir(file.getParentFile().getName());
						beanFile.setName(name);
						beanFile.setSysTemId(id);
						beanFile.setLocalPath(path);
						beanFile.setTime(adTime);
						beanFile.setUdtime(systemTime);
						beanFile.setCttime(cttime);
						beanFile.setWidth(width);
						beanFile.setHeight(height);
						beanFile.setSize(size);
						beanFile.setType("pic");
						beanFile.setCurrentChunk(0);
						// Chunk count is the size over 4194304 bytes, rounded up: a
						// 10,000,000-byte file gives 2.38, so 3 chunks; a 0-byte file gives 0.
						beanFile.setChunkCount((int) Math.ceil(size * 1.0 / 4194304f));
						//按照片方向设置 has_exif
						if (orientation == 90) {
							beanFile.setHas_exif(1);
						} else if (orientation == 180) {
							beanFile.setHas_exif(2);
						} else if (orientation == 270) {
							beanFile.setHas_exif(3);
						} else {
							beanFile.setHas_exif(0);
						}
						// Each file gets an udtime 1000 above the previous one, so udtime values
						// differ within one scan.
						systemTime += 1000;
						imageBeanList.add(beanFile);

						// In incremental mode the image scan stops after the 81st accepted image.
						if (toAddNewPic && index > 80) {
							break;
						}
					}
                    cursor.close();
                }
                LogUtils.i(TAG, "time1 = " + (System.currentTimeMillis() - time));
				cursor = mContentResolver.query(Video.Media.EXTERNAL_CONTENT_URI,MediaUtil.videoNeed,null,null,MediaStore.MediaColumns._ID + " DESC");

				if (cursor != null) {
					while (cursor.moveToNext()) {
						String path = cursor.getString(cursor.getColumnIndex(Video.Media.DATA));
						long id = cursor.getLong(cursor.getColumnIndex(Video.Media._ID));// _id
						// path
						if (TextUtils.isEmpty(path)) {
							Log.i("BackupAlbumService", " 该视频路径为空");
							continue;
						}
						File file = new File(path);
						if (!FileUtil.isUsefulFile3(file) || !UtilsFileClass.isHasVideoClass(path)) {
							Log.i("BackupAlbumService", " 该视频被过滤咯 path = " + path);
							continue;
						}

						// The video query reads width and height through the image column names.
						long width = cursor.getLong(cursor.getColumnIndex(Images.ImageColumns.WIDTH));
						long height = cursor.getLong(cursor.getColumnIndex(Images.ImageColumns.HEIGHT));
						long size = file.length();
						Long adTime = cursor.getLong(cursor.getColumnIndex(Video.Media.DATE_ADDED));// 秒
						int duration = cursor.getInt(cursor.getColumnIndex(Video.Media.DURATION));
						// A zero DATE_ADDED falls back to the running scan clock, then goes
						// through the same 13-digit test as the images.
						if (adTime == 0) {
							adTime = systemTime;
						}
						if (String.valueOf(adTime).length() >= 13) {
							adTime = adTime / 1000;
						}

						String name = file.getName();
						BeanFile beanFile = new BeanFile();
						beanFile.setPath(path);
						beanFile.setDir(file.getParentFile().getName());
						beanFile.setName(name);
						beanFile.setSysTemId(id);
						beanFile.setLocalPath(path);
						beanFile.setTime(adTime);
						beanFile.setCttime(adTime);
						beanFile.setUdtime(systemTime);
						beanFile.setDuration(duration);
						beanFile.setWidth(width);
						beanFile.setHeight(height);
						beanFile.setSize(size);
						beanFile.setType("video");
						beanFile.setCurrentChunk(0);
						beanFile.setChunkCount((int) Math.ceil(size * 1.0 / 4194304f));
						imageBeanList.add(beanFile);
						systemTime += 1000;

						if (toAddNewPic && index > 90) {
							break;
						}
                    }
                    cursor.close();
                }

                LogUtils.i(TAG, "time2 = " + (System.currentTimeMillis() - time));

                // Images and videos are merged into one list and sorted with the same comparator
                // family as the backed-up ids, which the walk below needs.
                Collections.sort(imageBeanList, new BackUpIdCompartor());

                Collections.sort(idMediaList, new SystemIdCompartor());
                // Two-pointer walk: j never moves back, and a bean is marked backed up when its id
                // equals idMediaList[j]; stopping when the bean id is larger than id[j] is only
                // correct if both lists are in descending id order.
                for (int i = 0, j = 0; i < imageBeanList.size(); i++) {
                    BeanFile beanFile = imageBeanList.get(i);
                    for (; j < idMediaList.size(); j++) {
                        long id = idMediaList.get(j);
                        if (beanFile.getSysTemId() == id) {
                            beanFile.setBackUp(true);
                            break;
                        } else if (beanFile.getSysTemId() > id) {
                            break;
                        }
                    }
                }

                // Incremental mode keeps only unbacked files whose id is above the largest id
                // already grouped, so files already in mGruopMap are not added twice.
                if (toAddNewPic) {
                    List<BeanFile> tempImageBeanList = new ArrayList<>();
                    List<BeanFile> newDataList = new ArrayList<>();
                    for (Map.Entry<String, List<BeanFile>> entry : mGruopMap.entrySet()) {
                        newDataList.addAll(entry.getValue());
                    }
                    Collections.sort(newDataList, new BackUpIdCompartor());
                    long maxSystemId = 0;
                    if (!newDataList.isEmpty()) {
                        // The max id is read from the first entry after sorting with the same
                        // comparator as imageBeanList; with an empty map it stays 0 and every
                        // unbacked file is kept.
                        maxSystemId = newDataList.get(0).getSysTemId();
                    }

                    for (BeanFile beanFile : imageBeanList) {
                        if (!beanFile.isBackUp()) {
                            if (beanFile.getSysTemId() > maxSystemId) {
                                tempImageBeanList.add(beanFile);
                            }
                        }
                    }
                    imageBeanList.clear();
                    imageBeanList.addAll(tempImageBeanList);
                }

                LogUtils.i(TAG, "time sort = " + (System.currentTimeMillis() - time));

                // Files are appended to their folder's existing list, creating it on first use, so
                // each list in mGruopMap is non-empty.
                for (BeanFile beanFile : imageBeanList) {
                    String key = beanFile.getDir();
                    List<BeanFile> list = mGruopMap.get(key);
                    if (list == null) {
                        list = new ArrayList<BeanFile>();
                    }
                    list.add(beanFile);
                    mGruopMap.put(key, list);
                }

                LogUtils.i(TAG, "time3 = " + (System.currentTimeMillis() - time));
                sortAlbums();

                // Runs after sortAlbums because it reads albumList[0], which sortAlbums puts first
                // when its key contains "Camera".
                recordNewImage();
                LogUtils.i(TAG, "time4 = " + (System.currentTimeMillis() - time));
                return "success";
            }

            @Override
            protected void onPostExecute(String result) {
                // mBackList is rebuilt from the selected albums before a default selection is
                // checked.
                preBakUp();

                // With no saved selection, the first album (the Camera album when one exists) is
                // chosen, saved and queued.
                if (seletsAlbums == null || seletsAlbums.size() == 0) {

                    if (seletsAlbums == null) {
                        seletsAlbums = new ArrayList<String>();
                    }

                    if (albumList != null && albumList.size() > 0) {
                        seletsAlbums.add("" + albumList.get(0).dirPath);
                        albumList.get(0).isseleted = true;
                        Dbutils.saveSelectALbums(seletsAlbums);
                        mBackList.addAll(albumList.get(0).flist);
                    }

                }

                InitPicVideoMessage msg = new InitPicVideoMessage(mGruopMap, albumList);
                msg.setmBackList(mBackList);
                msg.setSeletsAlbums(seletsAlbums);
                msg.setSuccessList(successList);
                EventBus.getDefault().post(msg);

                // Filters the queue and publishes an empty end-of-round message before
                // isInitComplete is set.
                reSetCurrentDir();
                isInitComplete = true;
                isIniting = false;
                toAddNewPic = false;

                // Uploading begins at the end of every scan, full or incremental.
                startUpLoad();
            }
        }.execute();
    }

    /**
     * Finds Camera-album files newer than the id saved under "new_upload_image_id", then saves the
     * newest Camera id as the next baseline; the first run only saves the baseline.
     */
    private void recordNewImage() {
        try {
            totalNewImageList.clear();
            if (albumList != null && !albumList.isEmpty()) {
                BakDirInfo camera = albumList.get(0);
                // Only an album whose key is exactly "Camera" and which is at index 0 is checked;
                // any other first album leaves totalNewImageList empty.
                if (TextUtils.equals(camera.dirPath, "Camera")) {

                    long systemId = SPUtils.getLong("new_upload_image_id", -1L);
                    long lastSystemId = 0;
                    if (camera.flist != null && !camera.flist.isEmpty()) {
                        // The list is sorted in place with BackUpIdCompartor, and its first entry
                        // becomes the new baseline id.
                        Collections.sort(camera.flist, new BackUpIdCompartor());
                        lastSystemId = camera.flist.get(0).getSysTemId();
                    }
                    LogUtils.i(TAG, "recordNewImage systemId =  " + systemId + ", lastSystemId = " + lastSystemId + ",totalsize = " + camera.flist.size());
                    // The baseline is written before the comparison, so each new file is reported
                    // by one scan only.
                    SPUtils.saveLong("new_upload_image_id", lastSystemId);
                    if (systemId == -1) {
                        return;
                    }
                    if (camera.flist != null && !camera.flist.isEmpty()) {
                        int index = 0;
                        // Collects from the front while ids exceed the saved one: with saved id
                        // 500 and ids 503, 502, 500, 499 it adds 503 and 502 and stops at 500.
                        while (index < camera.flist.size()) {
                            BeanFile beanFile = camera.flist.get(index);
                            if (systemId < beanFile.getSysTemId()) {
                                totalNewImageList.add(beanFile);
                            } else {
                                break;
                            }
                            index++;
                        }
                    }
                }
            }
            LogUtils.i(TAG, "recordNewImage total count = " + totalNewImageList.size());

            // Tells the UI about new pictures only when backup is not allowed now; when it is
            // allowed, startUpLoad posts a message that hides the prompt.
            if (!totalNewImageList.isEmpty() && !canBackUp()) {
                NewUploadImageMessage msg = new NewUploadImageMessage();
                msg.newUploadImageList = totalNewImageList;
                msg.showNewUpload = true;
                EventBus.getDefault().post(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the queue from the flist of each selected album, so it holds only files not yet
     * backed up; sorted in BeanFile's natural order.
     */
    public void preBakUp() {
        if (mBackList == null) {
            mBackList = new ArrayList<BeanFile>();
        } else {
            mBackList.clear();
        }

        String selectAlbum;

        if (seletsAlbums != null) {
            for (int i = 0; i < seletsAlbums.size(); i++) {
                selectAlbum = seletsAlbums.get(i);
                List<BeanFile> list = getblist(selectAlbum);
                if (list != null) {
                    mBackList.addAll(list);
                }
            }
        }

        Collections.sort(mBackList);
        // Resets the total that backupEnd reports against.
        threadCount = mBackList.size();
    }

    /**
     * Collects the files of each album whose dirPath equals the name; an empty name never matches
     * and an unknown name gives an empty list.
     */
    public List<BeanFile> getblist(String selectAlbum) {
        List<BeanFile> list = new ArrayList<BeanFile>();

        for (int i = 0; i < albumList.size(); i++) {
            String album = albumList.get(i).dirPath;
            if (!TextUtils.isEmpty(album) && selectAlbum.equals(album)) {
                list.addAll(albumList.get(i).flist);
            }
        }

        return list;
    }

    /**
     * Turns mGruopMap into BakDirInfo entries with counts and the list of files not yet backed up,
     * leaving out folders whose name contains "CatDrive".
     */
    public void sortAlbums() {
        if (mGruopMap != null) {
            if (albumList == null) {
                albumList = new ArrayList<BakDirInfo>();
            } else {
                albumList.clear();
            }

            for (Map.Entry<String, List<BeanFile>> entry : mGruopMap.entrySet()) {
                BakDirInfo dir = new BakDirInfo();
                String key = entry.getKey();
                List<BeanFile> value = entry.getValue();
                List<BeanFile> flist = new ArrayList<BeanFile>();
                dir.dirPath = key;
                // The thumbnail is the first file of the group; each group list has at least one
                // file, so get(0) does not fail.
                dir.nailPath = value.get(0).getLocalPath();
                // allnum counts every file in the folder, while fnum and flist count only those
                // not yet backed up.
                dir.allnum = value.size() + "";
                int videonum = 0;
                int picnum = 0;
                for (int i = 0; i < value.size(); i++) {
                    BeanFile bean = value.get(i);
                    if (!bean.isBackUp()) {//未备份的
                        flist.add(value.get(i));
                    }
                    if (TextUtils.equals(bean.getType(), "pic")) {
                        picnum += 1;
                    } else if (TextUtils.equals(bean.getType(), "video")) {
                        videonum += 1;
                    }
                }
                dir.picnum = picnum;
                dir.videonum = videonum;
                dir.fnum = flist.size() + "";
                dir.flist = flist;
                dir.isseleted = isSeleted(key);

                LogUtils.LogE(TAG + "value= " + key + "," + value.size());

                // Folders with "CatDrive" in their name never appear in albumList, so they can
                // never be queued.
                if (!key.contains("CatDrive")) {

                    // Each folder whose name contains "Camera" is inserted at the front; with
                    // several, the last one reached during map iteration ends up first.
                    if (key.contains("Camera")) {
                        albumList.add(0, dir);
                    } else {
                        albumList.add(dir);
                    }
                }
            }

            LogUtils.LogE(TAG + " albumList= " + albumList.size());
        }
    }

    /**
     * Leaves in mBackList only files not flagged as backed up and not recorded as missing, then
     * publishes and clears the round's results.
     */
    public void reSetCurrentDir() {
        //重置备份目录
        LogUtils.i(TAG, "重置当前备份文件");
        List<BeanFile> list = new ArrayList<>();
        for (int i = 0; i < mBackList.size(); i++) {
            if (mBackList.get(i) != null && !mBackList.get(i).isBackUp()) {
                list.add(mBackList.get(i));
            }
        }
        for (BeanFile file : mFileNotFoundList) {
            // Removal depends on BeanFile equality; a missing file still in the queue is dropped
            // and the result is logged.
            boolean isRemove = list.remove(file);
            LogUtils.LogE(TAG + "remove empty file result = " + isRemove);
        }
        mFileNotFoundList.clear();
        mBackList.clear();
        mBackList.addAll(list);

        //保存缓存路径
        MyApplication.getInstance().putCache2Db("/", successList);

        BackupMessage BackupMessage = new BackupMessage();
        BackupMessage.setTag("event_status_upload_endall");
        BackupMessage.setSuccessList(successList);
        BackupMessage.setFailList(failList);
        EventBus.getDefault().post(BackupMessage);

        successList.clear();
        failList.clear();
    }

    public Boolean isSeleted(String album) {

        Boolean isSeleted = false;
        if (seletsAlbums != null && seletsAlbums.size() > 0) {
            String selectAlbum;
            for (int j = 0; j < seletsAlbums.size(); j++) {
                selectAlbum = seletsAlbums.get(j);
                if (!TextUtils.isEmpty(selectAlbum) && album.equals(selectAlbum)) {
                    isSeleted = true;
                }

            }
        }

        return isSeleted;
    }

    /**
     * Also refreshes threadCount; a stop cancels every OkHttp call of the shared client, which
     * makes the current chunk fail through UploadError.
     */
    public void isStopUpload(boolean isStop) {
        LogUtils.i(TAG, "是否停止上传 = " + isStop);
        stopBack = isStop;
        threadCount = mBackList.size();
        if (stopBack) {
            if (mBackUpUtils != null) {
                mBackUpUtils.getOkHttpClient().dispatcher().cancelAll();
            }
            isBackuping = false;
        }

    }

    public void startUpLoad() {
        // Nothing starts unless FileUtil.canBackUpNew allows it; the message hides any
        // new-pictures prompt.
        if (canBackUp()) {
            LogUtils.i(TAG, "开始备份");
            NewUploadImageMessage msg = new NewUploadImageMessage();
            msg.showNewUpload = false;
            EventBus.getDefault().post(msg);
            upload(0);
        }
    }

    /**
     * Starts the file at index count; the chain moves on through backUpNext, so one call handles
     * the whole remaining queue.
     */
    public void upload(int count) {
        if (stopBack || !canBackUp()) {
            closeAutoBack();
            return;
        }
        //判断是否有需要备份的
        if (mBackList.size() == 0) {
            LogUtils.LogE(TAG + "没有需要备份的文件");
            BackingMessage messageNo = new BackingMessage();
            messageNo.setTag("photo_bak_status");
            messageNo.setState(1);
            messageNo.setSeletsAlbums(seletsAlbums);
            messageNo.setmBackList(mBackList);
            messageNo.setSuccessList(successList);
            EventBus.getDefault().post(messageNo);
        } else {
            if (count < mBackList.size()) {
                BeanFile mBeanFile = mBackList.get(count);
                // Files that fail FileUtil.isUsefulBeanFile are skipped without an upload or a
                // failList entry.
                boolean isValid = FileUtil.isUsefulBeanFile(mBeanFile);
                if (!isValid) {
                    backUpNext(count);
                } else {
                    LogUtils.i(TAG, String.format("备份照片开始第[%s]个", count));
                    startTime = System.currentTimeMillis();
                    backUpFile(count, mBeanFile);
                }
                isBackuping = true;
            }
        }
    }

    private boolean canBackUp() {
        return FileUtil.canBackUpNew();
    }

    /**
     * Uploads one chunk, the one at beanFile's currentChunk; a successful chunk calls this method
     * again for the next chunk, so stop and permission checks run before each chunk.
     */
    private void backUpFile(final int count, final BeanFile beanFile) {
        if (stopBack) {
            closeAutoBack();
            return;
        }
        if (!canBackUp()) {
            closeAutoBack();
            return;
        }

        LogUtils.i(TAG, "备份视频(或者照片):" + beanFile);

        final String albumPath = beanFile.getLocalPath();

        final File bkFile = new File(albumPath);
        final int currentChunk = beanFile.getCurrentChunk();
        final int chunkLen = beanFile.getChunkCount();

        // An invalid upload URL is handled like a network error so the chain still continues
        // through backUpError.
        boolean isUrl = NetUtil.isURL(FileManager.getUpLoadUrl());
        if (!isUrl) {
            backUpError(beanFile, bkFile, count, new UnknownHostException(TAG + "url初始化失败"));
            return;
        }

        backupStart(beanFile);
        // The callback captures count and currentChunk for this chunk and replaces the one the
        // previous chunk installed on the shared BackUpUtils.
        mBackUpUtils.setUploadCallback(new SimpleUploadCallback_BeanFile() {

            @Override
            public void Uploading(long currentLength, long length, float bps, long surplustime) {
                super.Uploading(currentLength, length, bps, surplustime);
                //更新当前备份文件进度
                beanFile.setUploadSize(currentChunk * 4194304L + currentLength);
                backUpIng(beanFile, count + 1, mBackList.size());
                notifyUser(getString(R.string.album_bakup_title), getString(R.string.album_bakup_content, (count + 1) + "", mBackList.size() + ""), (int) (beanFile.getUploadSize() * 100 / beanFile.getSize()));

            }

            @Override
            public void UploadSuccess(String response, BeanFile netFile) {
                super.UploadSuccess(response, beanFile);
                // The counter moves past the chunk just sent; the next backUpFile call reads it to
                // pick the following chunk.
                beanFile.setCurrentChunk(currentChunk + 1);

                if (currentChunk < chunkLen - 1) {
                    backUpFile(count, beanFile);
                } else {
                    // After the last chunk the counter goes back to 0 so a later upload of the
                    // same bean starts from the beginning.
                    beanFile.setCurrentChunk(0);
                    backupEnd(count, response, bkFile, beanFile, netFile);
                }
            }

            @Override
            public void UploadError(Exception e) {
                super.UploadError(e);
                backUpError(beanFile, bkFile, count, e);
            }
        }).BackUpFile(beanFile, FileManager.getUpLoadUrl(), backupChunkFile, TAG);


    }

    /**
     * Records the path once in failList, then continues according to NetCallBackErrorDeal's code:
     * 3 stops everything, 2 retries the same index, 4 marks the file missing and skips it, and any
     * other code skips it.
     */
    private void backUpError(BeanFile beanFile, File bkFile, int count, Exception e) {
        String errorString = e == null ? "null" : e.getLocalizedMessage();
        if (TextUtils.isEmpty(errorString)) {
            errorString = "null";
        }

        int exceptionCode = NetCallBackErrorDeal.dealException(null, beanFile, e, errorString);
        String path = bkFile.getAbsolutePath();
        if (!failList.contains(path)) {
            failList.add(path);
        }

        LogUtils.i(TAG, "备份失败：" + beanFile.getLocalPath() + "----" + errorString + " canBack = " + canBackUp() + ",dealException = " + exceptionCode);
        if (exceptionCode == 3) {
            isStopUpload(true);
            closeAutoBack();
        } else if (exceptionCode == 2) {
            // Passing count - 1 makes backUpNext call upload(count), so the same file is tried
            // again from its saved chunk.
            backUpNext(count - 1);
        } else if (exceptionCode == 4) {
            //如果是文件未找到异常，就忽略
            mFileNotFoundList.add(beanFile);
            backUpNext(count);
        } else {
            backUpNext(count);
        }

        // The chunk position at the time of failure is sent with the error report.
        String chunkInfo = "当前块：" + beanFile.getCurrentChunk() + ",总块数" + beanFile.getChunkCount();
        SensorsUtils.backupErrorInfo(FileManager.getCatSn(), beanFile.getLocalPath(), beanFile.getSize(),
                e.getMessage(), chunkInfo, e.getClass().getName(), exceptionCode);
    }

    /**
     * Moves to index count + 1 while one is left; after the last index it posts the round status,
     * 1 when nothing failed and 4 with the failure count otherwise, and ends the round.
     */
    private void backUpNext(int count) {
        if (!canBackUp()) {
            closeAutoBack();
            return;
        }
        LogUtils.i(TAG, mBackList.size() + ":备份下一个backUpNext：" + count + ",mBackList size = " + mBackList.size() + ",successList.size = " + successList.size()
                + ",lastsize = " + (mBackList.size() - successList.size()));


        if (count < mBackList.size() - 1) {
            upload(count + 1);
        } else {
            BackingMessage mess = new BackingMessage();
            mess.setTag("photo_bak_status");
            if (failList.isEmpty()) {
                mess.setState(1);
            } else {
                mess.setState(4);
                mess.setErrorCount(failList.size());
            }
            mess.setSeletsAlbums(seletsAlbums);
            mess.setmBackList(mBackList);
            mess.setSuccessList(successList);
            EventBus.getDefault().post(mess);
            uploadEndall();
        }
    }

    private void backUpIng(final BeanFile mBeanFile, final int count, final int mCount) {
        //上传状态回调处理

        backupIng(mBeanFile);

        // State 1 marks the bean as uploading for the UI lists that share this object.
        mBeanFile.setUploadState(1);
        // eventBus
        BackupMessage upt = new BackupMessage();
        upt.setCurrentUpLoadFile(mBeanFile);
        upt.setTag("event_status_upload_start");
        upt.setAllUploadCount(mCount);
        upt.setCurrIndex(count);
        EventBus.getDefault().post(upt);
    }

    /**
     * Posts photo_bak_status state 2 with the file in progress; called on every progress callback.
     */
    private void backupIng(BeanFile beanFile) {
        BackingMessage messageDing = new BackingMessage();
        messageDing.setTag("photo_bak_status");
        messageDing.setState(2);
        messageDing.setBeanFile(beanFile);
        messageDing.setSeletsAlbums(seletsAlbums);
        messageDing.setmBackList(mBackList);
        messageDing.setSuccessList(successList);
        EventBus.getDefault().post(messageDing);
    }

    /**
     * Posts photo_bak_status state 32 before each chunk upload begins.
     */
    private void backupStart(BeanFile beanFile) {
        BackingMessage messageStart = new BackingMessage();
        messageStart.setTag("photo_bak_status");
        messageStart.setState(32);
        messageStart.setBeanFile(beanFile);
        messageStart.setSeletsAlbums(seletsAlbums);
        messageStart.setmBackList(mBackList);
        messageStart.setSuccessList(successList);
        EventBus.getDefault().post(messageStart);
    }

    /**
     * Completes one file: keeps a usable remote record, uploads the thumbnail, records the file as
     * backed up locally, posts progress, reports speed and moves on.
     */
    private void backupEnd(int count, String response, File bkFile, BeanFile beanFile, BeanFile netFile) {
        // FileUtil.RetainBeanfile2Beanfile is used with the local bean when the returned record
        // fails the usefulness check.
        if (!FileUtil.isUsefulNetBeanFile(netFile)) { //参数不好，得到的结果无用丢弃
            FileUtil.RetainBeanfile2Beanfile(netFile, beanFile);
        }
        //更新当前备份文件进度
        beanFile.setUploadSize(bkFile.length());
        // Only a record that passes the usefulness check is added to successList.
        init2Successlist(netFile);
        LogUtils.i(TAG, "备份结束：" + beanFile + "====" + netFile);
        // eventbus
        File nailFile = mBackUpUtils.NailFileUpload(bkFile, FileManager.getBackDir() + "/" + bkFile.getParentFile().getName() + "/", netFile);
        // Adding the MediaStore id here is what makes the next scan's idMediaList flag this file
        // as backed up.
        MediaBakUtil.insertMediaBacked(beanFile.getSysTemId(), bkFile.getAbsolutePath());

        Dbutils.insertUploadFileIndexinfo(netFile, bkFile, nailFile, "BACKUP");

        BackupMessage upt = new BackupMessage();
        upt.setCurrentUpLoadFile(netFile);
        upt.setTag("event_status_upload_end");
        EventBus.getDefault().post(upt);

        BackingMessage messageEnd = new BackingMessage();
        messageEnd.setTag("photo_bak_status");
        messageEnd.setState(16);
        messageEnd.setBeanFile(beanFile);
        // Setting the flag lets reSetCurrentDir drop the file from the queue when the round ends.
        beanFile.setBackUp(true);

        int currentCount = successList.size() + 1;
        // The count shown is capped at threadCount, so it never goes above the total reported.
        messageEnd.setCurrentCount(currentCount > threadCount ? threadCount : currentCount);
        messageEnd.setTotalCount(threadCount);
        messageEnd.setSeletsAlbums(seletsAlbums);
        messageEnd.setmBackList(mBackList);
        messageEnd.setSuccessList(successList);
        EventBus.getDefault().post(messageEnd);


        long costTime = System.currentTimeMillis() - startTime;
        // A minimum of 1 ms avoids dividing by zero; the rate is size * 1000 / ms, e.g. 8,000,000
        // bytes in 2000 ms gives 4,000,000 bytes per second.
        if (costTime == 0) {
            costTime += 1;
        }
        SensorsUtils.uploadFile(netFile.getType(), FileUtil.getExtensionName(netFile.getName()), netFile.getName(), netFile.getSize(),
                String.valueOf(netFile.getId()), FileManager.getCatSn(), CommonUtil.getNetStatus().getDesc(), -1, "backup", (FileUtil.forMatSize((beanFile.getSize() * 1000) / costTime) + "/s"));
        //备份下一个
        backUpNext(count);
    }

    /**
     * Cancels every network call and posts auto_photo_bak_close, then runs the normal end-of-round
     * steps.
     */
    private void closeAutoBack() {
        LogUtils.i(TAG, "停止备份");
        if (mBackUpUtils != null) {
            mBackUpUtils.getOkHttpClient().dispatcher().cancelAll();
        }

        BackingMessage messageClose = new BackingMessage();
        messageClose.setTag("auto_photo_bak_close");
        messageClose.setSeletsAlbums(seletsAlbums);
        messageClose.setmBackList(mBackList);
        messageClose.setSuccessList(successList);
        EventBus.getDefault().post(messageClose);
        uploadEndall();
    }

    /**
     * Ends a round: saves the finish time, stores and publishes the results, updates the
     * notification, resets counters and filters the queue.
     */
    private void uploadEndall() {
        LogUtils.i(TAG, "备份结束");
        SPUtils.saveString("lastbackuptime", formatter.format(new Date(System.currentTimeMillis())));

        int totalCount = mBackList.size();
        int successSize = successList.size();
        LogUtils.LogE("backup---------------------------------------uploadEndall totalCount = " + totalCount + ", successSize = " + successSize);
        //保存缓存
        MyApplication.getInstance().putCache2Db("/", successList);

        BackupMessage upt = new BackupMessage();
        upt.setTag("event_status_upload_endall");
        upt.setSuccessList(successList);
        upt.setFailList(failList);
        upt.setUploadSuccessCount(successSize);
        upt.setAllUploadCount(totalCount);
        EventBus.getDefault().post(upt);

        // Blocks the calling thread for 100 ms after the end-of-round message is posted.
        SystemClock.sleep(100);
        String title = getString(R.string.album_bakup_title);
        // A stopped round removes the notification; otherwise a finish notice is posted with the
        // success count, but only while the app is in the background.
        if (stopBack) {
            notificationManager.cancel(0);
        } else {
            notifyUser(title, getString(R.string.album_bakup_finish, successList.size() + ""), -1);
        }
        threadCount = 0;
        // Results are cleared before reSetCurrentDir, so the second end-of-round message it posts
        // carries empty lists.
        successList.clear();
        failList.clear();
        isBackuping = false;
        reSetCurrentDir();
        resetBakUpUI();
        // After the round ends, if not stopped and at least one file was uploaded, a new round
        // starts from index 0 with whatever reSetCurrentDir left in mBackList. Files that failed
        // without being marked missing are tried again.
        if (!stopBack && canBackUp() && successSize > 0) upload(0);
        // The completion sound plays only when the filtered queue is empty.
        if (mBackList.size() == 0) startCatAudio(); //备份完成播放音频
    }

    /**
     * Adds the record once, and only when it passes the usefulness check; its database id is
     * cleared before it is stored.
     */
    private void init2Successlist(BeanFile beanFile) {
        if (beanFile != null && FileUtil.isUsefulNetBeanFile(beanFile)) {
            if (!successList.contains(beanFile)) {
                beanFile.set_id(null); // 把数据库的id抹掉
                successList.add(beanFile);
            }
        }
    }

    /**
     * Posts under id 0 and only while the app is in the background, so a foreground app gets no
     * notifications from here.
     */
    private void notifyUser(String title, String content, int percentage) {
        if (MyApplication.isAppInBackground) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance());
            builder.setSmallIcon(R.mipmap.cat_logo).setContentTitle(title);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentText(content);

            Intent cancelIntent = new Intent(MyApplication.getInstance(), BackupAlbumService.class);
            PendingIntent pendIntent = PendingIntent.getActivity(MyApplication.getInstance(), 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendIntent);
            notification = builder.build();
            notificationManager.notify(0, notification);
        }
    }

    /**
     * The player reference is dropped after stop, so the next startCatAudio builds a new one.
     */
    private void stopCatAudio() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the bundled raw sound only if the "switch_notification" preference is on; any setup
     * failure is caught and logged.
     */
    private void startCatAudio() {
        stopCatAudio();
        if (SPUtils.getBoolean_APP("switch_notification")) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(BackupAlbumService.this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.cattao));
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels network calls, removes every notification of the app and unregisters the media
        // observer; errors here are logged only.
        super.onDestroy();
        try {
            if (mBackUpUtils != null) {
                mBackUpUtils.getOkHttpClient().dispatcher().cancelAll();
            }
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
            if (mPicObserver != null) {
                getContentResolver().unregisterContentObserver(mPicObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.LogE("备份服务关闭");
        stopForeground(true);// 移除通知栏中的进行中的后台服务
    }

    /**
     * Marks as not backed up every local file in a selected album whose name equals a remote file
     * name, so preBakUp queues it again.
     */
    private void resetFullBackupAlbums(List<BeanFile> netFileList) {
		//创建已交集，都需要重新备份
		List<String> selectALbums = Dbutils.getSelectALbums();
		// Both lists are sorted by name with the same comparator so one forward pointer j can walk
		// the remote list for each album.
		Collections.sort(netFileList, new BeanFileNameComparator());
		int j;
		if (selectALbums != null && !selectALbums.isEmpty()) {
			for (int i = 0; i < selectALbums.size(); i++) {
				List<BeanFile> localFileList = mGruopMap.get(selectALbums.get(i));
				if (localFileList == null || localFileList.isEmpty()) {
					continue;
				}
				Collections.sort(localFileList, new BeanFileNameComparator());
				j = 0;
				for (int k = 0; k < localFileList.size(); k++) {
					BeanFile localFile = localFileList.get(k);
					// j moves forward while the remote name sorts before the local one; equal
					// names mark the file, and a remote name after the local one ends the search
					// for that file.
					while (j < netFileList.size()) {
						String name = netFileList.get(j).getName();
						if (localFile.getName().compareTo(name) == 0) {
							localFile.setBackUp(false);
							break;
						} else if (localFile.getName().compareTo(name) < 0) {
							break;
						}
						j++;
					}
				}
			}
		}
	}

	/**
	 * Worker thread for the full check: finds local files in the given albums whose upload name
	 * has no match in the remote listing.
	 */
	class CheckFullBackupThread extends Thread {

		List<String> localFullFilePathList;
		List<BeanFile> catFiles;

		public CheckFullBackupThread(List<String> selectALbums, List<BeanFile> files) {
			this.localFullFilePathList = selectALbums;
			this.catFiles = files;
		}

		@Override
		public void run() {
			// A null album list ends the check without posting any message.
			if (localFullFilePathList == null) {
				fullBackuping = false;
				return;
			}
			List<BeanFile> resultList = new ArrayList<>();
			Collections.sort(catFiles, new BeanFileNameComparator());
			int j;
			//按文件名比对，云端没有的本地文件需要备份
			for (int i = 0; i < localFullFilePathList.size(); i++) {
				// Reads and sorts the group lists of mGruopMap in place from this thread.
				List<BeanFile> localFileList = mGruopMap.get(localFullFilePathList.get(i));
				if (localFileList == null) {
					continue;
				}
				Collections.sort(localFileList, new BeanFileNameComparator());
				j = 0;
				for (int k = 0; k < localFileList.size(); k++) {
					BeanFile localFile = localFileList.get(k);
					// Each local file is added first and removed again when a remote file with the
					// same upload name is found, so resultList ends with only the unmatched files.
					resultList.add(localFile);
					while (j < catFiles.size()) {
						String name = catFiles.get(j).getName();
						// The match uses the name after CommonUtil.dealUploadFileName, while the
						// stop test uses the raw local name.
						if (CommonUtil.dealUploadFileName(localFile.getName()).compareTo(name) == 0) {
							resultList.remove(resultList.size() - 1);
							break;
						} else if (localFile.getName().compareTo(name) < 0) {
							break;
						}
						j++;
					}
				}
			}
			// The list goes out before fullBackuping is cleared, so a FULL_CHECK arriving in
			// between is still turned away.
			BackupFullMessage msg = new BackupFullMessage();
			msg.setNeedBackupList(resultList);
			EventBus.getDefault().post(msg);
			fullBackuping = false;
			LogUtils.i(TAG, "size = " + resultList.size() + JsonUtil.getString(resultList));
		}
	}
}

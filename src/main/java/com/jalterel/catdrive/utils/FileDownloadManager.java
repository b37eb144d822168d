/*
 * Queues files for download from a remote store through a shared OkGo-based download manager, and
 * keeps each file's progress in the local greenDAO table for the current catsn. execute clones and
 * stamps the chosen files, drops ones already pending, saves them and hands each to loadFile;
 * restoreToDownload requeues unfinished rows later. MyDownLoadListener turns each task callback
 * into a row update plus an EventBus message that the handler delivers 100 ms later, and it fills
 * successList and failList, which the all-tasks-end listener reports and clears. While
 * isDownloading is true, restoreToDownload does nothing, so a resume cannot run over a live batch.
 */
package com.jalterel.catdrive.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.SDCardUtils;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.network.okserver.download.DownloadInfo;
import com.jalterel.catdrive.network.okserver.download.DownloadManager;
import com.jalterel.catdrive.network.okserver.download.DownloadService;
import com.jalterel.catdrive.network.okserver.listener.DownloadListener;
import com.jalterel.catdrive.network.okserver.task.ExecutorWithListener;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DownloadMessage;
import com.jalterel.catdrive.sensors.SensorsUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class FileDownloadManager {
    /**
     * The message code posted through MyHandler; the handler acts on no other code.
     */
    private static final int SENDEVENTBUS = 2;
    private static FileDownloadManager mInstance;
    private DownloadInfoListener mListener;
    private List<BeanFile> mDataList = new ArrayList<>();
    private List<BeanFile> successList = new ArrayList<>();
    private List<String> failList = new ArrayList<>();
    /**
     * Set by restoreToDownload and by progress in task state 2. Cleared by pause, by cancelling
     * the last task, by reset and by the all-tasks-end listener.
     */
    private boolean isDownloading = false;
    private DownloadManager downloadManager;
    private MyHandler handler;
    /**
     * The last network speed reported by any task's onProgress; onFinish sends it to analytics
     * with the finished file.
     */
    private long downloadSpeed;
    /**
     * Runs when the executor has no task left. The endall event goes out, and both lists are
     * cleared, only if the download manager also holds no task but failed ones.
     */
    private ExecutorWithListener.OnAllTaskEndListener TaskEndListener = new ExecutorWithListener.OnAllTaskEndListener() {
        @Override
        public void onAllTaskEnd() {
            isDownloading = false;
            List<DownloadInfo> allTask = getDownloadManager().getAllTask();
            LogUtils.LogE(allTask.size() + "===========================downloadendall===============================");
            int left = 0;
            // Iterating a copy keeps the count from failing if the manager's list changes during
            // the loop.
            for (DownloadInfo info : new ArrayList<>(allTask)) {
                if (info.getState() != DownloadManager.ERROR) left++;
            }
            if (left == 0) {
                DownloadMessage event = new DownloadMessage();
                event.setSuccessList(successList);
                event.setFailList(failList);
                event.setTag("event_status_download_endall");
                EventBus.getDefault().post(event);
                successList.clear();
                failList.clear();
            }
        }
    };

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    private FileDownloadManager() {
        // The manager comes from DownloadService and may be shared; only its target folder and
        // pool size are set here.
        downloadManager = DownloadService.getDownloadManager();
        downloadManager.setTargetFolder(FileManager.download);
        downloadManager.getThreadPool().setCorePoolSize(1);
        // Handler() binds to the Looper of the thread that first calls getInstance, so the delayed
        // events are posted on that thread; creating it on a thread without a Looper throws.
        handler = new MyHandler();
    }

    public List<BeanFile> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<BeanFile> successList) {
        this.successList = successList;
    }

    /**
     * Creates the instance lazily under a class lock; every caller then shares its lists, flag and
     * handler.
     */
    public static FileDownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (FileDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new FileDownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取数据库中的时间
     */
    private long getLastUploadtimeFromDb() {
        long time = System.currentTimeMillis();
        // Returns milliseconds: the newest Udtime (in seconds) among this catsn's rows dated at or
        // after now, times 1000, or the current time when there is none. For example, with now at
        // 4,000,500 ms and a stored row at 4100 s, the result is 4,100,000.
        List<BeanFile> list = Dbutils.getUploadDao().queryBuilder().where(BeanFileDao.Properties.Udtime.ge(time / 1000), BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())).orderDesc(BeanFileDao.Properties.Udtime).list();
        if (list.size() != 0) {
            BeanFile file = list.get(0);
            time = file.getUdtime() * 1000;
        }
        return time;
    }

    /**
     * The total is only logged next to the free external storage; it never stops the batch.
     * Returns this so setListener can be chained.
     */
    public FileDownloadManager addTask(Activity activity, List<BeanFile> list, String tag) {
        long totalSize = 0;
        for (BeanFile beanFile : list) {
            totalSize += beanFile.getSize();
        }
        LogUtils.LogE(SDCardUtils.getAvailableExternalMemorySize() + ":FileDownloadManager total size:" + totalSize);

        execute(activity, list, tag);
        return this;
    }

    public FileDownloadManager setListener(DownloadInfoListener DownloadListener) {
        this.mListener = DownloadListener;
        return this;
    }

    private void execute(Activity activity, List<BeanFile> list, String tag) {
        // Without storage permission the batch is dropped with no rows, events or tasks.
        if (CommonUtil.hasStoragePermission(activity, activity.getString(R.string.needauthor))) {
            addTaskEndListener();
            // Works on clones so the stamping below does not change the caller's BeanFile objects.
            List<BeanFile> backData = new ArrayList<>(list.size());
            for (BeanFile beanFile : list) {
                backData.add(beanFile.clone());
            }
            long timeFromDb = getLastUploadtimeFromDb();
            // Each file gets a Udtime one second after the previous one, starting after the base
            // from getLastUploadtimeFromDb. For example, a base of 4,100,000 ms gives 4101, 4102
            // and 4103 s for three files. State 2 marks a row as queued, and the null id makes
            // insertOrReplaceInTx add new rows.
            for (BeanFile beanFile : backData) {
                timeFromDb += 1000;
                beanFile.setDownloadState(2);
                beanFile.setUdtime(timeFromDb / 1000);
                beanFile.setDownloadSize(0);
                beanFile.set_id(null);
                beanFile.setCatsn(FileManager.getCatSn());
                beanFile.setLocalPath(null);
            }
            //重复文件去除
            List<BeanFile> uploadList = Dbutils.getUploadDao().queryBuilder()
                    .where(BeanFileDao.Properties.DownloadState.notEq(0)
                            , BeanFileDao.Properties.UploadState.eq(0)
                            , BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())).list();
            // The rows compared against belong to this catsn, have upload state 0 and a download
            // state other than 0, which is the state written on completion; what removeAllRepeat
            // returns replaces the batch.
            List<BeanFile> comlist = FileUtil.removeAllRepeat(backData, uploadList);
            backData.clear();
            backData.addAll(comlist);

            DownloadMessage event = new DownloadMessage();
            event.setTag("event_status_download_startall");
            // The count is taken after duplicates are removed, so it matches the rows inserted
            // next. This event is posted directly, not through the delayed handler, so it arrives
            // before any per-file event.
            event.setAllCount(backData.size());
            EventBus.getDefault().post(event);
            Dbutils.getUploadDao().insertOrReplaceInTx(backData);
            // mDataList holds only the latest batch; earlier batches stay in the manager and the
            // database.
            mDataList.clear();
            mDataList.addAll(backData);
            //防止多次选择文件进行的去重；
            List<BeanFile> tempsuccessList = FileUtil.removeAllRepeat(successList, backData);
            successList.clear();
            successList.addAll(tempsuccessList);
            for (int i = 0; i < mDataList.size(); i++) {
                loadFile(mDataList.get(i));
            }
        }
    }

    private void addTaskEndListener() {
        // Removing first means repeated batches leave a single registration instead of stacking
        // copies of the same listener.
        downloadManager.getThreadPool().getExecutor().removeOnAllTaskEndListener(TaskEndListener);
        downloadManager.getThreadPool().getExecutor().addOnAllTaskEndListener(TaskEndListener);
    }

    private void loadFile(BeanFile beanFile) {
        String url = beanFile.getPath();
        if (url.contains("&")) {
            url.replace("&", "&amp");
        }
        downloadManager.setTargetFolder(FileManager.download);
        //检测文件是否存在就直接删了
        File targetfile = new File(FileManager.download, beanFile.getName());
        // A file with the same name in the download folder is deleted first, so the download
        // writes a fresh copy under that name.
        if (FileUtil.isUsefulFile2(targetfile)) {
            targetfile.delete();
        }
        // The request URL carries the URL-encoded path and the size, but the task key stays the
        // raw path; failList, onError and the getDownloadInfo lookup in restoreToDownload all use
        // that raw path.
        String replaceUrl = FileManager.getDownLoadFileUrl() + URLEncoder.encode(url) + "&size=" + beanFile.getSize();
        LogUtils.LogE("--下载的文件：" + replaceUrl + "=======" + beanFile.toString());
        GetRequest request = OkGo.get(replaceUrl);
        // Dropping any task already under this key lets addTask register the new request and
        // listener in its place.
        downloadManager.removeTask(url);
        downloadManager.addTask(beanFile.getName(), url, request, new MyDownLoadListener(url, beanFile));
    }

    public void restoreToDownload() {
        if (!isDownloading) {
            failList.clear();
            QueryBuilder<BeanFile> builder = Dbutils.getUploadDao().queryBuilder();
            // Selects this catsn's rows with upload state 0 whose download state is queued (2),
            // failed (3), paused (4) or 5.
            builder.whereOr(BeanFileDao.Properties.DownloadState.eq(3)
                    , BeanFileDao.Properties.DownloadState.eq(4)
                    , BeanFileDao.Properties.DownloadState.eq(5)
                    , BeanFileDao.Properties.DownloadState.eq(2));
            builder.where(BeanFileDao.Properties.UploadState.eq(0), BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()));

            List<BeanFile> WaitList = builder.list();
            if (!WaitList.isEmpty()) {
                addTaskEndListener();
                isDownloading = true;
                for (BeanFile beanFile : WaitList) {
                    // Marked as queued in memory only; saveInTx at the end writes all rows in one
                    // transaction.
                    beanFile.setDownloadState(2);
                    String url = beanFile.getPath();
                    DownloadInfo downloadInfo = downloadManager.getDownloadInfo(url);
                    if (downloadInfo != null) {
                        // Task states 1, 2 and 4 become 3, the state onProgress treats as paused,
                        // before the task is added again with a listener bound to this row.
                        if (downloadInfo.getState() == 4 || downloadInfo.getState() == 1 || downloadInfo.getState() == 2) {
                            downloadInfo.setState(3);//修复状态
                        }
                        downloadInfo.setListener(new MyDownLoadListener(url, beanFile));
                        downloadManager.addTask(beanFile.getName(), downloadInfo.getTaskKey(), downloadInfo.getRequest(), downloadInfo.getListener());
                    } else {
                        // A path with no task in the manager gets a fresh request through
                        // loadFile, which also deletes any file with that name.
                        loadFile(beanFile);
                    }
                }
                Dbutils.getUploadDao().saveInTx(WaitList);
            } else {
                LogUtils.LogE("没有需要下载的文件");
                isDownloading = false;
            }
        }

    }

    //停止所有下载的任务；
    public FileDownloadManager cancleAll() {
        if (downloadManager != null) {
            // Stops the tasks but leaves isDownloading, successList and failList as they are,
            // unlike pauseAllTask and reset.
            downloadManager.stopAllTask();
        }
        return this;
    }

    //进行重置操作；
    public void reset() {
        isDownloading = false;
        // The end listener is detached before the tasks are removed, so emptying the manager here
        // posts no endall event.
        getDownloadManager().getThreadPool().getExecutor().removeOnAllTaskEndListener(TaskEndListener);
        getDownloadManager().removeAllTask();
        successList.clear();
        failList.clear();
    }

    public void pauseAllTask() {
        // Clearing the flag lets a later restoreToDownload requeue the paused rows.
        isDownloading = false;
        downloadManager.pauseAllTask();
    }

    public void pauseOneTask(String pausetag) {
        downloadManager.pauseTask(pausetag);
    }

    public void cancelTask(String taskKey) {
        // Null or empty keys are ignored. When the last task is gone, the end listener is
        // detached, so no endall event follows the cancel.
        if (!TextUtils.isEmpty(taskKey)) {
            downloadManager.removeTask(taskKey, true);
            if (downloadManager.getAllTask().size() == 0) {
                isDownloading = false;
                downloadManager.getThreadPool().getExecutor().removeOnAllTaskEndListener(TaskEndListener);
            }
        }
    }

    public void startoneTask(String restoretag) {
        downloadManager.restartTask(restoretag);
    }

    public void downLoadStartIng(BeanFile beanFile, long downloadSize) {
        // This method and the three after it follow one pattern: set the row's download state (1
        // starting, 4 paused, 0 done, 3 failed) and its size, save the row, then send the matching
        // event through the handler.
        beanFile.setDownloadState(1);
        beanFile.setDownloadSize(downloadSize);
        Dbutils.getUploadDao().save(beanFile);
        DownloadMessage event = new DownloadMessage();
        event.setTag("event_status_download_starting");
        event.setCurrentFile(beanFile);
        SendEventbus(event);
    }

    public void downLoadPause(BeanFile beanFile, long downloadSize) {
        beanFile.setDownloadState(4);
        beanFile.setDownloadSize(downloadSize);
        Dbutils.getUploadDao().save(beanFile);
        DownloadMessage event = new DownloadMessage();
        event.setTag("event_status_download_pause");
        event.setCurrentFile(beanFile);
        SendEventbus(event);
    }

    public void downLoadEnd(BeanFile beanFile, long downloadSize) {
        beanFile.setDownloadState(0);
        beanFile.setDownloadSize(downloadSize);
        Dbutils.getUploadDao().save(beanFile);
        DownloadMessage event = new DownloadMessage();
        event.setTag("event_status_download_end");
        event.setCurrentFile(beanFile);
        SendEventbus(event);
    }

    public void downLoadError(BeanFile beanFile, DownloadInfo downloadInfo, String errorMessage) {
        beanFile.setDownloadState(3);
        beanFile.setDownloadSize(downloadInfo.getDownloadLength());
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "";
        }
        //检测文件是否存在
        if (TextUtils.equals(DownloadManager.getTxtRasFileNotFound(MyApplication.getInstance()), errorMessage)) {
            beanFile.setDownloadSize(0);
            downloadManager.removeTask(downloadInfo.getTaskKey());
        }
        Dbutils.getUploadDao().save(beanFile);
        DownloadMessage messageEvent = new DownloadMessage();
        messageEvent.setTag("event_status_download_error");
        messageEvent.setCurrentFile(beanFile);
        SendEventbus(messageEvent);
    }

    private void SendEventbus(DownloadMessage messageEvent) {
        // Every per-file event waits 100 ms; since they all share one delay, they reach EventBus
        // in the order they were sent.
        SendEventbus(messageEvent, 100);
    }

    private void SendEventbus(DownloadMessage messageEvent, long delay) {
        Message message = handler.obtainMessage();
        message.what = SENDEVENTBUS;
        message.obj = messageEvent;
        handler.sendMessageDelayed(message, delay);
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message message) {
            super.dispatchMessage(message);
            // The base dispatch runs first; after it, SENDEVENTBUS messages are posted to EventBus
            // on this handler's thread.
            switch (message.what) {
                case SENDEVENTBUS:
                    DownloadMessage messageEvent = (DownloadMessage) message.obj;
                    EventBus.getDefault().post(messageEvent);
                    break;
            }
        }
    }

    /**
     * There is one listener per task, bound to the task's raw path and its BeanFile row. Its
     * callbacks update that row, the shared lists and the outer listener.
     */
    private class MyDownLoadListener extends DownloadListener {
        private BeanFile beanFile;
        private String path;

        public MyDownLoadListener(String url, BeanFile beanFile) {
            this.path = url;
            this.beanFile = beanFile;
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            downloadSpeed = downloadInfo.getNetworkSpeed();
            Log.d("applog", "-------下载进行:" + downloadInfo.getState() + ",速度：" + downloadInfo.getNetworkSpeed() + "," + beanFile);
            if (mListener != null) {
                // Progress is multiplied by 100 and truncated, so 0.456 becomes 45.
                mListener.onProgress(downloadInfo, (int) (downloadInfo.getProgress() * 100), downloadInfo.getNetworkSpeed());
            }
            // State 2 writes the row as starting and marks the batch as running, and state 3
            // writes it as paused; other states only update the speed and the outer listener.
            if (downloadInfo.getState() == 2) {
                isDownloading = true;
                downLoadStartIng(beanFile, downloadInfo.getDownloadLength());
            } else if (downloadInfo.getState() == 3) {
                downLoadPause(beanFile, downloadInfo.getDownloadLength());
            }
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {

            LogUtils.LogE(beanFile.toString() + "-------下载成功");

            SensorsUtils.downloadFile(beanFile.getType(),
                    FileUtil.getExtensionName(beanFile.getName()),
                    beanFile.getName(),
                    beanFile.getSize(),
                    "" + beanFile.getId(),
                    FileManager.getCatSn(),
                    CommonUtil.getNetStatus().getDesc(),
                    1,
                    FileUtil.forMatSize(downloadSpeed) + "/s");

            // The contains guard keeps a repeated finish for the same row from adding it twice or
            // sending a second end event, and a success takes its path out of failList. The album
            // insert and the listener call still run every time.
            if (!successList.contains(beanFile)) {
                successList.add(beanFile);
                failList.remove(beanFile.getPath()); //某个文件或已经下载成功，那么就不在失败列表中；
                downLoadEnd(beanFile, downloadInfo.getDownloadLength());
            }
            //同时将其保存到相册中
            CommonUtil.AddtoPhonePhoto(downloadInfo.getTargetPath(), beanFile.getCttime());
            if (mListener != null) {
                // The task count is read before this task is removed below, so it still includes
                // the finished file.
                mListener.onSuccess(downloadInfo, successList.size(), downloadManager.getAllTask().size());
            }
            downloadManager.removeTask(downloadInfo.getTaskKey(), false);
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            if (mListener != null) {
                mListener.onError(downloadInfo, errorMsg, e);
            }
            LogUtils.LogE("-------下载失败：" + errorMsg + "------" + (e == null ? "null" : e.getLocalizedMessage()) + "--" + beanFile.toString());
            downLoadError(beanFile, downloadInfo, errorMsg);
            // failList holds raw paths, one per file however many times it fails; onFinish removes
            // the path again if the file later succeeds.
            if (!failList.contains(path)) {
                failList.add(path);
            }
            SensorsUtils.downloadErrorInfo(FileManager.getCatSn(), beanFile.getPath(), beanFile.getSize(), (e == null ? "null" : e.getLocalizedMessage()), e == null ? "" : e.getClass().getName());
        }
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    /**
     * Callbacks set through setListener. The task listeners call onProgress, onSuccess and
     * onError; onSuccess receives the number of succeeded files and the manager's current task
     * count.
     */
    public interface DownloadInfoListener {
        void onProgress(DownloadInfo downloadInfo, int downloadProgress, long networkSpeed);

        void onSuccess(DownloadInfo downloadInfo, int successNum, int allTaskStatus);

        void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);

        void onCancel();
    }


}

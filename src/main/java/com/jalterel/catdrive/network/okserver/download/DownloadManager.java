/*
 * Keeps one shared list of download entries keyed by taskKey and turns add, pause, stop, remove
 * and restart requests into DownloadTask actions. Each entry has at most one current task; a new
 * one is created only after the old one is paused. Every task reports back through the main-thread
 * handler created here. Loops that call back into the manager iterate over a copy, so removing
 * entries during the loop does not break it.
 */
package com.jalterel.catdrive.network.okserver.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.network.okserver.listener.DownloadListener;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 下载管理：以 taskKey 区分任务，文件存到 targetFolder 下；回调在主线程。
 */
public class DownloadManager {

    public static final int NONE = 0;         //无状态
    public static final int WAITING = 1;      //等待
    public static final int DOWNLOADING = 2;  //下载中
    public static final int PAUSE = 3;        //暂停
    public static final int FINISH = 4;       //完成
    public static final int ERROR = 5;        //错误

    /**
     * Created lazily by getInstance; DownloadTask reaches the thread pool and handler through it.
     */
    private static DownloadManager mInstance;

    /**
     * A synchronized list; iterating it still needs the list's lock or a copy, and getDownloadInfo
     * and the bulk methods use one or the other.
     */
    private final List<DownloadInfo> mDownloadInfoList;
    private final Handler mHandler;
    private final DownloadThreadPool threadPool;
    /**
     * Null until setTargetFolder is called, and DownloadTask builds a File from it, so it must be
     * set before the first addTask.
     */
    private String mTargetFolder;

    public static DownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }

    private DownloadManager() {
        mDownloadInfoList = Collections.synchronizedList(new ArrayList<DownloadInfo>());
        mHandler = new Handler(Looper.getMainLooper());
        threadPool = new DownloadThreadPool();
    }

    /**
     * 服务器上文件不存在（HTTP 404）时 onError 收到的错误信息
     */
    public static CharSequence getTxtRasFileNotFound(Context context) {
        // Puts 404 in front of the localized text; DownloadTask turns the result into a String for
        // onError.
        return "404 " + context.getString(R.string.txt_ras_file_not_found);
    }

    public void setTargetFolder(String targetFolder) {
        mTargetFolder = targetFolder;
    }

    public String getTargetFolder() {
        return mTargetFolder;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    Handler getHandler() {
        return mHandler;
    }

    /**
     * Returns the live synchronized list, not a copy, so callers that iterate it must hold its
     * lock.
     */
    public List<DownloadInfo> getAllTask() {
        return mDownloadInfoList;
    }

    /**
     * An existing key reuses its entry; only entries that are idle, paused or failed get a new
     * task, so a waiting or running download is left alone.
     */
    public void addTask(String fileName, String taskKey, BaseRequest request, DownloadListener listener) {
        DownloadInfo downloadInfo = getDownloadInfo(taskKey);
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo();
            downloadInfo.setTaskKey(taskKey);
            downloadInfo.setFileName(fileName);
            // The folder is copied into the entry now, so a later setTargetFolder does not move
            // existing entries.
            downloadInfo.setTargetFolder(mTargetFolder);
            downloadInfo.setState(NONE);
            mDownloadInfoList.add(downloadInfo);
        }
        // Request and listener are replaced even when no new task starts below, so a running
        // download reports to the newest listener from its next callback on.
        downloadInfo.setRequest(request);
        downloadInfo.setListener(listener);
        int state = downloadInfo.getState();
        // Example: a PAUSE entry gets a new task that continues from downloadLength, a WAITING or
        // DOWNLOADING entry keeps its task, and a FINISH entry starts nothing.
        if (state == NONE || state == PAUSE || state == ERROR) {
            // 旧任务先停下，避免两个任务写同一个文件
            if (downloadInfo.getTask() != null) {
                downloadInfo.getTask().pause();
            }
            // The constructor registers the task on the entry and submits it to the pool, so no
            // reference needs to be kept here.
            new DownloadTask(downloadInfo);
        }
    }

    public void pauseTask(String taskKey) {
        DownloadInfo downloadInfo = getDownloadInfo(taskKey);
        if (downloadInfo == null) return;
        int state = downloadInfo.getState();
        // In any other state nothing is running, so the call is ignored; the task decides whether
        // the pause is reported at once or when its loop sees the flag.
        if ((state == DOWNLOADING || state == WAITING) && downloadInfo.getTask() != null) {
            downloadInfo.getTask().pause();
        }
    }

    /**
     * Waiting entries are paused first so none of them starts while the running ones stop.
     */
    public void pauseAllTask() {
        for (DownloadInfo info : new ArrayList<>(mDownloadInfoList)) {
            if (info.getState() != DOWNLOADING) pauseTask(info.getTaskKey());
        }
        for (DownloadInfo info : new ArrayList<>(mDownloadInfoList)) {
            if (info.getState() == DOWNLOADING) pauseTask(info.getTaskKey());
        }
    }

    public void stopTask(String taskKey) {
        DownloadInfo downloadInfo = getDownloadInfo(taskKey);
        if (downloadInfo == null) return;
        int state = downloadInfo.getState();
        // Differs from pause only in the end state: the task reports NONE instead of PAUSE.
        if (state != NONE && state != FINISH && downloadInfo.getTask() != null) {
            downloadInfo.getTask().stop();
        }
    }

    public void stopAllTask() {
        for (DownloadInfo info : new ArrayList<>(mDownloadInfoList)) {
            if (info.getState() != DOWNLOADING) stopTask(info.getTaskKey());
        }
        for (DownloadInfo info : new ArrayList<>(mDownloadInfoList)) {
            if (info.getState() == DOWNLOADING) stopTask(info.getTaskKey());
        }
    }

    public void removeTask(String taskKey) {
        removeTask(taskKey, false);
    }

    /**
     * Drops the entry without further callbacks; isDeleteFile also deletes the (partial) file.
     */
    public void removeTask(String taskKey, boolean isDeleteFile) {
        DownloadInfo downloadInfo = getDownloadInfo(taskKey);
        if (downloadInfo == null) return;
        // The listener is cleared first, so the pause below reaches no callback for an entry that
        // is being dropped.
        downloadInfo.removeListener();
        pauseTask(taskKey);
        mDownloadInfoList.remove(downloadInfo);
        if (isDeleteFile && downloadInfo.getTargetPath() != null) {
            // The result of delete is ignored, so a missing file is not treated as an error.
            new File(downloadInfo.getTargetPath()).delete();
        }
    }

    public void removeAllTask() {
        // Keys are collected first because removeTask changes the list.
        List<String> removeList = new ArrayList<>();
        for (DownloadInfo info : new ArrayList<>(mDownloadInfoList)) {
            removeList.add(info.getTaskKey());
        }
        for (String taskKey : removeList) {
            removeTask(taskKey);
        }
    }

    /**
     * 删除已下载的部分，从头重新下载
     */
    public void restartTask(String taskKey) {
        DownloadInfo downloadInfo = getDownloadInfo(taskKey);
        if (downloadInfo == null) return;
        if (downloadInfo.getTask() != null) {
            // Pausing sets the old task's flag so its loop ends; once addTask installs a new task,
            // callbacks from the old one are ignored.
            downloadInfo.getTask().pause();
        }
        if (downloadInfo.getTargetPath() != null) {
            new File(downloadInfo.getTargetPath()).delete();
        }
        downloadInfo.setDownloadLength(0);
        downloadInfo.setTotalLength(0);
        downloadInfo.setProgress(0);
        // NONE lets addTask start a fresh task whatever the earlier state was, FINISH included.
        downloadInfo.setState(NONE);
        addTask(downloadInfo.getFileName(), taskKey, downloadInfo.getRequest(), downloadInfo.getListener());
    }

    public DownloadInfo getDownloadInfo(String taskKey) {
        synchronized (mDownloadInfoList) {
            for (DownloadInfo info : mDownloadInfoList) {
                // taskKey must not be null, since equals is called on it; the first match is
                // returned.
                if (taskKey.equals(info.getTaskKey())) return info;
            }
        }
        return null;
    }
}

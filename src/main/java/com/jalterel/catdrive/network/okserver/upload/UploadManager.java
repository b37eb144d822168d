/*
 * Keeps one shared list of UploadInfo records keyed by task key, builds them from local files and
 * attaches an UploadTask when a record can be restarted. Pause, stop and remove look a record up
 * by key, check its state code against the constants below and delegate to the record's task. The
 * record list, UI handler and thread pool are created once in the private constructor, so callers
 * reach them through getInstance and the getters.
 */
package com.jalterel.catdrive.network.okserver.upload;

import com.jalterel.catdrive.network.okserver.listener.UploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class UploadManager {

    /**
     * State codes kept in each UploadInfo: addTask builds a task only for NONE, PAUSE or ERROR,
     * pauseTask acts only on UPLOADING or WAITING, and stopTask skips NONE and FINISH.
     */
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int UPLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private static UploadManager mInstance;

    private List<UploadInfo> mUploadInfoList;
    private UploadUIHandler mUploadUIHandler;
    private UploadThreadPool threadPool;

    public static UploadManager getInstance() {
        if (mInstance == null) {
            synchronized (UploadManager.class) {
                if (mInstance == null) {
                    mInstance = new UploadManager();
                }
            }
        }
        return mInstance;
    }

    private UploadManager() {
        // Wrapped as a synchronized list so that each single add or remove call locks the list.
        mUploadInfoList = Collections.synchronizedList(new ArrayList<UploadInfo>());
        mUploadUIHandler = new UploadUIHandler();
        threadPool = new UploadThreadPool();
    }

    /**
     * A record with the same key is reused, so a duplicate key never adds a second entry; a new
     * record starts at chunk 0 in state NONE. Only a record in NONE, PAUSE or ERROR gets a fresh
     * UploadTask, so a waiting, uploading or finished record keeps its current task.
     */
    public <T> void addTask(String taskKey, String localPath, UploadListener<T> listener) {
        UploadInfo uploadInfo = getUploadInfo(taskKey);
        if (uploadInfo == null) {
            File file = new File(localPath);
            // the file is uploaded in 4 MB chunks
            int chunkCount = (int) ((file.length() + 4194303L) / 4194304L);
            int currentChunk = 0;

            uploadInfo = new UploadInfo();
            uploadInfo.setLocalPath(localPath);
            uploadInfo.setTaskKey(taskKey);
            uploadInfo.setFileNmae(file.getName());
            uploadInfo.setChunkCount(chunkCount);
            uploadInfo.setTotalLength(file.length());
            uploadInfo.setCurrentChunk(currentChunk);
            uploadInfo.setState(UploadManager.NONE);
            mUploadInfoList.add(uploadInfo);
        }

        if (uploadInfo.getState() == UploadManager.NONE || uploadInfo.getState() == UploadManager.PAUSE
                || uploadInfo.getState() == UploadManager.ERROR)
            uploadInfo.setTask(new UploadTask<>(uploadInfo, listener));
    }

    public UploadThreadPool getThreadPool() {
        return threadPool;
    }

    public UploadUIHandler getHandler() {
        return mUploadUIHandler;
    }

    public List<UploadInfo> getAllTask() {
        return mUploadInfoList;
    }

    public void startAllTask() {
        // Reuses each record's stored listener; addTask rebuilds tasks only for records in NONE,
        // PAUSE or ERROR.
        for (UploadInfo info : mUploadInfoList)
            addTask(info.getTaskKey(), info.getLocalPath(), info.getListener());
    }

    public void pauseTask(String taskKey) {
        UploadInfo uploadInfo = getUploadInfo(taskKey);
        if (uploadInfo != null) {
            int state = uploadInfo.getState();
            if ((state == UploadManager.UPLOADING || state == UploadManager.WAITING) && uploadInfo.getTask() != null) {
                uploadInfo.getTask().pause();
            }
        }
    }

    /**
     * Runs two passes: tasks that are not uploading are paused first, then the active uploads.
     */
    public void pauseAllTask() {
        for (UploadInfo info : mUploadInfoList) {
            if (info.getState() != UploadManager.UPLOADING)
                pauseTask(info.getTaskKey());
        }
        for (UploadInfo info : mUploadInfoList) {
            if (info.getState() == UploadManager.UPLOADING)
                pauseTask(info.getTaskKey());
        }
    }

    /**
     * Records that are NONE or FINISH are left alone, as are records without a task.
     */
    public void stopTask(String taskKey) {
        UploadInfo uploadInfo = getUploadInfo(taskKey);
        if (uploadInfo != null && uploadInfo.getState() != UploadManager.NONE && uploadInfo.getState() != UploadManager.FINISH) {
            if (uploadInfo.getTask() != null)
                uploadInfo.getTask().stop();
        }
    }

    /**
     * Uses the same two-pass order as pauseAllTask: non-uploading tasks are stopped before
     * uploading ones.
     */
    public void stopAllTask() {
        for (UploadInfo info : mUploadInfoList) {
            if (info.getState() != UploadManager.UPLOADING)
                stopTask(info.getTaskKey());
        }
        for (UploadInfo info : mUploadInfoList) {
            if (info.getState() == UploadManager.UPLOADING)
                stopTask(info.getTaskKey());
        }
    }

    /**
     * Pauses the task before removing its record, so a running upload is asked to pause before the
     * record leaves the list.
     */
    public void removeTask(String taskKey) {
        UploadInfo uploadInfo = getUploadInfo(taskKey);
        if (uploadInfo != null) {
            pauseTask(taskKey);
            removeTaskByKey(taskKey);
        }
    }

    /**
     * Notifies the listener with onRemove, detaches it, then drops the record; the loop stops at
     * the first match, so only one record is removed per key.
     */
    private void removeTaskByKey(String taskKey) {
        ListIterator<UploadInfo> iterator = mUploadInfoList.listIterator();
        while (iterator.hasNext()) {
            UploadInfo info = iterator.next();
            if (taskKey.equals(info.getTaskKey())) {
                UploadListener listener = info.getListener();
                if (listener != null) {
                    listener.onRemove(info);
                }
                info.removeListener();
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Keys are copied first because removeTask deletes from the list through an iterator, which
     * would break a for-each loop running over the same list.
     */
    public void removeAllTask() {
        List<String> removeList = new ArrayList<>();
        for (UploadInfo info : mUploadInfoList)
            removeList.add(info.getTaskKey());
        for (String taskKey : removeList)
            removeTask(taskKey);
    }

    /**
     * Linear search by key; taskKey must be non-null because equals is called on it, and null is
     * returned when no record matches.
     */
    public UploadInfo getUploadInfo(String taskKey) {
        for (UploadInfo info : mUploadInfoList)
            if (taskKey.equals(info.getTaskKey()))
                return info;
        return null;
    }
}

/*
 * Runs one download on the manager's thread pool. The constructor submits the task, onPreExecute
 * reports WAITING, and doInBackground opens the file, requests the remaining bytes and copies them
 * in 8192-byte blocks while posting progress. pause and stop set volatile flags that the copy loop
 * checks; if the task is still queued, it is taken out of the queue and reported at once. Every
 * report goes through the main-thread handler and is dropped if the entry has been given another
 * task.
 */
package com.jalterel.catdrive.network.okserver.download;

import android.os.SystemClock;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.network.okserver.listener.DownloadListener;
import com.jalterel.catdrive.network.okserver.task.PriorityAsyncTask;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一个下载任务：创建即加入下载线程池；已下载的部分用 Range 续传。
 */
public class DownloadTask extends PriorityAsyncTask<Void, DownloadInfo, DownloadInfo> {

    private static final int BUFFER_SIZE = 8192;
    private static final long REFRESH_TIME = 300;//进度回调的最小间隔，毫秒

    private final DownloadInfo mDownloadInfo;
    /**
     * Volatile because pause and stop are called from other threads while the worker thread reads
     * the flags.
     */
    private volatile boolean isPause;
    private volatile boolean isStop;

    public DownloadTask(DownloadInfo downloadInfo) {
        mDownloadInfo = downloadInfo;
        // The task is registered before it is submitted, so the entry's task check already matches
        // when the worker starts.
        downloadInfo.setTask(this);
        executeOnExecutor(DownloadManager.getInstance().getThreadPool().getExecutor());
    }

    public void pause() {
        isPause = true;
        // Still queued: take it out of the pool and report the pause at once.
        if (DownloadManager.getInstance().getThreadPool().getExecutor().remove(getRunnable())) {
            mDownloadInfo.setState(DownloadManager.PAUSE);
            postProgress();
        }
    }

    public void stop() {
        isStop = true;
        if (DownloadManager.getInstance().getThreadPool().getExecutor().remove(getRunnable())) {
            mDownloadInfo.setState(DownloadManager.NONE);
            postProgress();
        }
    }

    @Override
    protected void onPreExecute() {
        mDownloadInfo.setNetworkSpeed(0);
        mDownloadInfo.setState(DownloadManager.WAITING);
        postProgress();
    }

    @Override
    protected DownloadInfo doInBackground(Void... params) {
        // A pause or stop that came while the task was queued, or a newer task on the entry, ends
        // this run without touching the file.
        if (isPause || isStop || mDownloadInfo.getTask() != this) return mDownloadInfo;
        mDownloadInfo.setState(DownloadManager.DOWNLOADING);
        postProgress();

        String folder = mDownloadInfo.getTargetFolder();
        // The result of mkdirs is ignored; if the folder cannot be made, opening the file below
        // throws an IOException and the entry goes to ERROR.
        new File(folder).mkdirs();
        File file = new File(folder, mDownloadInfo.getFileName());
        mDownloadInfo.setTargetPath(file.getAbsolutePath());
        // Example: a downloadLength of 5000 and a file length of 5000 resume at 5000; a file
        // length of 4000 starts again at 0.
        long start = mDownloadInfo.getDownloadLength();
        // 本地文件和记录的长度对不上就从头下载
        if (start > 0 && (!file.exists() || file.length() != start)) {
            start = 0;
        }

        BaseRequest request = mDownloadInfo.getRequest();
        // An open-ended range asks for everything from start on, so bytes=0- asks for the whole
        // file.
        request.headers("Range", "bytes=" + start + "-");
        Response response = null;
        RandomAccessFile randomAccessFile = null;
        try {
            response = request.execute();
            int code = response.code();
            // 416: the whole file is already here
            if (code == 416 && start > 0) {
                finish();
                return mDownloadInfo;
            }
            if (code == 404) {
                postError(DownloadManager.getTxtRasFileNotFound(MyApplication.getInstance()).toString(), null);
                return mDownloadInfo;
            }
            if (!response.isSuccessful()) {
                postError("Request failed with code: " + code, null);
                return mDownloadInfo;
            }
            // 200 means the server sent the whole file, not the requested range
            if (code != 206) {
                start = 0;
            }
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            // Example: resuming at 5000 with a 3000-byte body gives a total of 8000; an unknown
            // length gives -1, so progress stays 0 and the end check accepts any length.
            long total = contentLength < 0 ? -1 : start + contentLength;
            mDownloadInfo.setTotalLength(total);
            mDownloadInfo.setDownloadLength(start);

            randomAccessFile = new RandomAccessFile(file, "rw");
            // Truncates the file to start, so stale bytes past the resume point, or a whole old
            // file when starting from 0, are dropped before writing.
            randomAccessFile.setLength(start);
            randomAccessFile.seek(start);
            InputStream in = body.byteStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            long downloadLength = start;
            long lastRefreshTime = SystemClock.elapsedRealtime();
            long lastLength = start;
            int len;
            // The flags are checked before each read, so a pause or stop takes effect after at
            // most one more block.
            while (!isPause && !isStop && (len = in.read(buffer)) != -1) {
                randomAccessFile.write(buffer, 0, len);
                downloadLength += len;
                mDownloadInfo.setDownloadLength(downloadLength);
                long now = SystemClock.elapsedRealtime();
                // Reports at most once every 300 ms, except for the block that reaches the total,
                // so the listener sees completion without waiting.
                if (now - lastRefreshTime >= REFRESH_TIME || downloadLength == total) {
                    // Example: 600000 bytes in 300 ms gives 2000000 bytes per second; taking the
                    // larger of the interval and 1 keeps a zero interval from dividing by zero.
                    mDownloadInfo.setNetworkSpeed((downloadLength - lastLength) * 1000 / Math.max(1, now - lastRefreshTime));
                    mDownloadInfo.setProgress(total > 0 ? downloadLength * 1.0f / total : 0);
                    lastRefreshTime = now;
                    lastLength = downloadLength;
                    postProgress();
                }
            }
            // A newer task owns the entry, so this one leaves the state and the callbacks to it.
            if (mDownloadInfo.getTask() != this) return mDownloadInfo;
            if (isStop) {
                mDownloadInfo.setState(DownloadManager.NONE);
                postProgress();
            } else if (isPause) {
                mDownloadInfo.setState(DownloadManager.PAUSE);
                postProgress();
            } else if (total < 0 || downloadLength == total) {
                finish();
            } else {
                postError("Incomplete download: " + downloadLength + "/" + total, null);
            }
        } catch (IOException e) {
            // After a pause or stop, an exception is reported as that state and not as an error.
            if (mDownloadInfo.getTask() != this) return mDownloadInfo;
            if (isStop) {
                mDownloadInfo.setState(DownloadManager.NONE);
                postProgress();
            } else if (isPause) {
                mDownloadInfo.setState(DownloadManager.PAUSE);
                postProgress();
            } else {
                postError(e.getMessage(), e);
            }
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (response != null) {
                response.close();
            }
        }
        return mDownloadInfo;
    }

    /**
     * FINISH is set on the worker thread before the callback is posted, so onFinish sees the final
     * state.
     */
    private void finish() {
        mDownloadInfo.setProgress(1);
        mDownloadInfo.setState(DownloadManager.FINISH);
        DownloadManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = mDownloadInfo.getListener();
                // Both checks run when the callback is delivered on the main thread, so a listener
                // removed or a task replaced after the post gets nothing.
                if (listener != null && mDownloadInfo.getTask() == DownloadTask.this) {
                    listener.onFinish(mDownloadInfo);
                }
            }
        });
    }

    private void postError(final String errorMsg, final Exception e) {
        // Speed is reset so a failed entry does not keep showing its last rate.
        mDownloadInfo.setNetworkSpeed(0);
        mDownloadInfo.setState(DownloadManager.ERROR);
        DownloadManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = mDownloadInfo.getListener();
                if (listener != null && mDownloadInfo.getTask() == DownloadTask.this) {
                    listener.onError(mDownloadInfo, errorMsg, e);
                }
            }
        });
    }

    private void postProgress() {
        DownloadManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = mDownloadInfo.getListener();
                if (listener != null && mDownloadInfo.getTask() == DownloadTask.this) {
                    listener.onProgress(mDownloadInfo);
                }
            }
        });
    }
}

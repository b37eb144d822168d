/*
 * Uploads one local file chunk by chunk on the upload pool and reports each step to the listener
 * through the UploadManager handler. Building the task submits it at once, and onPreExecute marks
 * it WAITING. doInBackground builds a BeanFile for the upload folder, writes each chunk to a temp
 * file, posts it as multipart and lets the listener parse the reply before progress moves on.
 * pause and stop only raise flags that the loop reads between chunks. If the task is still queued,
 * they remove it and report its state at once.
 */
package com.jalterel.catdrive.network.okserver.upload;

import android.os.SystemClock;

import com.jalterel.catdrive.network.UploadUtils;
import com.jalterel.catdrive.network.okserver.listener.UploadListener;
import com.jalterel.catdrive.network.okserver.task.PriorityAsyncTask;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.InitUploadBeanUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一个上传任务：创建即加入上传线程池，把文件从 currentChunk 起按 4 MiB 分块上传到默认上传目录。
 */
public class UploadTask<T> extends PriorityAsyncTask<Void, UploadInfo, UploadInfo> {

    private static final long CHUNK_SIZE = 4194304L;

    private final UploadInfo mUploadInfo;
    /**
     * volatile because pause and stop run on a different thread from the one running the loop.
     */
    private volatile boolean isPause;
    private volatile boolean isStop;

    public UploadTask(UploadInfo uploadInfo, UploadListener<T> listener) {
        mUploadInfo = uploadInfo;
        uploadInfo.setListener(listener);
        uploadInfo.setTask(this);
        executeOnExecutor(UploadManager.getInstance().getThreadPool().getExecutor());
    }

    public void pause() {
        isPause = true;
        // remove succeeds only while the runnable is still waiting in the queue; once it is
        // running, the loop reports PAUSE itself after the current chunk.
        if (UploadManager.getInstance().getThreadPool().getExecutor().remove(getRunnable())) {
            mUploadInfo.setState(UploadManager.PAUSE);
            postProgress();
        }
    }

    public void stop() {
        isStop = true;
        if (UploadManager.getInstance().getThreadPool().getExecutor().remove(getRunnable())) {
            mUploadInfo.setState(UploadManager.NONE);
            postProgress();
        }
    }

    @Override
    protected void onPreExecute() {
        mUploadInfo.setNetworkSpeed(0);
        mUploadInfo.setState(UploadManager.WAITING);
        postProgress();
    }

    @Override
    protected UploadInfo doInBackground(Void... params) {
        // Covers two cases: a flag raised after the runnable left the queue but before it ran, and
        // a task that was replaced on the UploadInfo and must not touch its state.
        if (isPause || isStop || mUploadInfo.getTask() != this) return mUploadInfo;
        mUploadInfo.setState(UploadManager.UPLOADING);
        postProgress();

        File file = new File(mUploadInfo.getLocalPath());
        if (!FileUtil.isUsefulFile(file)) {
            postError("file not found: " + mUploadInfo.getLocalPath(), null);
            return mUploadInfo;
        }
        BeanFile beanFile = InitUploadBeanUtils.File2BeanFile(file);
        beanFile.setDir(FileManager.UPLOAD_TODIR);
        beanFile.setChunkCount(mUploadInfo.getChunkCount());
        beanFile.setUdtime(file.lastModified() / 1000);
        beanFile.setTime(file.lastModified() / 1000);
        beanFile.setHas_exif(-1);
        File chunkDir = new File(FileManager.UploadChunkName);
        chunkDir.mkdirs();
        // One temp file per task key; it is rewritten for each chunk and deleted in the finally
        // block whatever the outcome.
        File chunkFile = new File(chunkDir, "task_" + mUploadInfo.getTaskKey().hashCode() + ".dat");
        try {
            T result = null;
            // Starts at currentChunk, so a resumed upload skips the chunks already confirmed.
            for (int chunk = mUploadInfo.getCurrentChunk(); chunk < mUploadInfo.getChunkCount(); chunk++) {
                if (isPause || isStop) break;
                long begin = SystemClock.elapsedRealtime();
                beanFile.setCurrentChunk(chunk);
                FileUtil.getUploadFile(file, chunk, mUploadInfo.getChunkCount(), chunkFile);
                MultipartBody body = UploadUtils.getUploadFileMultipartBody(beanFile, chunkFile, beanFile.getUdtime(), CHUNK_SIZE);
                Request request = new Request.Builder().url(FileManager.getUpLoadUrl()).post(body).build();
                String reply;
                Response response = UploadUtils.getInstance().getOkHttpClient().newCall(request).execute();
                try {
                    if (!response.isSuccessful()) {
                        postError("Request failed with code: " + response.code(), null);
                        return mUploadInfo;
                    }
                    reply = response.body().string();
                } finally {
                    response.close();
                }
                // parseNetworkResponse throws when the server did not take the chunk
                result = ((UploadListener<T>) mUploadInfo.getListener()).parseNetworkResponse(reply);
                // Reached only when parsing did not throw, so a failed chunk leaves currentChunk
                // pointing at itself for the next try. CHUNK_SIZE widens chunk to long. For
                // example, chunk 2 of a 10,000,000-byte file gives min(10,000,000, 12,582,912) =
                // 10,000,000, and progress becomes 1.0.
                long uploadLength = Math.min(mUploadInfo.getTotalLength(), (chunk + 1) * CHUNK_SIZE);
                mUploadInfo.setCurrentChunk(chunk + 1);
                // This chunk's bytes times 1000 divided by the elapsed milliseconds; 4,194,304
                // bytes in 2,000 ms gives 2,097,152 bytes/s. The max keeps the divisor at least 1.
                mUploadInfo.setNetworkSpeed((uploadLength - mUploadInfo.getUploadLength()) * 1000 / Math.max(1, SystemClock.elapsedRealtime() - begin));
                mUploadInfo.setUploadLength(uploadLength);
                mUploadInfo.setProgress(mUploadInfo.getTotalLength() > 0 ? uploadLength * 1.0f / mUploadInfo.getTotalLength() : 1);
                postProgress();
            }
            // A replaced task leaves the final state to the task that replaced it.
            if (mUploadInfo.getTask() != this) return mUploadInfo;
            if (isStop) {
                mUploadInfo.setState(UploadManager.NONE);
                postProgress();
            } else if (isPause) {
                mUploadInfo.setState(UploadManager.PAUSE);
                postProgress();
            } else {
                // result is the last chunk's parsed reply. When currentChunk already equals
                // chunkCount, the loop never runs and onFinish gets null.
                mUploadInfo.setState(UploadManager.FINISH);
                postFinish(result);
            }
        } catch (Exception e) {
            // Catches failed calls, chunk read errors and replies the listener rejected; a
            // replaced task drops the error, and any other ends as ERROR.
            if (mUploadInfo.getTask() != this) return mUploadInfo;
            postError(e.getMessage(), e);
        } finally {
            chunkFile.delete();
        }
        return mUploadInfo;
    }

    private void postFinish(final T result) {
        UploadManager.getInstance().getHandler().post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                UploadListener<T> listener = mUploadInfo.getListener();
                if (listener != null && mUploadInfo.getTask() == UploadTask.this) {
                    listener.onFinish(result);
                }
            }
        });
    }

    /**
     * The state is set on the calling thread before the callback is posted, so readers see ERROR
     * even when no listener is left.
     */
    private void postError(final String errorMsg, final Exception e) {
        mUploadInfo.setNetworkSpeed(0);
        mUploadInfo.setState(UploadManager.ERROR);
        UploadManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                UploadListener listener = mUploadInfo.getListener();
                if (listener != null && mUploadInfo.getTask() == UploadTask.this) {
                    listener.onError(mUploadInfo, errorMsg, e);
                }
            }
        });
    }

    private void postProgress() {
        UploadManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                UploadListener listener = mUploadInfo.getListener();
                if (listener != null && mUploadInfo.getTask() == UploadTask.this) {
                    listener.onProgress(mUploadInfo);
                }
            }
        });
    }
}

/*
 * Runs one queue of chunked file uploads for the current device serial, driven by numeric
 * UploadState codes stored in the greenDAO upload table. restoreToUpload and addTask2 load rows
 * into allList, mark them queued (2) and start continueUpload at index 0. FileUpload sends one 4
 * MiB chunk at a time through the shared UploadUtils callback, calls itself until the last chunk,
 * then hands the result to UpLoadEnd. Every finished, failed or skipped task moves on through
 * next, which queues a message so uploadNext runs on MyHandler's Looper, advances the index and,
 * after the last entry, prunes settled rows and either loops or reports the end. The pause flag,
 * the busy flag, the position index and the speed counters are shared across these steps, and the
 * UI hears only through UploadMessage posts queued on the same handler.
 */
package com.jalterel.catdrive.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.network.SimpleUploadCallback_BeanFile;
import com.jalterel.catdrive.network.UploadUtils;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.util.NetCallBackErrorDeal;
import com.jalterel.catdrive.util.compartor.BeanfileTimeCompartor;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class FileUploadManager {
    private static FileUploadManager mInstance;
    private UploadUtils mUploadUtils;
    /**
     * Working queue indexed by upload_position; entries stay here after they finish until
     * uploadNext prunes them at the end of a pass, so positions stay stable during a pass.
     */
    private List<BeanFile> allList = new ArrayList<>();
    private List<String> uploadDirList = new ArrayList<>();
    public List<BeanFile> successList = new ArrayList<>();
    /**
     * Holds local paths rather than BeanFile objects, and is matched by String equality.
     */
    public List<String> failList = new ArrayList<>();
    /**
     * True while a chain of continueUpload calls is active; cleared on an empty queue, lost
     * network, pause, or the end of all tasks.
     */
    private boolean isUpoloading = false;
    private boolean isPause = false;
    /**
     * Reset for each task in continueUpload; uploadSpeed is in bytes per second and is read by
     * getUploadSpeed and the analytics call in UpLoadEnd.
     */
    private long startTime, uploadSize, lasUploadSize, uploadSpeed;
    private static final int UPLOADNEXT = 1;
    private static final int SENDEVENTBUS = 2;
    /**
     * A zero delay still goes through the message queue, so the handler runs the work after the
     * current call stack has returned.
     */
    private static final int UPLOADNEXT_DELAY = 0;
    private static final int SENDEVENTBUS_DELAY = 0;
    private File uploadChunkFile ;

    public void clearDirList() {
        this.uploadDirList.clear();
    }

    /**
     * Gathers every row for this device that is queued (2), failed (3), paused (4) or in state 5
     * and has download state 0, re-marks it queued, and starts from index 0. It returns at once if
     * a chain is already running, so it cannot start a second one.
     */
    public void restoreToUpload() {
        if (isUpoloading) {
            return;
        }
        failList.clear();
        QueryBuilder<BeanFile> builder = Dbutils.getUploadDao().queryBuilder();
        builder.whereOr(BeanFileDao.Properties.UploadState.eq(3),
                BeanFileDao.Properties.UploadState.eq(4),
                BeanFileDao.Properties.UploadState.eq(5),
                BeanFileDao.Properties.UploadState.eq(2));
        builder.where(
                BeanFileDao.Properties.DownloadState.eq(0),
                BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()));
        allList = builder.list();
        Collections.sort(allList, new BeanfileTimeCompartor());
        for (BeanFile beanFile : allList) {
            beanFile.setUploadState(2);
        }
        // The queued state is written in one transaction before any upload starts, so the rows are
        // already 2 when the first progress event arrives.
        Dbutils.getUploadDao().saveInTx(allList);
        isPause = false;
        continueUpload(0);
    }

    private void continueUpload(final int upload_position) {
        if(allList.isEmpty()){
            isUpoloading = false;
            LogUtils.LogE("没有需要上传的文件");
            return;
        }
        isUpoloading = true;
        // Callers keep upload_position inside the list: uploadNext only passes a position below
        // size - 1 plus one, or 0.
        final BeanFile task = allList.get(upload_position);
        // A task that fails FileUtil's check is marked 7, which uploadError keeps, and uploadNext
        // later drops it from the queue.
        if(!FileUtil.isUsefulBeanFile(task)){
            task.setUploadState(7);
            uploadError(task);
            next(upload_position);
            return;
        }
        // State 6 is set by cancelOneTask; the task is skipped here and removed at the end of the
        // pass.
        if (task.getUploadState() == 6) {
            Log.e("deltask", "任务取消了：" + task.getName());
            next(upload_position);
            return;
        }
        LogUtils.LogE(FileManager.getUpLoadUrl() + ",上传文件----------------" + task.toString());
        // Without network the chain stops here with no call to next, so it is restarted by a later
        // call to restoreToUpload or addTask2.
        if (!NetStateBroadcastReceiver.isNetOk) {
            isUpoloading = false;
            LogUtils.LogE("网络中断等待中。。。。。。。。。。。。。。。");
            uploadError(task);
            return;
        }
        String dir = task.getDir();
        if (!uploadDirList.contains(dir)) {
            uploadDirList.add(dir);
        }
        startTime = System.currentTimeMillis();
        uploadSize = 0;
        lasUploadSize = 0;
        FileUpload(task, upload_position);
    }

    public static FileUploadManager getInstance() {
        if (mInstance == null) {
            synchronized (FileUploadManager.class) {
                if (mInstance == null) {
                    mInstance = new FileUploadManager();
                }
            }
        }
        return mInstance;
    }

    private FileUploadManager() {
        uploadChunkFile = new File(FileManager.UploadChunkName);
        uploadChunkFile.mkdirs();
        mUploadUtils = UploadUtils.getInstance();
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // so that thread must have one; all queued uploadNext and EventBus work runs there.
        handler = new MyHandler();
    }

    /**
     * Removes every matching path from failList, marks the first matching queued entry that is not
     * finished (state 0) as cancelled (6), and aborts the in-flight request only if its tag is the
     * same path. It always returns true.
     */
    public synchronized boolean cancelOneTask(String localPath) {
        LogUtils.LogE("取消：" + localPath);
        Iterator<String> iterator = failList.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            if (localPath.equals(s)) {
                iterator.remove();
            }
        }

        for (BeanFile file : allList) {
            if (file.getLocalPath().equals(localPath)) {
                if (file.getUploadState() != 0) {
                    file.setUploadState(6);
                    break;
                }
            }
        }
        Call call = mUploadUtils.getCall();
        // The request's tag is assumed non-null here, since tag().equals is called on it directly.
        if (call != null && call.request().tag().equals(localPath)) {
            call.cancel();
        }
        return true;
    }

    /**
     * Picks up rows in state 5 for this device and queues them. If nothing is running they replace
     * allList and start at 0; otherwise they are appended so the running chain reaches them.
     */
    public FileUploadManager addTask2(String dir) {
        if (!uploadDirList.contains(dir)) {
            uploadDirList.add(dir);
        }

        List<BeanFile> tasklist = Dbutils.getUploadDao().queryBuilder()
                .where(BeanFileDao.Properties.UploadState.eq(5),
                        BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()))
                .list();
        Collections.sort(tasklist, new BeanfileTimeCompartor());
        for (BeanFile beanFile : tasklist) {
            beanFile.setUploadState(2);
        }
        Dbutils.getUploadDao().saveInTx(tasklist);
        isPause = false;
        if (!isUoloading()) {
            this.allList = tasklist;
            continueUpload(0);
        } else {
            allList.addAll(tasklist);
            LogUtils.LogE("正在上传中------------------");
        }
        return this;
    }

    public boolean isUoloading() {
        return isUpoloading;
    }

    private void FileUpload(final BeanFile task, final int upload_position) {
        if (isPauseed()) {
            uploadPause(task);
            return;
        }
        final int currentChunk = task.getCurrentChunk();
        int chunkcount = task.getChunkCount();
        if (chunkcount == 1) {// 新文件第一次上传
            // Chunks are 4194304 bytes (4 MiB), so a 10,000,000-byte file gives ceil(2.38) = 3
            // chunks. A stored count of 1 is treated as "not yet computed", so a file of 4 MiB or
            // less also lands here and is recomputed to 1. The division is done in double
            // precision so large sizes keep their fraction.
            chunkcount = (int) Math.ceil((task.getSize() * 1.0d) / (4194304.0d));
            task.setChunkCount(chunkcount);
        }

        final int total_chunk_count = chunkcount;
        final String absolutePath = task.getLocalPath();
        final File oriFile = new File(absolutePath);

        // An invalid URL goes through the normal error path, so dealException decides whether to
        // retry, pause or skip.
        if (!NetUtil.isURL(FileManager.getUpLoadUrl())) {
            upLoadError(task, oriFile, upload_position,
                    new Exception(":url初始化失败"));
            return;
        }
        LogUtils.LogE(FileManager.getUpLoadUrl() + ",上传文件1----------------" + task.toString());
        // The shared UploadUtils holds one callback, which is replaced on every chunk; each
        // callback captures the currentChunk it was created for.
        mUploadUtils.setUploadCallback(new SimpleUploadCallback_BeanFile() {
            @Override
            public void Uploading(long transfered, long size, float percent, long speed) {
                super.Uploading(transfered, size, percent, speed);

                long uploadTime = System.currentTimeMillis() - startTime;
                if (uploadTime == 0) {
                    uploadTime += 1;
                }
                // Adds only the change since the last report: reports of 1000 and then 3000 bytes
                // leave uploadSize at 1000 and then 3000, and over 2000 ms give 3000 * 1000 / 2000
                // = 1500 bytes per second.
                uploadSize += transfered;
                uploadSize -= lasUploadSize;
                lasUploadSize = transfered;
                uploadSpeed = uploadSize * 1000 / uploadTime;
                Log.d("Uploading", uploadSize + "," + uploadTime + "," + speed + "--" + uploadSpeed);
                // Overall progress is full chunks already sent plus bytes of this chunk: chunk 2
                // with 1000 bytes sent gives 2 * 4194304 + 1000 = 8389608.
                task.setUploadSize(currentChunk * 4194304L
                        + transfered);
                UpLoadStarting(upload_position, task);
            }

            @Override
            public void UploadSuccess(final String localpath, final BeanFile file) {
                super.UploadSuccess(localpath, file);
                LogUtils.LogE(absolutePath + "--" + total_chunk_count + "--" + currentChunk + "上传UploadSuccess：" + localpath);
                // The chunk index is advanced and saved before the next request, so a restart
                // resumes after the last confirmed chunk.
                task.setCurrentChunk(currentChunk + 1);

                if (task.get_id() != null) {
                    Dbutils.getUploadDao().update(task);
                }
                // With 3 chunks, chunks 0 and 1 recurse into FileUpload and chunk 2 falls through
                // to finish the task.
                if (currentChunk < total_chunk_count - 1) {
                    uploadSize += 4194304L;
                    FileUpload(task, upload_position);
                } else {
                    long uploadTime = System.currentTimeMillis() - startTime;
                    if (uploadTime == 0) {
                        uploadTime += 1;
                    }
                    uploadSpeed = task.getSize() * 1000 / uploadTime;
                    Log.d("Uploading2", task.getSize() + "," + uploadTime + "--" + uploadSpeed);
                    UpLoadEnd(localpath, upload_position, task, file, oriFile);
                }
            }

            @Override
            public void UploadError(final Exception e) {
                super.UploadError(e);
                upLoadError(task, oriFile, upload_position, e);
            }

        }).UploadFile(task, FileManager.getUpLoadUrl(), uploadChunkFile, null);
    }

    public long getUploadSpeed() {
        return uploadSpeed;
    }

    private void upLoadError(BeanFile task, File oriFile, int upload_position, Exception e) {
        // Gives a non-empty text for logging and analytics even when the exception or its message
        // is missing.
        String ex = e == null ? "null" : e.getLocalizedMessage();
        if (TextUtils.isEmpty(ex)) {
            ex = "null";
        }
        LogUtils.LogE("上传失败：" + ex + "----" + task, e);
        // dealException returns a code that chooses the branch below: 2 retries, 3 pauses,
        // anything else records a failure.
        int exception = NetCallBackErrorDeal.dealException(Dbutils.getUploadDao(), task, e, ex);
        SensorsUtils.uploadErrorInfo(FileManager.getCatSn(), oriFile.getAbsolutePath(), task.getSize(), ex
                , "当前块：" + task.getCurrentChunk() + ",总块数" + task.getChunkCount(), e == null ? "" : e.getClass().getName(), exception);

        // A pause takes priority over the returned code, so a request cut off by pauseAll ends as
        // paused, not as failed.
        if (isPauseed()) {
            uploadPause(task);
            return;
        }
        switch (exception) {
            case 2:
                // next(position - 1) makes uploadNext continue at the same position, so the same
                // task is retried; from position 0 it passes -1, which still leads to index 0.
                next(upload_position - 1);
                break;
            case 3:
                uploadPause(task);
                break;
            default:
                // A task cancelled through cancelOneTask is not marked failed or added to
                // failList; the queue just moves on.
                if (task.getUploadState() != 6) {
                    uploadError(task);
                    String localPath = oriFile.getAbsolutePath();
                    if (!failList.contains(localPath)) {
                        failList.add(localPath);
                    }
                }
                next(upload_position);
                break;
        }
    }

    private void uploadNext(int upload_position) {
        // Advances one step until the last index, after which the whole pass is settled.
        if (upload_position < allList.size() - 1) {
            continueUpload(upload_position + 1);
        } else {
            for (Iterator<BeanFile> iterator = allList.iterator(); iterator.hasNext(); ) {
                BeanFile next = iterator.next();
                Log.e("applog", "完成的处理" + next.toString());
                int uploadState = next.getUploadState();
                // Finished (0), cancelled (6) and unusable (7) entries leave the queue; entries in
                // any other state, including failed ones, go round again from index 0.
                if (uploadState == 6 || uploadState == 0 || uploadState == 7) {
                    iterator.remove();
                }
            }
            if (!allList.isEmpty()) {
                continueUpload(0);
            } else {
                isUpoloading = false;
                LogUtils.LogE("===========onAllTaskEnd=========" + allList.size());
                // The success list is handed to the application cache, then the ids are cleared on
                // those same objects.
                MyApplication.getInstance().putCache2Db("/", successList);
                for (BeanFile beanFile : successList) {
                    beanFile.set_id(null);
                }
                // The message carries the same successList and failList objects that are cleared
                // right after the post.
                UploadMessage tag = new UploadMessage();
                tag.setTag("event_status_upload_endall");
                tag.setSuccessList(successList);
                tag.setFailList(failList);
                EventBus.getDefault().post(tag);
                successList.clear();
                failList.clear();
                clearDirList();
            }
        }

    }

    public List<String> getUploadDirList() {
        return uploadDirList;
    }

    /**
     * Cancels each queued task's request by its local-path tag and sets the pause flag, which
     * FileUpload, UpLoadStarting and upLoadError check to stop the chain.
     */
    public FileUploadManager pauseAll() {
        if (mUploadUtils != null) {
            for (BeanFile beanFile : allList) {
                mUploadUtils.cancelByTag(beanFile.getLocalPath());
            }
        }
        isPause = true;
        return this;
    }

    /**
     * uploadDirList is left as it is; clearDirList empties it.
     */
    public void cancelAll() {
        pauseAll();
        allList.clear();
        successList.clear();
        failList.clear();
    }

    /**
     * Only tasks that pass FileUtil's check are recorded, each once by equals, and a success
     * removes the same path from failList.
     */
    private void init2Successlist(BeanFile file) {
        if (file != null && FileUtil.isUsefulNetBeanFile(file)) {
            if (!successList.contains(file)) {
                successList.add(file);
                failList.remove(file.getLocalPath());
            }
        }
    }

    public void UpLoadStarting(int current_upload, BeanFile task) {
        if (isPauseed()) {
            uploadPause(task);
            return;
        }
        // This runs on every progress report, so the row is saved and a starting event queued each
        // time, until the task is finished or fully sent.
        if (!isPauseed() && task.getUploadState() != 0 && task.getUploadSize() < task.getSize()) {
            isUpoloading = true;
            task.setUploadState(1);
            Dbutils.getUploadDao().save(task);

            UploadMessage tag = new UploadMessage();
            tag.setCurrentUpLoadFile(task);
            tag.setTag("event_status_upload_starting");
            SendEventbus(tag);
        }
    }

    private boolean isPauseed() {
        if (isPause) {
            LogUtils.LogE("所有任务被暂停");
        }
        return isPause;
    }

    public void UpLoadEnd(String localpath, int upload_position, final BeanFile task, BeanFile netFile, File oriFile) {
        // If the server's record fails the check, the task's fields are copied into it while its
        // own path is kept.
        if (!FileUtil.isUsefulNetBeanFile(netFile)) {
            String address = netFile.getPath();
            FileUtil.RetainBeanfile2Beanfile(netFile, task);
            netFile.setPath(address);
        }
        CommonUtil.uploadRecentlyInfo(MyApplication.getInstance(), netFile, null, false, null);
        LogUtils.LogE("文件上传完成：" + localpath);
        // The task is then marked finished and overwritten with the server record's fields, so the
        // saved row and the success list hold the server's data.
        task.setUploadState(0);
        task.setState(4);
        task.setUploadSize(task.getSize());

        FileUtil.RetainBeanfile2Beanfile(task, netFile);
        if (task.get_id() != null) {
            Dbutils.getUploadDao().save(task);
        }
        init2Successlist(task);
        UploadMessage tag = new UploadMessage();
        tag.setCurrentUpLoadFile(task);
        tag.setTag("event_status_upload_end");
        tag.setSuccessList(successList);
        SendEventbus(tag);
        // A thumbnail upload and an index record follow the main file, and the analytics call
        // reports the speed computed on the last chunk.
        File nailFileUpload = mUploadUtils.NailFileUpload(oriFile, task.getDir(), netFile);
        int connectCatdriver = -1;
        Dbutils.insertUploadFileIndexinfo(netFile, oriFile, nailFileUpload,
                "UPLOAD_DIRECTORY");
        SensorsUtils.uploadFile(netFile.getType(), FileUtil.getExtensionName(netFile.getName()), netFile.getName(), netFile.getSize(),
                netFile.getId() + "", FileManager.getCatSn(), CommonUtil.getNetStatus().getDesc(), connectCatdriver, "upload", FileUtil.forMatSize(uploadSpeed) + "/s");
        // Advancing only after all bookkeeping keeps the same position index valid for uploadNext.
        next(upload_position);
    }

    public void uploadError(BeanFile task) {
        // An unusable mark (7) is kept so uploadNext still drops the task; any other state becomes
        // failed (3).
        if (task.getUploadState() != 7) {
            task.setUploadState(3);
        }
        Dbutils.getUploadDao().save(task);
        UploadMessage tag = new UploadMessage();
        tag.setCurrentUpLoadFile(task);
        tag.setTag("event_status_upload_error");
        tag.setSuccessList(successList);
        SendEventbus(tag);
    }

    public void uploadPause(BeanFile task) {
        // Clearing the busy flag lets a later restoreToUpload or addTask2 start a new chain.
        isUpoloading = false;
        if (task.getUploadState() != 7) {
            task.setUploadState(4);
        }
        Dbutils.getUploadDao().save(task);
        UploadMessage tag = new UploadMessage();
        tag.setCurrentUpLoadFile(task);
        tag.setTag("event_status_upload_pause");
        tag.setSuccessList(successList);
        SendEventbus(tag);
    }

    /**
     * Queued work runs on this handler's Looper after the current call returns, so a long queue
     * advances without nested calls through the upload callbacks.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case UPLOADNEXT:
                    uploadNext(msg.arg1);
                    break;
                case SENDEVENTBUS:
                    UploadMessage tag = (UploadMessage) msg.obj;
                    EventBus.getDefault().post(tag);
                    break;
            }
        }
    }

    private MyHandler handler;

    /**
     * Passes the position in arg1; uploadNext adds one, or starts over when it is the last index.
     */
    private void next(int upload_position) {
        Message obtain = handler.obtainMessage();
        obtain.what = UPLOADNEXT;
        obtain.arg1 = upload_position;
        handler.sendMessageDelayed(obtain, UPLOADNEXT_DELAY);
    }

    private void SendEventbus(UploadMessage tag) {
        Message obtain = handler.obtainMessage();
        obtain.what = SENDEVENTBUS;
        obtain.obj = tag;
        handler.sendMessageDelayed(obtain, SENDEVENTBUS_DELAY);
    }
}

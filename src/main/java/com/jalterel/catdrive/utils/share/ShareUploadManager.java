/*
 * Uploads queued share files one at a time, chunk by chunk, and reports each step through
 * EventBus. executeAll records a pid, and startShare moves the current catsn's queued rows into
 * mSharelist. share then runs shareStart and shareFile for one position. Each chunk callback
 * either sends the next chunk or calls shareEnd, and next schedules shareNext through the handler
 * one second later. isShareing, mSharelist, pidS, successList and failList are shared across the
 * run and reset by release. Stored upload states go from 5 to 2 at start, 1 while sending, then 0
 * on success or 3 on error.
 */
package com.jalterel.catdrive.utils.share;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.model.entity.SItem;
import com.jalterel.catdrive.model.entity.ShareMessage;
import com.jalterel.catdrive.network.ShareUtils;
import com.jalterel.catdrive.network.SimpleShareCallback_BeanFile;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.util.NetCallBackErrorDeal;
import com.jalterel.catdrive.util.exception.ReturnBeanFileIsErrorException;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareUploadManager {
    private static final int SENDEVENT = 1;
    private static final int SENDEVENT_DELAY = 0;
    private static final int SHARENEXT = 2;
    private static final int SHARENEXT_DELAY = 1000;
    private static ShareUploadManager mInstance;
    private boolean isShareing;
    private File backupChunkFile;
    private List<String> failList = new ArrayList();
    /**
     * Built without a Looper argument, so it runs on the looper of the thread that first calls
     * getInstance; every event post and every shareNext call happens there.
     */
    private MyHandler mHandler;
    private List<BeanFile> mSharelist = new ArrayList();
    private ShareUtils mShareUtils = ShareUtils.getInstance();
    private List<String> pidS = new ArrayList();
    private List<BeanFile> successList = new ArrayList();

    private class MyHandler extends Handler {
        private MyHandler() {
        }

        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            ShareMessage data;
            switch (msg.what) {
                case 1:
                    data = (ShareMessage) msg.obj;
                    EventBus.getDefault().post(data);
                    return;
                case 2:
                    ShareUploadManager.this.shareNext(msg.arg1);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * managers.
     */
    public static ShareUploadManager getInstance() {
        if (mInstance == null) {
            synchronized (ShareUploadManager.class) {
                if (mInstance == null) {
                    mInstance = new ShareUploadManager();
                }
            }
        }
        return mInstance;
    }

    private ShareUploadManager() {
        this.backupChunkFile = new File(FileManager.ShareChunkName);
        this.backupChunkFile.mkdirs();
        this.mHandler = new MyHandler();
    }

    public List<String> getError() {
        return this.failList;
    }

    /**
     * failList is cleared before startShare only when no run is in progress, so failures from a
     * running batch are kept.
     */
    public void executeAll(String pid) {
        if (!this.isShareing) {
            this.failList.clear();
        }
        // Every call adds its pid, duplicates included, so cancleAll and the cancel event cover
        // all pids of the run.
        this.pidS.add(pid);
        startShare();
    }

    private void startShare() {
        // Rows in state 5 are marked 2 and saved in one transaction before use, so a later call
        // does not select them again.
        List<BeanFile> beanfiles = Dbutils.getShareDao().queryBuilder().where(BeanFileDao.Properties.UploadState.eq(Integer.valueOf(5)), BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())).list();
        for (BeanFile beanFile : beanfiles) {
            beanFile.setUploadState(Integer.valueOf(2));
        }
        Dbutils.getShareDao().saveInTx(beanfiles);
        // During a run the new rows are appended. shareNext checks the live list size, so these
        // rows are reached after the current ones.
        if (this.isShareing) {
            this.mSharelist.addAll(beanfiles);
            LogUtils.LogE("===============================正在共享======================================");
            return;
        }
        this.mSharelist = beanfiles;
        this.isShareing = true;
        share(0);
    }

    private void share(int position) {
        // An empty list ends the run. A file that fails isUsefulBeanFile is skipped through next,
        // which still waits one second.
        if (this.mSharelist.size() == 0) {
            this.isShareing = false;
            LogUtils.LogE("没有需要共享的文件");
            return;
        }
        BeanFile beanFile = (BeanFile) this.mSharelist.get(position);
        if (FileUtil.isUsefulBeanFile(beanFile)) {
            LogUtils.LogE("继续下一个：" + beanFile);
            shareStart(beanFile);
            shareFile(beanFile, position);
            return;
        }
        next(position);
    }

    private void shareError(BeanFile beanFile, File localFile, int position, Exception e) {
        String errMsg = e == null ? "null" : e.getLocalizedMessage();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = "null";
        }
        // The state returned here picks the follow-up; in every case the file is first marked 3
        // and an error event is queued.
        int state = NetCallBackErrorDeal.dealException(Dbutils.getShareDao(), beanFile, e, errMsg);
        String chunkInfo = "当前块：" + beanFile.getCurrentChunk() + ",总块数" + beanFile.getChunkCount();
        SensorsUtils.shareUploadErrorInfo(FileManager.getCatSn(), localFile.getAbsolutePath(), beanFile.getSize(), errMsg, chunkInfo, e == null ? "" : e.getClass().getName(), state);
        LogUtils.LogE("共享失败：" + localFile.getAbsolutePath(), e);
        shareError(beanFile);
        // State 3 ends the whole run: subscribers get a needcancel event listing every pid, then
        // cancleAll stops the network work and clears the lists.
        if (state == 3) {
            this.isShareing = false;
            List<SItem> items = new ArrayList();
            for (String pid : this.pidS) {
                items.add(new SItem(pid));
            }
            ShareMessage message = new ShareMessage();
            message.setTag("event_share_upload_needcancel");
            message.setCancelList(items);
            EventBus.getDefault().post(message);
            cancleAll();
        } else if (state == 2) {
            // State 2 retries the same file: next(position - 1) later calls shareNext(position -
            // 1), which shares position. For example, position 4 gives next(3) and then share(4).
            // At position 0 it gives shareNext(-1), which also resolves to share(0).
            next(position - 1);
        } else {
            // Any other state records the local path once in failList and moves on.
            String absolutePath = localFile.getAbsolutePath();
            if (!this.failList.contains(absolutePath)) {
                this.failList.add(absolutePath);
            }
            next(position);
        }
    }

    /**
     * Cancels network work for each recorded pid, then clears pidS, successList and failList;
     * isShareing and mSharelist are left unchanged.
     */
    public ShareUploadManager cancleAll() {
        for (String pid : this.pidS) {
            this.mShareUtils.cancelByTag(pid);
        }
        release();
        return this;
    }

    /**
     * Cancels the pid's network work, removes its entries from successList and mSharelist, and
     * deletes its share rows for the current catsn. failList is cleared for all pids, not only
     * this one.
     */
    public ShareUploadManager cancleTask(String pid) {
        this.mShareUtils.cancelByTag(pid);
        this.failList.clear();
        Iterator it = this.successList.iterator();
        while (it.hasNext()) {
            if (((BeanFile) it.next()).getPid().equals(pid)) {
                it.remove();
            }
        }
        it = this.mSharelist.iterator();
        while (it.hasNext()) {
            if (((BeanFile) it.next()).getPid().equals(pid)) {
                it.remove();
            }
        }
        for (BeanFile file : Dbutils.getShareDao().queryBuilder().where(BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())).list()) {
            if (file.getPid().equals(pid)) {
                Dbutils.getShareDao().delete(file);
            }
        }
        return this;
    }

    private void shareFile(BeanFile beanFile, int position) {
        int currentChunk = beanFile.getCurrentChunk();
        int size = beanFile.getChunkCount();
        // A stored count of 1 is recomputed from the size in 4194304-byte chunks. For example,
        // 10,000,000 bytes gives ceil(2.38) = 3, while files of 4194304 bytes or less stay at 1.
        if (size == 1) {
            size = (int) Math.ceil(beanFile.getSize() * 1.0d / 4194304.0d);
            beanFile.setChunkCount(size);
        }
        String localPath = beanFile.getLocalPath();
        File localFile = new File(localPath);
        LogUtils.LogE(localFile.getAbsolutePath() + "====文件共享：" + currentChunk + "---" + size);
        if (NetUtil.isURL(FileManager.shareFileUrl)) {
            // size is reassigned above, so the anonymous callback captures this separate copy
            // instead.
            int chunkLen = size;
            this.mShareUtils.setUploadCallback(new SimpleShareCallback_BeanFile(beanFile) {
                public void Uploading(long progress, long total, float speed, long time) {
                    super.Uploading(progress, total, speed, time);
                    ShareUploadManager.this.shareIng(beanFile);
                }

                public void UploadSuccess(String result, BeanFile netfile) {
                    super.UploadSuccess(result, netfile);
                    // The chunk index is advanced and stored before the next send. With chunkLen
                    // 3, chunk 0 stores 1 and recurses, chunk 1 stores 2 and recurses, and chunk 2
                    // stores 3 and goes to shareEnd because 2 < 2 is false.
                    beanFile.setCurrentChunk(currentChunk + 1);
                    Dbutils.getShareDao().update(beanFile);
                    if (currentChunk < chunkLen - 1) {
                        ShareUploadManager.this.shareFile(beanFile, position);
                        return;
                    }
                    LogUtils.LogE("文件共享完成:" + result);
                    ShareUploadManager.this.shareEnd(result, position, beanFile, netfile, localFile);
                }

                public void UploadError(Exception e) {
                    super.UploadError(e);
                    ShareUploadManager.this.shareError(beanFile, localFile, position, e);
                }
            }).ShareFile(beanFile, FileManager.shareFileUrl, this.backupChunkFile, beanFile.getPid(), beanFile.getPid());
        } else {
            // A share URL that fails NetUtil.isURL goes through the normal error path with its own
            // exception.
            shareError(beanFile, localFile, position, new Exception("url初始化失败"));
        }
    }

    private void init2Successlist(BeanFile beanfile) {
        Log.d("applog", beanfile + "==============init2Successlist:" + this.successList);
        if (!this.successList.contains(beanfile)) {
            this.successList.add(beanfile);
        }
    }

    private void shareNext(int position) {
        // isShareing is cleared first and set again only when a later position exists, so it ends
        // false after the last position.
        this.isShareing = false;
        LogUtils.LogE("继续下一个：" + position + ",总数：" + this.mSharelist.size());
        if (position < this.mSharelist.size() - 1) {
            this.isShareing = true;
            share(position + 1);
            return;
        }
        // After the last position, subscribers get one all_end event with both lists, posted
        // directly because this already runs on the handler thread; release then clears the lists.
        ShareMessage message = new ShareMessage();
        message.setTag("event_share_upload_all_end");
        message.setFailList(this.failList);
        message.setSuccessList(this.successList);
        EventBus.getDefault().post(message);
        release();
    }

    private void release() {
        this.pidS.clear();
        this.successList.clear();
        this.failList.clear();
    }

    private void sendEventBus(ShareMessage message) {
        message.setSuccessList(this.successList);
        // The event is queued on the handler with no delay, so it is posted on the handler's
        // thread.
        Message message1 = this.mHandler.obtainMessage(1);
        message1.obj = message;
        this.mHandler.sendMessageDelayed(message1, 0);
    }

    private void next(int position) {
        // position is the index just handled; shareNext adds one to it.
        Message message = this.mHandler.obtainMessage(2);
        message.arg1 = position;
        this.mHandler.sendMessageDelayed(message, 1000);
    }

    public void shareStart(BeanFile localFile) {
        LogUtils.LogE("文件共享开始：" + localFile);
        localFile.setUploadState(Integer.valueOf(2));
        Dbutils.getShareDao().save(localFile);
        ShareMessage message = new ShareMessage();
        message.setTag("event_share_upload_start");
        message.setCurrentFile(localFile);
        sendEventBus(message);
    }

    public void shareIng(BeanFile file) {
        // A late progress callback does not move a finished file (state 0) back to 1.
        if (file.getUploadState() != 0) {
            file.setUploadState(Integer.valueOf(1));
            Dbutils.getShareDao().save(file);
            ShareMessage message = new ShareMessage();
            message.setTag("event_share_upload_ing");
            message.setCurrentFile(file);
            sendEventBus(message);
        }
    }

    public void shareEnd(String result, int position, BeanFile localFile, BeanFile netfile, File localFile2) {
        // Only a server record that passes isUsefulNetBeanFile counts as success: its name, path,
        // ids and times overwrite the local row, which is set to 0, added to successList and
        // saved. A rejected record goes to the error path with the server result inside the
        // exception.
        if (FileUtil.isUsefulNetBeanFile(netfile)) {
            localFile.setUploadState(Integer.valueOf(0));
            localFile.setName(netfile.getName());
            localFile.setPath(netfile.getPath());
            localFile.setDir(netfile.getDir());
            localFile.setId(netfile.getId());
            localFile.setTime(netfile.getTime());
            localFile.setCttime(netfile.getCttime());
            localFile.setUdtime(netfile.getUdtime());
            localFile.setPid(netfile.getPid());
            localFile.setDuration(netfile.getDuration());
            init2Successlist(localFile);
            Dbutils.getShareDao().save(localFile);
            ShareMessage message = new ShareMessage();
            message.setTag("event_share_upload_end");
            message.setCurrentFile(localFile);
            sendEventBus(message);
            netfile.getPath();
            // The result of NailFileUpload for the local file is stored with its index info under
            // "SHARE" before moving on.
            Dbutils.insertUploadFileIndexinfo(localFile, localFile2, this.mShareUtils.NailFileUpload(localFile2, "public/", localFile), "SHARE");
            next(position);
            return;
        }
        shareError(localFile, localFile2, position, new ReturnBeanFileIsErrorException(result));
    }

    public void shareError(BeanFile file) {
        file.setUploadState(Integer.valueOf(3));
        Dbutils.getShareDao().save(file);
        ShareMessage message = new ShareMessage();
        message.setTag("event_share_upload_error");
        message.setCurrentFile(file);
        sendEventBus(message);
    }

    public List<BeanFile> getSuccessList() {
        return this.successList;
    }

    public void setSuccessList(List<BeanFile> successList) {
        this.successList = successList;
    }

    public boolean isUploading() {
        return this.isShareing;
    }
}

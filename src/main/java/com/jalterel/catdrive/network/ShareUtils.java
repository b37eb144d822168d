/*
 * Uploads files to a shared location in chunks over its own singleton OkHttp client, one multipart
 * POST per chunk, and can upload a thumbnail for a file. ShareFile checks the local file and its
 * chunk, builds the form with getShareFileMultipartBody, including the pid argument, and hands it
 * to executeUpload. executeUpload reports progress, errors and the raw response text to an
 * UploadCallBack and logs each outcome. setUploadCallback must be called before ShareFile.
 * cancelByTag cancels calls by the tag given to ShareFile, or by the local path when none was
 * given.
 */
package com.jalterel.catdrive.network;

import android.text.TextUtils;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.LocalInfoBean;
import com.jalterel.catdrive.bean.UploadResultBean_NailUpload;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.network.okLibary.ProgressHelper;
import com.jalterel.catdrive.network.okLibary.ProgressUIListener;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.exception.ChunkFileNotUserfuleException;
import com.jalterel.catdrive.util.exception.FileNotUserfuleException;
import com.jalterel.catdrive.util.exception.JsonException;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ShareUtils {
    private OkHttpClient mOkHttpClient;
    /**
     * Latest enqueued call, checked first by cancelByTag.
     */
    private Call mCall;
    /**
     * Single builder reused by every request; its url, tag and body are overwritten on each
     * upload.
     */
    private Request.Builder mBuilder;
    /**
     * Default callback for uploads without their own; each upload reads it once when it starts.
     */
    private UploadCallBack mUploadCallback;

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Call getCall() {
        return mCall;
    }

    /**
     * Private, so all sharing goes through the one instance in Instance, with 30-second timeouts
     * and one dispatcher for all calls.
     */
    private ShareUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置超时时间
                .writeTimeout(30, TimeUnit.SECONDS)//设置写入超时时间
                .readTimeout(30, TimeUnit.SECONDS)//设置读取数据超时时间
                .build();
        mBuilder = new Request.Builder();
    }

    /**
     * Holder class: UTILS is built once, when getInstance first touches Instance, as the JVM
     * guarantees for class initialization.
     */
    private static class Instance {
        private static final ShareUtils UTILS = new ShareUtils();
    }

    public static ShareUtils getInstance() {
        return Instance.UTILS;
    }

    /**
     * Sets the callback on the shared instance for every later ShareFile call, and returns this
     * for chaining.
     */
    public ShareUtils setUploadCallback(UploadCallBack callback) {
        mUploadCallback = callback;
        return this;
    }

    /**
     * Uploads the chunk at file.getCurrentChunk() out of file.getChunkCount(). An unusable local
     * file or chunk file is reported through UploadError on the calling thread rather than thrown;
     * otherwise the request runs asynchronously. Returns this.
     */
    public ShareUtils ShareFile(BeanFile file, String uploadurl, File cacheFileDir, String pid, String Tag) {
        if (mUploadCallback == null) {
            //1. 不设置回调的话不允许对文件进行上传
            throw new IllegalStateException("请设置回调方法");
        }
        String filePath = file.getLocalPath();
        File localFile = new File(filePath);
        File cacheFile = new File(cacheFileDir, "cache.dat");
        // The chunk comes from FileUtil, using the chunk position and a cache.dat file in
        // cacheFileDir, before any check on the local file.
        File chunkFile = FileUtil.getUploadFile(localFile, file.getCurrentChunk(), file.getChunkCount(), cacheFile);
        if (!FileUtil.isUsefulFile(localFile)) {
            //2. 文件不可用
            mUploadCallback.UploadError(new FileNotUserfuleException(MyApplication.getInstance().getString(R.string.uploadfilenotuserful)));
        } else if (!FileUtil.isUsefulFile(chunkFile)) {
            //3. 分块文件不可用
            mUploadCallback.UploadError(new ChunkFileNotUserfuleException(MyApplication.getInstance().getString(R.string.uploadchunkfilenotuserful)));
        } else {
            long udtime = System.currentTimeMillis() / 1000;
            // 4 × 1024 × 1024 bytes, i.e. 4 MiB, sent as the chunk size field.
            long chunksize = 4194304L;
            MultipartBody multipartBody = getShareFileMultipartBody(file, chunkFile, udtime, chunksize, pid);
            // Without a Tag, the local path becomes the tag, so that path is what cancelByTag
            // needs.
            String tag = TextUtils.isEmpty(Tag) ? filePath : Tag;
            executeUpload(file, multipartBody, tag, uploadurl);
        }
        return this;
    }

    /**
     * Unlike the backup form, this one sends pid, takes todir from the BeanFile and sends no
     * overwrite field. It may also change the BeanFile it is given.
     */
    public static MultipartBody getShareFileMultipartBody(BeanFile file, File chunkFile, long udtime, long chunksize, String pid) {
        long cttime = file.getCttime();
        long time = file.getTime();
        long width = file.getRealWidth();
        long height = file.getRealHeight();
        int hasexif = file.getHas_exif();
        // Metadata is re-read from the local file when the creation time is 0 or the EXIF flag is
        // -1. With cttime 0 and hasexif 1, cttime, width, height and hasexif all take the local
        // values. With cttime 5 and hasexif -1, cttime stays 5, but width, height and hasexif are
        // replaced.
        if (cttime == 0 || hasexif == -1) {
            LocalInfoBean localInfoBean = FileUtil.getCttTimeAndWidHei(new File(file.getLocalPath()));
            if (cttime == 0) {
                cttime = localInfoBean.getCtTime();
            }
            width = localInfoBean.getWidth();
            height = localInfoBean.getHeight();
            hasexif = localInfoBean.getHas_exif();
            //写回BeanFile
            file.setCttime(cttime);
            file.setWidth(width);
            file.setHeight(height);
            file.setHas_exif(hasexif);
        }
        String exif = hasexif + "";
        String filewidth = width + "";
        String fileheight = height + "";

        String filename = CommonUtil.dealUploadFileName(file.getName()); //文件名
        String size = file.getSize() + ""; //文件大小
        String todir = file.getDir();//存储目录
        String chunk = file.getCurrentChunk() + "";//当前分块
        String chunks = file.getChunkCount() + "";//总块数
        //13位及以上的毫秒时间戳转为秒
        cttime = String.valueOf(cttime).length() >= 13 ? cttime / 1000 : cttime;
        time = String.valueOf(time).length() >= 13 ? time / 1000 : time;
        udtime = String.valueOf(udtime).length() >= 13 ? udtime / 1000 : udtime;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // No media type on the part; its file name is the cleaned name that is also sent as name.
        builder.addFormDataPart("file", filename, RequestBody.create(null, chunkFile));
        builder.addFormDataPart("session", FileManager.session);
        builder.addFormDataPart("size", size);
        builder.addFormDataPart("name", filename);
        builder.addFormDataPart("time", time + "");
        builder.addFormDataPart("cttime", cttime + "");
        builder.addFormDataPart("udtime", udtime + "");
        builder.addFormDataPart("todir", todir);
        builder.addFormDataPart("chunk", chunk);
        builder.addFormDataPart("chunks", chunks);
        builder.addFormDataPart("pid", pid);
        builder.addFormDataPart("chunksize", chunksize + "");//每一块的大小，byte为单位
        builder.addFormDataPart("width", filewidth);
        builder.addFormDataPart("height", fileheight);
        builder.addFormDataPart("hasexif", exif);
        builder.addFormDataPart("sn", FileManager.getCatSn());

        return builder.build();
    }

    /**
     * Returns null when no thumbnail is needed; otherwise returns the thumbnail file as soon as
     * its upload is enqueued.
     */
    public File NailFileUpload(File localFileToBeUploaded, String nandLog, BeanFile mBeanFile) {
        File nailFile = null;
        if (FileUtil.lessToUploadNailfile(localFileToBeUploaded)) {
            //不需要上传缩略图
            LogUtils.LogE("不需要上传缩略图：" + localFileToBeUploaded.length());
        } else {
            nailFile = FileUtil.getImgNailFile(localFileToBeUploaded, mBeanFile);
            uploadThumbNailFile(mBeanFile, localFileToBeUploaded, nailFile, nandLog);
        }
        return nailFile;
    }

    /**
     * Only logs when nailFile is null or missing. The upload has its own callback, so
     * mUploadCallback is untouched and the result only reaches the log.
     */
    public void uploadThumbNailFile(BeanFile beanFile, File localFile, File nailFile, String nandLog) {
        long udtime = System.currentTimeMillis() / 1000;
        if (nailFile != null && nailFile.exists()) {
            // All thumbnails share the tag "nailfile", so cancelByTag("nailfile") stops every one
            // of them.
            executeUpload(FileUtil.getNailFileMultipartBodys(beanFile, nailFile, nandLog, udtime), "nailfile", FileManager.getUpLoadUrl(), new SimpleUploadCallback_NailUpload() {
                @Override
                public void UploadSuccess(String responseText, UploadResultBean_NailUpload.DataBean bean) {
                    super.UploadSuccess(responseText, bean);
                    LogUtils.d("applog", "共享缩略图上传成功" + localFile.getAbsolutePath());
                }

                @Override
                public void UploadError(Exception e) {
                    super.UploadError(e);
                    LogUtils.LogE(beanFile.getName() + ",共享缩略图上传失败：" + localFile.getAbsolutePath(), e);
                }
            });
        } else {
            LogUtils.LogE(this.getClass() + ":缩略图文件不存在");
        }
    }

    /**
     * Routes to the overload below with a null callback, which selects mUploadCallback.
     */
    private void executeUpload(BeanFile file, MultipartBody multipartBody, String tag, String loadUrl) {
        executeUpload(multipartBody, tag, loadUrl, null);
    }

    /**
     * Picks the callback, wraps the body for progress, builds and enqueues the POST and logs the
     * outcome. Transport failures and unreadable bodies go to UploadError. Any body text goes to
     * convertSuccess, and an exception from it becomes a JsonException with the raw text.
     */
    private <T> void executeUpload(MultipartBody multipartBody, String tag, String loadUrl, UploadCallBack<T> uploadCallBack) {
        // Captured by the listeners, so a later setUploadCallback does not redirect this upload.
        final UploadCallBack callback;
        if (uploadCallBack == null) {
            callback = mUploadCallback;
        } else {
            callback = uploadCallBack;
        }

        ProgressUIListener body = new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                callback.UploadStart(totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, long speed) {
                callback.Uploading(numBytes, totalBytes, percent, speed);
            }

            @Override
            public void onUIProgressFinish(long totalBytes) {
                super.onUIProgressFinish(totalBytes);
                callback.UploadEnd(totalBytes);
            }
        };

        RequestBody requestBody = ProgressHelper.withProgress(multipartBody, body);
        mBuilder.url(loadUrl).tag(tag);
        mBuilder.post(requestBody);
        final Call call = mOkHttpClient.newCall(mBuilder.build());
        //开启异步线程访问网络
        if (call.isExecuted()) {
            LogUtils.LogE("executeUpload Already Executed共享");
        } else {
            // Stored before enqueue so cancelByTag finds the call while it is still queued.
            mCall = call;
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    callback.UploadError(e);
                    LogUtils.LogE("共享失败：", e);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String str;
                    try {
                        str = response.body().string();
                    } catch (IOException e) {
                        callback.UploadError(e);
                        LogUtils.LogE("共享失败：", e);
                        return;
                    }
                    LogUtils.LogE("共享成功：" + str);
                    try {
                        callback.convertSuccess(str);
                    } catch (Exception e) {
                        callback.UploadError(new JsonException(str));
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Cancels mCall, then each queued and running call of this client whose tag equals the given
     * string exactly.
     */
    public void cancelByTag(String tag) {
        if (mCall != null && mCall.request().tag().equals(tag)) {
            mCall.cancel();
        }
        if (mOkHttpClient != null) {
            Dispatcher dispatcher = mOkHttpClient.dispatcher();
            // The dispatcher stays locked while both lists are read and walked.
            synchronized (dispatcher) {
                List<Call> calls = dispatcher.queuedCalls();
                List<Call> calls1 = dispatcher.runningCalls();

                for (Call call : calls) {
                    if (call != null && call.request().tag().equals(tag)) {
                        call.cancel();
                    }
                }
                for (Call call : calls1) {
                    if (call != null && call.request().tag().equals(tag)) {
                        call.cancel();
                    }
                }
            }
        }
    }
}

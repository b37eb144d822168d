/*
 * Sends file chunks and thumbnails to a server as multipart POSTs through one shared OkHttp client
 * held by a single instance. UploadFile checks the local file and its chunk, builds the form with
 * getUploadFileMultipartBody and hands it to executeUpload. executeUpload wraps the body to report
 * progress, enqueues the call, and forwards progress, the parsed reply or the failure to a
 * callback. That callback is the one passed in, or else the shared one from setUploadCallback, so
 * setUploadCallback must be called before UploadFile. The request builder and the last enqueued
 * call are shared state, and cancelByTag uses that call together with the dispatcher's queues.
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
import com.jalterel.catdrive.utils.SPUtils;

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

public class UploadUtils {
    /**
     * Holds only the most recently enqueued call; earlier calls are reached only by scanning the
     * dispatcher in cancelByTag.
     */
    private Call mCall;//提供方法，在某个时候对某个tag的call进行取消

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Call getCall() {
        return mCall;
    }

    /**
     * The 30-second connect, write and read timeouts apply to every upload. The single builder is
     * reused, so each request replaces its url, tag and body.
     */
    private UploadUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)//设置写入超时时间
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        mBuilder = new Request.Builder();
    }

    /**
     * The instance is created once, on the first call, when the JVM initializes the Instance
     * holder class.
     */
    public static UploadUtils getInstance() {
        return UploadUtils.Instance.UTILS;
    }

    private Request.Builder mBuilder;
    private OkHttpClient mOkHttpClient;
    /**
     * Raw-typed shared callback that executeUpload falls back on when it is given none; because
     * there is one instance, setting it replaces the callback for all later uploads.
     */
    private com.jalterel.catdrive.network.UploadCallBack mUploadCallback;

    /**
     * Returns this so the call can be chained with UploadFile.
     */
    public com.jalterel.catdrive.network.UploadUtils setUploadCallback (com.jalterel.catdrive.network.UploadCallBack mUploadCallback) {
        this.mUploadCallback = mUploadCallback;
        return this;
    }

    public com.jalterel.catdrive.network.UploadUtils UploadFile (final BeanFile file, final String url, final File OriginFile, String id) {
        // When the boolean preference "isOpenExploitActivity" is true, nothing is checked or sent,
        // no callback fires, and the instance is simply returned.
        if (!SPUtils.getBoolean("isOpenExploitActivity", false)) {
            if (mUploadCallback == null) {
                throw new IllegalStateException("请设置回调方法");
            }
            final String path = file.getLocalPath();
            final File f = new File(path);
            // The chunk file is derived from the current chunk index, the chunk count, and a
            // cache.dat file inside OriginFile.
            final File chunkFile = FileUtil.getUploadFile(f, file.getCurrentChunk(), file.getChunkCount(), new File(OriginFile, "cache.dat"));
            // Unusable files are reported through the callback rather than thrown, and no request
            // is sent.
            if (!FileUtil.isUsefulFile(f)) {
                mUploadCallback.UploadError(new FileNotUserfuleException(MyApplication.getInstance()
                        .getString(R.string.uploadfilenotuserful)));
            } else if (!FileUtil.isUsefulFile(chunkFile)) {
                mUploadCallback.UploadError(new ChunkFileNotUserfuleException(MyApplication.getInstance()
                        .getString(R.string.uploadchunkfilenotuserful)));
            } else {
                // 4194304 bytes (4 × 1024 × 1024) is sent as the chunksize field, whatever the
                // actual size of this chunk.
                MultipartBody body = getUploadFileMultipartBody(file, chunkFile, file.getUdtime(), 4194304L);
                // The tag is id when it is non-empty, and the local path otherwise; cancelByTag
                // must be given the same value to stop this upload.
                executeUpload(body, TextUtils.isEmpty(id) ? path : id, url);
            }
        }
        return this;
    }

    public static MultipartBody getUploadFileMultipartBody(BeanFile file, File chunkFile, long udtime, long maxChunkSize) {
        long cttime = file.getCttime();
        long time = file.getTime();
        long width = file.getRealWidth();
        long height = file.getRealHeight();
        int has_exif = file.getHas_exif();

        LogUtils.LogE(FileManager.upLoadFileUrl + ",上传文件2----------------" + file.toString() + cttime);
        // When the creation time is missing (0) or the EXIF state is unknown (-1), the local file
        // is read. Width, height and EXIF are then always replaced, but cttime only when it was 0.
        // The values are written back into the BeanFile, so a later chunk of the same file with
        // non-zero cttime and known EXIF skips this read.
        if (cttime ==0 || has_exif==-1) {
            LocalInfoBean bean = FileUtil.getCttTimeAndWidHei(new File(file.getLocalPath()));

            if (cttime == 0) {
                cttime = bean.getCtTime();
            }

            width = bean.getWidth();
            height = bean.getHeight();
            has_exif = bean.getHas_exif();
            file.setCttime(cttime);
            file.setWidth(width);
            file.setHeight(height);
            file.setHas_exif(has_exif);

        }
        LogUtils.LogE(FileManager.getUpLoadUrl() + ",上传文件3----------------" + file.toString());
        String has_exif_full = has_exif + "";
        String w = width + "";
        String h = height + "";
        String fname = CommonUtil.dealUploadFileName(file.getName());
        String ftotal = file.getSize() + "";
        String dir = file.getDir();
        String chunk = file.getCurrentChunk() + "";
        String chunks = file.getChunkCount() + "";
        // A value with 13 or more digits is taken as milliseconds; for example 1234567890123
        // becomes 1234567890, while a 10-digit value in seconds is left as it is.
        if (String.valueOf(cttime).length() >= 13) {
            cttime = cttime / 1000;  //去除毫秒之后的秒时间戳
        }
        if (String.valueOf(time).length() >= 13) {
            time = time / 1000;  //去除毫秒之后的秒时间戳
        }
        if (String.valueOf(udtime).length() >= 13) {
            udtime = udtime / 1000;  //去除毫秒之后的秒时间戳
        }

        LogUtils.LogE(FileManager.upLoadFileUrl + ",上传文件4----------------" + cttime);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The chunk is attached with no media type, under the same processed name that is sent in
        // the name field.
        builder.addFormDataPart("file", fname, RequestBody.create(null, chunkFile));

        builder.addFormDataPart("session", FileManager.session);
        builder.addFormDataPart("size", ftotal);
        builder.addFormDataPart("name", fname);
        builder.addFormDataPart("time", time + "");
        builder.addFormDataPart("cttime", cttime + "");
        builder.addFormDataPart("udtime", udtime + "");
        builder.addFormDataPart("todir", dir);
        builder.addFormDataPart("chunk", chunk);  // 当前第几片
        builder.addFormDataPart("chunks", chunks);
        builder.addFormDataPart("chunksize", maxChunkSize + "");
        builder.addFormDataPart("width", w);
        builder.addFormDataPart("height", h);
        builder.addFormDataPart("hasexif", has_exif_full);
        builder.addFormDataPart("overwrite", "0");

        builder.addFormDataPart("sn", FileManager.getCatSn());
        return builder.build();
    }


    /**
     * When FileUtil.lessToUploadNailfile is true, no thumbnail is made and null is returned.
     * Otherwise the generated thumbnail is returned while its upload continues in the background.
     */
    public File NailFileUpload (File file, String url, BeanFile localFile) {
        File nailFile = null;
        if (FileUtil.lessToUploadNailfile(file)) {
            LogUtils.LogE("不需要上传缩略图：" + file.length());
        } else {
            // 生成缩略图并且进行上传
            nailFile = FileUtil.getImgNailFile(file, localFile);
            uploadThumbNailFile(localFile, file, nailFile, url);
        }
        return nailFile;
    }

    public void uploadThumbNailFile (BeanFile bf, File originFile, File nailFile, String nailUrl) {
        MultipartBody body;
        // Seconds since the epoch, passed to the body builder.
        long time = System.currentTimeMillis() / 1000;
        if (nailFile != null && nailFile.exists()) {
            body = FileUtil.getNailFileMultipartBodys(bf, nailFile, nailUrl, time);
            // Thumbnails go to FileManager.getUpLoadUrl() with the tag "nailfile" and their own
            // callback, so the shared callback is not told about them; nailUrl only goes into the
            // body. This still replaces the shared builder's fields and mCall.
            executeUpload(body, "nailfile", FileManager.getUpLoadUrl(), new SimpleUploadCallback_NailUpload() {

                @Override
                public void UploadSuccess(String response, UploadResultBean_NailUpload.DataBean s) {
                    super.UploadSuccess(response, s);
                    LogUtils.d("applog", ":缩略图上传成功:"+ response + "-----------" + originFile.getAbsolutePath());
                }

                @Override
                public void UploadError(Exception exception) {
                    super.UploadError(exception);
                    LogUtils.LogE(bf.getName() + ",缩略图上传失败:" + originFile.getAbsolutePath(), exception);
                }
            });
        } else {
            LogUtils.LogE(getClass().toString() + ":缩略图文件不存在");
        }
    }


    /**
     * Runs the request asynchronously: progress events from the wrapped body are forwarded to the
     * chosen callback, and then either the network failure or the reply text goes to the callback.
     */
    private <T> void executeUpload (MultipartBody body, String tag, String netUrl, UploadCallBack<T> uploadcallback) {
        // Raw type, so one field can hold callbacks of any result type.
        com.jalterel.catdrive.network.UploadCallBack callback = uploadcallback == null ? mUploadCallback : uploadcallback;
        RequestBody requestBody = ProgressHelper.withProgress(body, new ProgressUIListener() {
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
        });
        mBuilder.url(netUrl).tag(tag);
        mBuilder.post(requestBody);
        Call call = mOkHttpClient.newCall(mBuilder.build());
        if (call.isExecuted()) {
            LogUtils.LogE("======================executeUpload Already Executed上传");
        } else {
            // Remembered so that cancelByTag can cancel it directly.
            mCall = call;
            call.enqueue(new okhttp3.Callback () {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    callback.UploadError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String obj;
                    try {
                        // If reading the body fails, the error is reported and no parsing is
                        // attempted.
                        obj = response.body().string();
                    } catch (IOException e) {
                        callback.UploadError(e);
                        return;
                    }
                    try {
                        // Any exception from convertSuccess, including one thrown by a success
                        // hook, is reported as a JsonException carrying the raw reply text.
                        callback.convertSuccess(obj);
                    } catch (Exception e) {
                        callback.UploadError(new JsonException(obj));
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void executeUpload (MultipartBody body, String path, String netUrl) {
        executeUpload(body, path, netUrl, null);
    }


    /**
     * First cancels the remembered call if its tag matches, then every queued and running call on
     * the client with that tag, so several uploads that share a tag can all be stopped.
     */
    public void cancelByTag(String tag) {
        if (mCall != null) {
            if (mCall.request().tag().equals(tag)) {
                mCall.cancel();
            }
        }
        if (mOkHttpClient != null) {
            Dispatcher dispatcher = mOkHttpClient.dispatcher();
            // Holds the dispatcher's lock while both lists are scanned.
            synchronized (dispatcher) {
                List<Call> queCalls = dispatcher.queuedCalls();
                List<Call> runCalls = dispatcher.runningCalls();
                int size = queCalls.size();
                for (int i = 0; i < size; i++) {
                    Call call = queCalls.get(i);
                    if (call != null && call.request().tag().equals(tag)) {
                        call.cancel();
                    }
                }
                size = runCalls.size();
                for (int i = 0; i < size; i++) {
                    Call call = runCalls.get(i);
                    if (call != null && call.request().tag().equals(tag))
                        call.cancel();
                }
            }
        }
    }

    /**
     * Holder class whose static field is initialized only when getInstance first touches it.
     */
    private static class Instance {
        private static final UploadUtils UTILS = new UploadUtils();
    }

}

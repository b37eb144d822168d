/*
 * Uploads backup files to a server in chunks over one shared OkHttp client, one multipart POST per
 * chunk, and can also upload a thumbnail for a file. BackUpFile checks the local file and its
 * chunk, builds the form with getBigBackUpFileMultipartBody and hands it to executeUpload.
 * executeUpload wraps the body for progress, enqueues the call and routes progress, errors and the
 * raw response text to an UploadCallBack. setUploadCallback must be called before BackUpFile.
 * Every request carries a tag, and cancelByTag cancels the calls whose tag equals the given one.
 */
package com.jalterel.catdrive.network;

import android.text.TextUtils;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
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

public class BackUpUtils {
    private OkHttpClient mOkHttpClient;
    /**
     * Most recent call enqueued by executeUpload; cancelByTag checks it before searching the
     * dispatcher.
     */
    private Call mCall;
    private Request.Builder mBuilder;
    /**
     * Default callback for uploads started without their own. Each upload reads it once when it
     * starts, so replacing it does not affect uploads already enqueued.
     */
    private UploadCallBack mUploadCallback;

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Call getCall() {
        return mCall;
    }

    /**
     * Private, so the only instance is the one held by Instance; all uploads share this client,
     * its 30-second timeouts and its dispatcher.
     */
    private BackUpUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置超时时间
                .writeTimeout(30, TimeUnit.SECONDS)//设置写入超时时间
                .readTimeout(30, TimeUnit.SECONDS)//设置读取数据超时时间
                .build();
        mBuilder = new Request.Builder();
    }

    /**
     * Holder class: the JVM creates UTILS when Instance is first used, on the first getInstance
     * call, and class initialization makes that happen once even with concurrent callers.
     */
    private static class Instance {
        private static final BackUpUtils UTILS = new BackUpUtils();
    }

    public static BackUpUtils getInstance() {
        return Instance.UTILS;
    }

    /**
     * Replaces the callback on the shared instance, so it applies to every later BackUpFile call
     * from any caller; returns this so the call can be chained into BackUpFile.
     */
    public BackUpUtils setUploadCallback(UploadCallBack callback) {
        mUploadCallback = callback;
        return this;
    }

    /**
     * Starts the upload of the chunk at file.getCurrentChunk() out of file.getChunkCount(). An
     * unusable local file or chunk file is reported through UploadError on the calling thread
     * rather than thrown, and the network part runs asynchronously. Returns this.
     */
    public BackUpUtils BackUpFile(BeanFile file, String uploadurl, File cacheFileDir, String Tag) {
        if (mUploadCallback == null) {
            //1. 不设置回调的话不允许对文件进行上传
            throw new IllegalStateException("请设置回调方法");
        }
        String filePath = file.getLocalPath();
        File localFile = new File(filePath);
        File cacheFile = new File(cacheFileDir, "cache.dat");
        // The chunk is requested before the local file is checked. It is built from the local
        // file, the chunk position and a cache.dat file inside cacheFileDir.
        File chunkFile = FileUtil.getUploadFile(localFile, file.getCurrentChunk(), file.getChunkCount(), cacheFile);
        if (!FileUtil.isUsefulFile(localFile)) {
            //2. 文件不可用
            mUploadCallback.UploadError(new FileNotUserfuleException(MyApplication.getInstance().getString(R.string.uploadfilenotuserful)));
        } else if (!FileUtil.isUsefulFile(chunkFile)) {
            //3. 分块文件不可用
            mUploadCallback.UploadError(new ChunkFileNotUserfuleException(MyApplication.getInstance().getString(R.string.uploadchunkfilenotuserful)));
        } else {
            // Upload time is already in seconds, so the 13-digit check in
            // getBigBackUpFileMultipartBody leaves it unchanged.
            long udtime = System.currentTimeMillis() / 1000;
            // 4194304 bytes is 4 × 1024 × 1024, i.e. 4 MiB, and is sent to the server as the chunk
            // size.
            long chunksize = 4194304L;
            MultipartBody multipartBody = getBigBackUpFileMultipartBody(file, chunkFile, udtime, chunksize);
            // An empty or null Tag falls back to the local path, and that is then the value
            // cancelByTag needs to stop this upload.
            String tag = TextUtils.isEmpty(Tag) ? filePath : Tag;
            executeUpload(multipartBody, tag, uploadurl);
        }
        return this;
    }

    /**
     * Static, so it reads nothing from the singleton; every value comes from the BeanFile,
     * FileManager or the arguments. The file part carries chunkFile, while size is the BeanFile's
     * own size.
     */
    public static MultipartBody getBigBackUpFileMultipartBody(BeanFile file, File chunkFile, long udtime, long chunksize) {
        String filePath = file.getLocalPath();
        File localFile = new File(filePath);

        String filename = CommonUtil.dealUploadFileName(file.getName()); //文件名
        String size = file.getSize() + ""; //文件大小
        long time = file.getTime();//时间
        long cttime = file.getCttime();//创建时间
        String todir = FileManager.getBackDir();//存储目录
        String chunkstr = file.getCurrentChunk() + "";//当前分块
        String chunks = file.getChunkCount() + "";//总块数
        //13位及以上的毫秒时间戳转为秒
        cttime = String.valueOf(cttime).length() >= 13 ? cttime / 1000 : cttime;
        time = String.valueOf(time).length() >= 13 ? time / 1000 : time;
        udtime = String.valueOf(udtime).length() >= 13 ? udtime / 1000 : udtime;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The part has no media type, and its file name is the cleaned name that is also sent in
        // the name field.
        builder.addFormDataPart("file", filename, RequestBody.create(null, chunkFile));
        builder.addFormDataPart("session", FileManager.session);
        builder.addFormDataPart("size", size);
        builder.addFormDataPart("name", filename);
        builder.addFormDataPart("time", time + "");
        builder.addFormDataPart("cttime", cttime + "");
        builder.addFormDataPart("udtime", udtime + "");
        // Appends the name of the folder that holds the local file. For /sdcard/DCIM/Camera/a.jpg,
        // todir is the backup directory followed by /Camera/.
        builder.addFormDataPart("todir", todir + "/" + localFile.getParentFile().getName() + "/");
        builder.addFormDataPart("chunk", chunkstr);
        builder.addFormDataPart("chunks", chunks);
        builder.addFormDataPart("chunksize", chunksize + "");//每一块的大小，byte为单位
        builder.addFormDataPart("width", file.getWidth() + "");
        builder.addFormDataPart("height", file.getHeight() + "");
        builder.addFormDataPart("hasexif", file.getHas_exif() + "");
        // Sent as "1" on every backup chunk.
        builder.addFormDataPart("overwrite", "1");
        builder.addFormDataPart("sn", FileManager.getCatSn());

        return builder.build();
    }

    /**
     * Returns null when FileUtil decides the file needs no thumbnail. Otherwise it returns the
     * thumbnail file as soon as its upload is enqueued, before the server has answered.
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
     * Only logs if nailFile is null or absent. The upload uses its own
     * SimpleUploadCallback_NailUpload, so mUploadCallback is neither used nor changed, and the
     * result only reaches the log.
     */
    public void uploadThumbNailFile(BeanFile beanFile, File localFile, File nailFile, String nandLog) {
        long udtime = System.currentTimeMillis() / 1000;
        if (nailFile != null && nailFile.exists()) {
            // Every thumbnail upload shares the tag "nailfile", so cancelByTag("nailfile") cancels
            // all of them at once.
            executeUpload(FileUtil.getNailFileMultipartBodys(beanFile, nailFile, nandLog, udtime), "nailfile", FileManager.getUpLoadUrl(), new SimpleUploadCallback_NailUpload() {
                @Override
                public void UploadSuccess(String responseText, UploadResultBean_NailUpload.DataBean bean) {
                    super.UploadSuccess(responseText, bean);
                    LogUtils.d("applog", "备份缩略图上传成功" + localFile.getAbsolutePath() + "," + responseText);
                }

                @Override
                public void UploadError(Exception e) {
                    super.UploadError(e);
                    LogUtils.LogE(beanFile.getName() + ",备份缩略图上传失败" + localFile.getAbsolutePath(), e);
                }
            });
        } else {
            LogUtils.LogE(this.getClass() + ":缩略图文件不存在");
        }
    }


    /**
     * Passing null makes the overload below fall back to mUploadCallback.
     */
    private void executeUpload(MultipartBody multipartBody, String tag, String loadUrl) {
        executeUpload(multipartBody, tag, loadUrl, null);
    }

    /**
     * Chooses the callback, wraps the body so write progress reaches it, then builds and enqueues
     * the POST. A transport failure or an unreadable body goes to UploadError. Any body text goes
     * to convertSuccess, and an exception thrown there becomes a JsonException holding the raw
     * text.
     */
    private <T> void executeUpload(MultipartBody multipartBody, String tag, String loadUrl, UploadCallBack<T> backCallback) {
        // Fixed here and captured by the listeners below, so a later setUploadCallback does not
        // redirect this upload.
        final UploadCallBack callback;
        if (backCallback == null) {
            callback = mUploadCallback;
        } else {
            callback = backCallback;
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
        // mBuilder is reused across uploads, so url, tag and body are overwritten each time;
        // concurrent callers share this builder, so it is locked while a request is built.
        final Call call;
        synchronized (mBuilder) {
            mBuilder.url(loadUrl).tag(tag);
            mBuilder.post(requestBody);
            // newCall keeps the built Request, so the next upload may change mBuilder once the
            // lock is released.
            call = mOkHttpClient.newCall(mBuilder.build());
        }
        //开启异步线程访问网络
        if (call.isExecuted()) {
            LogUtils.LogE("======================executeUpload Already Executed 备份");
        } else {
            // Recorded before enqueue so cancelByTag can reach the call while it is still queued.
            mCall = call;
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    callback.UploadError(e);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String str;
                    try {
                        str = response.body().string();
                    } catch (IOException e) {
                        callback.UploadError(e);
                        return;
                    }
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
     * Cancels matching calls in three places: mCall, then each queued call and each running call
     * of this client's dispatcher. Tags are compared with equals, so the exact string given to
     * BackUpFile is needed, or the local path it fell back to.
     */
    public void cancelByTag(String tag) {
        if (mCall != null && mCall.request().tag().equals(tag)) {
            mCall.cancel();
        }
        if (mOkHttpClient != null) {
            Dispatcher dispatcher = mOkHttpClient.dispatcher();
            // Keeps the dispatcher locked while both lists are taken and walked.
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

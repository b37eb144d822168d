/*
 * Wraps one shared OkHttpClient with 60-second timeouts behind a lazily created singleton. JSON,
 * form and multipart posts all go through enqueue, which checks the URL, tags the request, runs it
 * asynchronously, reads the body on OkHttp's thread and posts either the text or the exception to
 * the main thread. A Resolver adapter forwards that outcome to a CallBack or ConvertCallBack.
 * Downloads stream to a file on OkHttp's thread and post progress, success and errors to the main
 * thread. A result from a call is dropped once that call is cancelled, so cancelRequest by tag
 * silences callbacks as well as stopping the transfer.
 */
package com.jalterel.catdrive.utils.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 猫盘 JSON 接口的请求工具：POST 一段 JSON，结果在主线程交给 CallBack / ConvertCallBack。
 * post 会在 JSON 根上加入当前猫盘的 sn（已有 sn 时不改），post_not_addsn 原样发送。
 */
public class NetUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    /**
     * Created on first getInstance and kept afterwards; all requests share its client and so its
     * dispatcher and connection pool.
     */
    private static NetUtil mNetUtil;

    private OkHttpClient okHttpClient;

    /**
     * Every result is posted through this main-thread handler before it reaches a callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 下载回调，都在主线程
     */
    public static abstract class DownloadCallback {

        public abstract void onSuccess(File file, Call call, Response response);

        /**
         * @param current     已下载字节数
         * @param total       总字节数，未知时为 -1
         * @param progress    0~1
         * @param networkSpeed 字节/秒
         */
        public abstract void downloadProgress(long current, long total, float progress, long networkSpeed);

        /**
         * The default forwards to the three-argument form, so subclasses can override either one;
         * the error bean is dropped by that forward.
         */
        public void onError(Call call, Response response, Exception e, ErrorBean errorBean) {
            onError(call, response, e);
        }

        public void onError(Call call, Response response, Exception e) {

        }
    }

    /**
     * 把 CallBack 和 ConvertCallBack 统一交给 enqueue
     */
    private interface Resolver {
        void resolve(String s, Call call, Response response);

        void error(Exception e);
    }

    public static NetUtil getInstance() {
        // Checked twice so the lock is only taken while no instance exists yet.
        if (mNetUtil == null) {
            synchronized (NetUtil.class) {
                if (mNetUtil == null) {
                    mNetUtil = new NetUtil();
                }
            }
        }
        return mNetUtil;
    }

    private NetUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)  //链接超时
                .writeTimeout(60, TimeUnit.SECONDS) //写入超时
                .readTimeout(60, TimeUnit.SECONDS)  //读取数据超时
                .build();
    }

    /**
     * http 或 https 开头且能解析出主机的地址
     */
    public static boolean isURL(String url) {
        return !TextUtils.isEmpty(url) && HttpUrl.parse(url) != null;
    }

    public static void closeIo(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        // Each close is tried even if an earlier one throws, so one failing stream does not leave
        // the others open.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从 {"result":false,"error":{"code","msg"}} 取出错误
     */
    static ErrorBean getErrorBean(JSONObject jsonObject) {
        JSONObject error = jsonObject.optJSONObject("error");
        // A false result without an error object becomes a local error.
        if (error == null) {
            return new ErrorBean(ErrorBean.ERROR_LOCAL);
        }
        // optString turns a missing code or msg into an empty string rather than null.
        ErrorBean errorBean = new ErrorBean(error.optString("code"));
        errorBean.setMsg(error.optString("msg"));
        return errorBean;
    }

    public void post(String url, String json, CallBack callBack) {
        post(url, null, json, callBack);
    }

    public void post(String url, Object tag, String json, CallBack callBack) {
        // The sn is added here, so the only difference from post_not_addsn is the addSn step.
        post_not_addsn(url, tag, addSn(json), callBack);
    }

    public void post(Activity activity, String url, String json, CallBack callBack) {
        // The activity becomes the request tag, so cancelRequest(activity) cancels all of its
        // requests at once.
        post(url, activity, json, callBack);
    }

    public void post(String url, Object tag, String json, ConvertCallBack callBack) {
        post_not_addsn(url, tag, addSn(json), callBack);
    }

    public void post_not_addsn(String url, Object tag, String json, final ConvertCallBack callBack) {
        // Unlike the CallBack path this does not call onBefore, since ConvertCallBack has no such
        // hook.
        enqueue(url, tag, jsonBody(json), new Resolver() {
            @Override
            public void resolve(String s, Call call, Response response) {
                callBack.onResolve(s, call, response);
            }

            @Override
            public void error(Exception e) {
                callBack.onError(e);
            }
        });
    }

    /**
     * 表单提交 params；json 不为空时改为提交 json
     */
    public void post(String url, Object tag, Map<String, String> params, String json, CallBack callBack) {
        RequestBody body;
        // A null or empty json means form mode, and params must then be non-null because its
        // entries are read.
        if (TextUtils.isEmpty(json)) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are sent as empty fields rather than skipped, e.g. {a=null} posts a
                // with an empty value.
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            body = builder.build();
        } else {
            body = jsonBody(json);
        }
        enqueue(url, tag, body, callBack);
    }

    public void post(String url, HttpParams params, CallBack callBack) {
        uploadFile(url, params, callBack);
    }

    /**
     * 不加 sn，调用方自己在 json 里给出
     */
    public void post_not_addsn(String url, Object tag, String json, CallBack callBack) {
        enqueue(url, tag, jsonBody(json), callBack);
    }

    /**
     * 同步请求，失败返回 null；只能在子线程调用
     */
    public Response post_sync(String url, Object tag, String json) {
        LogUtils.printJsonD("猫盘,同步Post请求", "url:" + url + ",json:" + json);
        try {
            Request request = new Request.Builder().url(url).tag(tag).post(jsonBody(json)).build();
            // The caller must close the returned Response; a non-2xx reply is returned as is, and
            // any exception, an invalid URL included, gives null.
            return okHttpClient.newCall(request).execute();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * multipart 表单上传，文件部分的文件名取文件本身的名称
     */
    public void uploadFile(String url, HttpParams params, CallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Both maps allow several values per key, and each value becomes its own part under the
        // same name.
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                // Every file is sent as application/octet-stream whatever its real type.
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(STREAM, file));
            }
        }
        enqueue(url, null, builder.build(), callBack);
    }

    /**
     * 下载到 cache 目录
     */
    public void downLoadFile(String url, String fileName, DownloadCallback callback) {
        downLoadFile(url, FileManager.cache, fileName, callback);
    }

    /**
     * 下载 url 到 destDir/fileName，以 url 作为 tag，可用 cancelRequest(url) 取消
     */
    public void downLoadFile(final String url, final String destDir, final String fileName, final DownloadCallback callback) {
        LogUtils.printJsonD("猫盘,下载", "url:" + url);
        // An invalid URL is still reported through the handler, so the error arrives after this
        // method returns, like every other result.
        if (!isURL(url)) {
            final Exception e = new MalformedURLException(url);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e, new ErrorBean(ErrorBean.ERROR_URL));
                }
            });
            return;
        }
        // The URL is the tag, so downloads of the same URL are cancelled together.
        Request request = new Request.Builder().url(url).tag(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                postDownloadError(call, null, e, callback);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                // A non-2xx status becomes an IOException carrying the code, e.g. 404, and is
                // reported as ERROR_NONET.
                if (!response.isSuccessful()) {
                    response.close();
                    postDownloadError(call, response, new IOException("Request failed with code: " + response.code()), callback);
                    return;
                }
                ResponseBody body = response.body();
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    File dir = new File(destDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    final File file = new File(dir, fileName);
                    // contentLength is -1 when the length is unknown; progress then stays 0 and
                    // the current == total test never matches, leaving only the timed reports.
                    final long total = body.contentLength();
                    is = body.byteStream();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long current = 0;
                    long lastTime = SystemClock.elapsedRealtime();
                    long lastSize = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        current += len;
                        long now = SystemClock.elapsedRealtime();
                        // 每 200ms 或下载完时回调一次进度
                        if (now - lastTime >= 200 || current == total) {
                            final long fCurrent = current;
                            // Bytes since the last report over elapsed milliseconds, times 1000;
                            // e.g. 409600 bytes in 200 ms gives 2048000 bytes per second. The max
                            // with 1 avoids dividing by zero when two reports land in the same
                            // millisecond.
                            final long speed = (current - lastSize) * 1000 / Math.max(now - lastTime, 1);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The cancel check runs at delivery time, so a cancel after
                                    // posting still suppresses the update.
                                    if (!call.isCanceled()) {
                                        callback.downloadProgress(fCurrent, total, total > 0 ? fCurrent * 1f / total : 0, speed);
                                    }
                                }
                            });
                            lastTime = now;
                            lastSize = current;
                        }
                    }
                    fos.flush();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!call.isCanceled()) {
                                // The body is closed in the finally block below, so callbacks
                                // should use only the response's status and headers.
                                callback.onSuccess(file, call, response);
                            }
                        }
                    });
                } catch (IOException e) {
                    // Disk errors and stream errors alike are reported as ERROR_NONET, since
                    // postDownloadError always uses that code.
                    postDownloadError(call, response, e, callback);
                } finally {
                    // Closing the body releases the connection; closeIo skips is or fos if the
                    // failure came before they were opened.
                    closeIo(is, fos, body);
                }
            }
        });
    }

    private void postDownloadError(final Call call, final Response response, final Exception e, final DownloadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onError(call, response, e, new ErrorBean(ErrorBean.ERROR_NONET));
                }
            }
        });
    }

    /**
     * 取消 tag 相同的请求，已取消的请求不再回调
     */
    public void cancelRequest(Object tag) {
        if (tag == null) {
            return;
        }
        // Queued and running calls are both scanned; tags compare with equals, so an equal URL
        // string matches a download started with it.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }

    public void cancle(String tag) {
        cancelRequest(tag);
    }

    /**
     * 在 JSON 根上加入当前猫盘的 sn，不是 JSON 对象时原样返回
     */
    private String addSn(String json) {
        try {
            // Text that is not a JSON object, e.g. [1,2], fails here and is sent unchanged without
            // an sn.
            JSONObject jsonObject = new JSONObject(json);
            // An sn the caller already put in is kept; otherwise e.g. {"path":"/"} gains an sn
            // field with the current device's sn.
            if (!jsonObject.has("sn")) {
                jsonObject.put("sn", FileManager.getCatSn());
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            return json;
        }
    }

    private RequestBody jsonBody(String json) {
        // A null json is sent as an empty body.
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    private void enqueue(String url, Object tag, RequestBody body, final CallBack callBack) {
        // onBefore runs on the calling thread before the URL check, so it fires even when the URL
        // is invalid.
        callBack.onBefore();
        enqueue(url, tag, body, new Resolver() {
            @Override
            public void resolve(String s, Call call, Response response) {
                callBack.onResolve(s, call, response);
            }

            @Override
            public void error(Exception e) {
                callBack.onError(e);
            }
        });
    }

    private void enqueue(final String url, Object tag, RequestBody body, final Resolver resolver) {
        LogUtils.printJsonD("猫盘,Post请求", "url:" + url);
        // An invalid URL never reaches OkHttp; the error is posted so it still arrives after this
        // method returns.
        if (!isURL(url)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    resolver.error(new MalformedURLException(url));
                }
            });
            return;
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        // OkHttp 在子线程回调，结果转到主线程再交给 resolver
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling makes OkHttp fail the call with an IOException; this check
                        // keeps that from reaching the callback.
                        if (!call.isCanceled()) {
                            resolver.error(e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                IOException ex = null;
                String s = null;
                try {
                    if (response.isSuccessful()) {
                        // string() blocks, so the body is read here on OkHttp's thread before the
                        // response is closed.
                        s = response.body().string();
                    } else {
                        ex = new IOException("Request failed with code: " + response.code());
                    }
                } catch (IOException e) {
                    ex = e;
                } finally {
                    // Closed on every path, so the Response later passed to resolve has a body
                    // that can no longer be read.
                    response.close();
                }
                LogUtils.printJsonD("猫盘,Post请求结束", "url:" + url + "," + s);
                final String result = s;
                final IOException error = ex;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked at delivery, so a cancel issued while the body was being read
                        // still drops the result.
                        if (call.isCanceled()) {
                            return;
                        }
                        if (error != null) {
                            resolver.error(error);
                        } else {
                            resolver.resolve(result, call, response);
                        }
                    }
                });
            }
        });
    }
}

/*
 * Runs file uploads and downloads as RxJava2 streams through Retrofit and reports progress to
 * observers that wrap the caller's listeners. Work subscribes on the io scheduler and results
 * arrive on the Android main thread. Each download URL keys three maps: a cached Retrofit whose
 * client carries a progress interceptor, a CompositeDisposable filled through doOnSubscribe, and
 * the FileInfo record that stop and cancel mark before disposing through unSubscrible. An upload
 * stores its disposable under the file's absolute path instead of a URL.
 */
package com.jalterel.catdrive.core.http;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.jalterel.catdrive.core.base.BaseApplication;
import com.jalterel.catdrive.core.http.download.DownLoadApi;
import com.jalterel.catdrive.core.http.download.DownLoadInterceptor;
import com.jalterel.catdrive.core.http.download.DownLoadProgressObserver;
import com.jalterel.catdrive.core.http.download.DownloadListener;
import com.jalterel.catdrive.core.http.upload.UpLoadListener;
import com.jalterel.catdrive.core.http.upload.UpLoadProgressObserver;
import com.jalterel.catdrive.core.http.upload.UpLoadRequestBody;
import com.jalterel.catdrive.core.http.upload.UploadApi;
import com.jalterel.catdrive.core.http.vo.FileInfo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Per URL registries of Retrofit instances, subscriptions and download progress records, all
 * unsynchronised HashMaps.
 */
public class HttpManager {
    /**
     * Keyed by download URL; an entry is reused by later downloads of that URL until clearAllCache
     * empties the map.
     */
    private Map<String, Retrofit> stringRetrofitMap = new HashMap<>();
    private Map<String, CompositeDisposable> compositeDisposableMap = new HashMap<>();
    /**
     * Download records keyed by URL; clearAllCache leaves this map untouched, and only stop and
     * cancel read it.
     */
    private Map<String, FileInfo> newFileInfoMap = new HashMap<>();

    private static HttpManager instance;

    /**
     * Creates the instance on the first call and returns the stored one afterwards.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                instance = new HttpManager();
            }
        }

        return instance;
    }

    private HttpManager() {

    }

    /**
     * Builds one multipart part per map entry. A value starting with File- names a file by the
     * text after the prefix, and it becomes a part named file with a progress-reporting body. Any
     * other value becomes a plain form field under its key. For example, {user: x, doc:
     * File-/sdcard/a.txt} yields field user=x plus a file part with filename a.txt, and the key
     * doc is not used. A null or empty map sends nothing.
     */
    public void upload(final Map<String, String> params, final UpLoadListener upLoadListener) {
        final FileInfo info = new FileInfo();
        // Uses the shared Retrofit from the app component, so uploads go through the header and logging
        // interceptors.
        Retrofit retrofit = BaseApplication.getInstance().getAppComponent().getRetrofit();

        if (params != null && !params.isEmpty()) {

            //进度观察者
            UpLoadProgressObserver upLoadProgressObserver = null;

            // Sized to the entry count, since each entry adds exactly one part.
            List<MultipartBody.Part> part = new ArrayList<>(params.size());

            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                final String value = entry.getValue();

                //如果包含file进行上传动作
                if (value.startsWith("File-")) {
                    String filePath = value.replace("File-", "");
                    //此处是适用于上传单个文件，多个文件的情况也是需要对每个文件进行拆分，然后进行上传
                    File file = new File(filePath);
                    // The absolute path becomes info's url, which doOnSubscribe uses as the
                    // subscription key, so unSubscrible needs that path to dispose an upload.
                    info.setUrl(file.getAbsolutePath());
                    info.setName(file.getName());
                    info.setTotalBytes(file.length());
                    upLoadProgressObserver = new UpLoadProgressObserver(info, upLoadListener);

                    //根据文件类型创建RequestBody
                    RequestBody fileRequestBody = RequestBody.create(guessMimeType(file.getName()), file);
                    //重新包装RequestBody
                    UpLoadRequestBody upLoadRequestBody = new UpLoadRequestBody(upLoadProgressObserver, fileRequestBody);
                    //把MultipartBody.Part封装为List<MultipartBody.Part>
                    part.add(MultipartBody.Part.createFormData("file", file.getName(), upLoadRequestBody));
                } else {
                    //创建文本类型的RequestBody
                    MultipartBody.Part info1 = MultipartBody.Part.createFormData(key, value);

                    //把MultipartBody.Part封装为List<MultipartBody.Part>
                    part.add(info1);
                }
            }

            //处理切换线程逻辑
            retrofit.create(UploadApi.class).upLoad1(part)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new Function<ResponseBody, FileInfo>() {
                        // The server's reply body is ignored; the subscriber receives the FileInfo
                        // filled from the file before sending.
                        @Override
                        public FileInfo apply(ResponseBody responseBody) throws Exception {
                            return info;
                        }
                    })
                    //绑定doOnSubscribe
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            Log.i("doOnSubscribe", "info.getUrl() = " + info.getUrl());
                            addSubscription(disposable, info.getUrl());
                        }
                    })
                    //回到主线程,去进行回调
                    .observeOn(AndroidSchedulers.mainThread())
                    //加入流中
                    .subscribe(upLoadProgressObserver);
        }
    }

    /**
     * The saved file name is the decoded URL's text after its last slash, so a/b/my%20cat.jpg is
     * written as my cat.jpg under path. A null url does nothing.
     */
    public void downLoad(final String url, final String path, final DownloadListener downloadListener) {

        if (url != null) {

            //根据任务对应的URL存储对应的info
            final FileInfo info = new FileInfo(url,
                    URLDecoder.decode(url).substring(URLDecoder.decode(url).lastIndexOf("/") + 1),
                    0, 0L, 0, 0, path);
            // Storing the record before subscribing lets stop or cancel find it while the download
            // runs. Downloading the same URL again replaces the earlier record.
            newFileInfoMap.put(url, info);

            final DownLoadProgressObserver downLoadProgressObserver = new DownLoadProgressObserver(info, downloadListener);

            Retrofit downloadRetrofit;
            // A cached Retrofit for the URL keeps the interceptor bound to the first observer, so later
            // progress for that URL goes to that observer.
            if (stringRetrofitMap.containsKey(url)) {
                downloadRetrofit = stringRetrofitMap.get(url);
            } else {
                //这里每次都要创建一个新的，因为URL不同，所以进度管理器也不同，必须进行重建
                OkHttpClient.Builder builder = BaseApplication.getInstance().getAppComponent().getOkHttpClient().newBuilder();
                builder.addInterceptor(new DownLoadInterceptor(downLoadProgressObserver));
                builder.retryOnConnectionFailure(true);
                OkHttpClient okHttpClient = builder.build();
                downloadRetrofit = new Retrofit.Builder()
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient)
                        .baseUrl(Api.centerUrl)
                        .build();
                stringRetrofitMap.put(url, downloadRetrofit);
            }

            downloadRetrofit.create(DownLoadApi.class).downLoad1(url)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new Function<ResponseBody, FileInfo>() {
                        // The map step runs on the io scheduler, because subscribeOn applies
                        // upstream and observeOn comes after it, so the file write stays off the
                        // main thread.
                        @Override
                        public FileInfo apply(ResponseBody responseBody) throws Exception {
                            //在这里做耗时处理，下载回来的流时书写本地文件，并返回FileInfo
                            return writeCaches(responseBody, url, info);
                        }
                    })
                    //绑定doOnSubscribe
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addSubscription(disposable, url);
                        }
                    })
                    //回到主线程,去进行回调
                    .observeOn(AndroidSchedulers.mainThread())
                    //加入流中
                    .subscribe(downLoadProgressObserver);
        }
    }

    /**
     * 下载结束后数据写入本地
     *
     * @param response
     */
    private FileInfo writeCaches(ResponseBody response, String url, FileInfo info) {
        // Copies the response stream into path/name in 4 KB chunks, creating missing parent
        // directories and the file, then returns the same info object it was given.
        RandomAccessFile raf = null;
        FileChannel channelOut = null;
        InputStream inputStream = null;
        if (null == info) {
            Log.e("Download", "写入缓存这里出错");
        }

        info.setStatus(3);
        try {
            File file = new File(info.getPath(), info.getName());
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            if (!file.exists()) file.createNewFile();

            inputStream = response.byteStream();
            // In rwd mode each chunk's content is written synchronously to the device, and writing
            // begins at offset 0 of the file.
            raf = new RandomAccessFile(file, "rwd");
            channelOut = raf.getChannel();
            Log.e("Download", "channelOut = " + response.contentLength());
            // The body is written as it streams, so an unknown length of -1 or any body size is handled.
            byte[] buffer = new byte[1024 * 4];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                raf.write(buffer, 0, len);
            }

        } catch (IOException e) {
            e.printStackTrace();
            // stop and cancel set statuses 4 and 7 before disposing, so a read failure after
            // either is swallowed and info is returned. Any other IOException is rethrown
            // unchecked and reaches the observer as an error.
            if (info.getStatus() != 4 && info.getStatus() != 7) {
                throw new RuntimeException(e);
            }
        } finally {
            // Each handle is closed only if it was opened. Because all three closes share one try,
            // a failure closing one skips the closes after it.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }

                if (null != channelOut) {
                    channelOut.close();
                }

                if (null != raf) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return info;
    }

    /***
     * 绑定rxjava2生命周期
     *
     * @param disposable
     * @param url
     */
    private void addSubscription(Disposable disposable, String url) {
        // Groups disposables by key, so one unSubscrible call disposes every stream started for
        // that URL or upload path.
        if (compositeDisposableMap.get(url) != null) {
            compositeDisposableMap.get(url).add(disposable);
        } else {
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(disposable);
            compositeDisposableMap.put(url, disposables);
        }
    }

    /**
     * 解绑rxjava2生命周期
     *
     * @param url
     */
    public void unSubscrible(String url) {
        // Disposing the group cancels every stream in it. Removing the entry afterwards makes a
        // repeat call a no-op and lets a new subscription start a fresh group.
        if (compositeDisposableMap != null && compositeDisposableMap.containsKey(url)) {
            if (compositeDisposableMap.get(url) != null) {
                compositeDisposableMap.get(url).dispose();
            }
            //解除订阅后移除
            compositeDisposableMap.remove(url);
        }
    }

    /**
     * 清理集合
     */
    public void clearAllCache() {
        // Removes entries without disposing them, so running streams go on. With the Retrofit
        // cache cleared, the next downLoad of a URL builds a new client and progress interceptor.
        if (compositeDisposableMap != null) {
            compositeDisposableMap.clear();
        }
        if (stringRetrofitMap != null) {
            stringRetrofitMap.clear();
        }
    }

    /**
     * 停止下载
     *
     * @param url
     */
    public void stop(String url) {
        // A URL never passed to downLoad has no record and is ignored. Otherwise status 4 is set
        // before disposing, so writeCaches can tell the resulting read failure apart.
        if (url != null) {
            FileInfo info = newFileInfoMap.get(url);
            if (info != null) {
                info.setStatus(4);
                //解除绑定
                unSubscrible(url);
            }
        }
    }

    /**
     * 取消下载
     *
     * @param url
     */
    public void cancel(String url) {
        // Works like stop but marks status 7; neither method deletes the partly written file.
        if (url != null) {
            FileInfo info = newFileInfoMap.get(url);
            if (info != null) {
                info.setStatus(7);
                //解除绑定
                unSubscrible(url);
            }
        }
    }

    public MediaType guessMimeType(String fileName) {
        // Looks up the type by file name in URLConnection's table after stripping # characters. A
        // name the table does not know falls back to application/octet-stream.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        fileName = fileName.replace("#", "");
        String contentType = fileNameMap.getContentTypeFor(fileName);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return MediaType.parse(contentType);
    }


}

/*
 * Downloads picture files from a remote drive, makes a thumbnail for each, records it in the
 * database and uploads the thumbnail back beside the source. Download checks a BeanFile and queues
 * a MyRunnable. addTask appends it to taskList and signals mPoolThreadHandler, whose background
 * thread takes a PoolSeamphore permit and hands getTask's pick to the fixed pool. The pool thread
 * streams the file through DOWNLOAD2OS and posts a Holder to mUiHandler, which builds the
 * thumbnail with getImgNailFile, inserts a record and calls upLoad. The permit taken at dispatch
 * is released by whichever step ends the chain: failed download, unusable local file, bad upload
 * URL or thumbnail, or the upload callback.
 */
package com.jalterel.catdrive.util.NailOperate;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.Utils;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.ImageFactory;
import com.jalterel.catdrive.utils.LogUtils;
import com.jalterel.catdrive.utils.UtilsFileType;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.lzy.okgo.model.HttpParams;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class SambOperateManager {
    private static SambOperateManager loader;
    /**
     * LIFO and FIFO are the values for the type argument; getTask takes the newest task for LIFO
     * and the oldest for any other value.
     */
    public static final int LIFO = 0;
    public static final int FIFO = 1;
    private LinkedList<Runnable> taskList;
    private ExecutorService mThreadPool;
    /**
     * Static and set by the constructor; since getInstance builds only one instance, this keeps
     * the order given by the first caller.
     */
    private static int mType = 0;
    /**
     * Lock guarding every access to taskList, which is shared by the caller's thread in addTask
     * and the handler thread in getTask.
     */
    private static final Object mObject = new Object();
    private Handler mPoolThreadHandler;
    private HandlerThread mHandlerThread;
    private Handler mUiHandler;
    /**
     * Holds as many permits as the pool has threads, so at most threadCount files are between
     * dispatch and their final release at once.
     */
    private final Semaphore PoolSeamphore;
    /**
     * Used only for the blocking download in DOWNLOAD2OS; connect, read and write each time out
     * after 30 seconds.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .build();

    private SambOperateManager(int threadCount, @ImageLoaderEnum int type) {
        mType = type;
        PoolSeamphore = new Semaphore(threadCount);
        taskList = new LinkedList<>();
        mThreadPool = Executors.newFixedThreadPool(threadCount);
        mHandlerThread = new HandlerThread("imageloader");
        mHandlerThread.start();
        // Each message from addTask stands for one queued task; handling it takes one permit and
        // then one task, so the list is non-empty when getTask runs.
        mPoolThreadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                try {
                    // The wait happens on the handler thread, so a full pool holds back later
                    // messages here instead of blocking whoever calls addTask.
                    PoolSeamphore.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mThreadPool.execute(getTask());
            }
        };
    }

    private Runnable getTask() {
        synchronized (mObject) {
            Runnable runnable = null;
            if (mType == LIFO) {
                runnable = taskList.removeLast();
            } else {
                runnable = taskList.removeFirst();
            }
            return runnable;
        }
    }

    /**
     * Double-checked lazy singleton; the arguments count only on the call that creates the
     * instance, and later calls get it with its original thread count and order.
     */
    public static SambOperateManager getInstance(int threadCout, @ImageLoaderEnum int type) {
        if (loader == null) {
            synchronized (SambOperateManager.class) {//只有当加锁才可以再次判断
                if (loader == null) {
                    loader = new SambOperateManager(threadCout, type);
                }
            }
        }
        return loader;
    }

    /**
     * Defaults to one worker and FIFO, so files are handled one at a time in the order they were
     * queued.
     */
    public static SambOperateManager getInstance() {
        return getInstance(1, SambOperateManager.FIFO);
    }

    /**
     * Returns without queueing when the download base is not a URL, the BeanFile fails FileUtil's
     * check, or its name is not a picture.
     */
    public void Download(BeanFile beanFile) {
        if (!Utils.isURL(FileManager.downLoadUrl)) {
            LogUtils.LogE("downloadUrl is not useful:" + FileManager.downLoadUrl);
            return;
        }
        if (!FileUtil.isUsefulNetBeanFile(beanFile)) {
            LogUtils.LogE("beanFile is not useful:" + beanFile);
            return;
        }
        if (!UtilsFileType.isFilePic(beanFile.getName())) {
            LogUtils.LogE("beanFile is not useful pic:" + beanFile);
            return;
        }

        String downloadUrl = FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), false);

        // Files under 100 * 1024 = 102400 bytes are skipped; for example a 60 KB picture is only
        // logged and never downloaded.
        final long limitSize = 100 * 1024;
        if (beanFile.getSize() < limitSize) {
            LogUtils.LogE("size is small:" + beanFile.getSize());
            return;
        }
        LogUtils.LogE("downloadUrl:" + downloadUrl);
        // Handler() with no Looper argument binds to the thread making the first Download call, so
        // that thread needs a Looper; thumbnail generation and the database insert then run on it.
        if (mUiHandler == null) {
            mUiHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Holder holder = (Holder) msg.obj;
                    File localFile = holder.getFile();
                    BeanFile beanFile = holder.getNetFile();
                    String dir = beanFile.getDir();
                    boolean usefulFile2 = FileUtil.isUsefulFile2(localFile);

                    if (usefulFile2) {
                        LogUtils.LogE("localPath is usefull:" + localFile);
                        File nailFile = getImgNailFile(localFile, beanFile);
                        Dbutils.insertUploadFileIndexinfo(beanFile, localFile, nailFile,"samb");
                        upLoad(beanFile, localFile, nailFile, dir); //上传操作文件
                    } else {
                        // Ends the chain for a downloaded file that FileUtil rejects; on the other
                        // branch upLoad does the release.
                        PoolSeamphore.release();
                    }
                }
            };
        }
        // The task's tag is downloadUrl, so two tasks for the same URL compare equal.
        addTask(new MyRunnable(downloadUrl) {
            @Override
            public void run() {
                super.run();
                // Downloads land in NailOperateDir under the BeanFile's name prefix; any old file
                // of that name is deleted first so the download starts from an empty file.
                File file = new File(FileManager.NailOperateDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The handler receives beanFile.clone() rather than the captured beanFile,
                // together with the file just written.
                BeanFile beanFile1 = beanFile.clone();
                String prefix = FileUtil.getNamePreFix(beanFile);
                File targetFile = new File(file, prefix);
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                boolean downloadResult = DOWNLOAD2OS(downloadUrl, targetFile);
                //下载成功
                if (downloadResult) {
                    Message message = mUiHandler.obtainMessage();
                    Holder holder = new Holder(targetFile, beanFile1);
                    //信息等于文件
                    message.obj = holder;
                    message.sendToTarget();
                } else {
                    // A failed download sends no message to mUiHandler, so the permit has to be
                    // released here.
                    PoolSeamphore.release();
                }
            }
        });
    }

    /**
     * Each return path and both callbacks release PoolSeamphore once, balancing the acquire made
     * when this file's task was dispatched.
     */
    private void upLoad(final BeanFile beanFile, File nativePath, File nailFile, String dir) {
        if (!Utils.isURL(FileManager.upLoadUrl)) {
            PoolSeamphore.release();
            LogUtils.LogE("FileManager.upLoadUrl is not useful");
            return;
        }
        boolean usefulFile2 = FileUtil.isUsefulFile2(nailFile);
        if (!usefulFile2) {
            PoolSeamphore.release();
            LogUtils.LogE("nailfile is not useful");
            return;
        }

        // One timestamp fills udtime, time and cttime, so all three match.
        final long time = System.currentTimeMillis();
        // The remote thumbnail name wraps the source name, so "cat.png" becomes ".tb_cat.png.jpg";
        // todir places it in the source's directory and overwrite is set to 1.
        String name1 = ".tb_" + beanFile.getName() + ".jpg";
        HttpParams params = new HttpParams();
        params.put("session", FileManager.session, new boolean[0]);
        params.put("name", name1, new boolean[0]);
        params.put("file", nailFile);
        params.put("size", nailFile.length(), new boolean[0]);
        params.put("udtime", time, new boolean[0]);
        params.put("time", time, new boolean[0]);
        params.put("cttime", time, new boolean[0]);
        params.put("todir", dir, new boolean[0]);
        params.put("overwrite", 1, new boolean[0]);
        NetUtil.getInstance().post(FileManager.upLoadUrl, params, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String s, Call call, Response response) {
                LogUtils.LogE(getClass() + ":photo_onSuccess: " + s);
                PoolSeamphore.release();
            }

            @Override
            protected void onNetRequestError(String url, ErrorBean errorBean) {
                LogUtils.LogE(getClass() + ":photo_error");
                super.onNetRequestError(url, errorBean);
                PoolSeamphore.release();
            }
        });
    }

    /**
     * Carries the downloaded local file and its BeanFile from the pool thread to mUiHandler as the
     * message object.
     */
    private class Holder {
        private File file;
        private BeanFile netFile;

        public Holder(File file, BeanFile netFile) {
            this.file = file;
            this.netFile = netFile;
        }

        public BeanFile getNetFile() {
            return netFile;
        }

        public void setNetFile(BeanFile netFile) {
            this.netFile = netFile;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }


    public @interface ImageLoaderEnum {
    }

    //父类 接口 runnable 标识作用
    private class MyRunnable implements Runnable {
        private String tag;

        public MyRunnable(String tag) {
            this.tag = tag;
        }

        /**
         * Does nothing; the anonymous subclass in Download supplies the work and calls this
         * through super.run().
         */
        @Override
        public void run() {

        }

        /**
         * Two MyRunnables are equal when their tags match; any other object falls back to Object's
         * identity check.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof MyRunnable) {
                return this.tag.equals(((MyRunnable) o).tag);
            }
            return super.equals(o);
        }
    }

    /**
     * Adds under mObject, then sends one message per task so the number of dispatches matches the
     * number of queued tasks.
     */
    private void addTask(MyRunnable runnable) {
        synchronized (mObject) {
            taskList.add(runnable);
        }
        mPoolThreadHandler.sendEmptyMessage(0);
    }

    /**
     * 下载到系统
     *
     * @param downPath
     * @param targetFile
     */
    private boolean DOWNLOAD2OS(String downPath, File targetFile) {
        // Returns true only when the whole response body was copied and flushed without an
        // IOException; on an exception it stays false and the finally block still closes both
        // buffered streams.
        boolean isdown = false;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            FileOutputStream out = new FileOutputStream(targetFile);
            Request.Builder request = new Request.Builder().get().url(downPath);
            Response response = mOkHttpClient.newCall(request.build()).execute();
            // Both sides are buffered with 8 KB, and the loop copies 1 KB chunks until read
            // returns -1 at the end of the body.
            bis = new BufferedInputStream(response.body().byteStream(), 8 * 1024);
            bos = new BufferedOutputStream(out, 8 * 1024);

            byte[] bs = new byte[1024];
            int temp = 0;
            while ((temp = bis.read(bs)) != -1) {
                bos.write(bs, 0, temp);
            }
            bos.flush();
            isdown = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseIo(bis);
            CloseIo(bos);
        }
        return isdown;
    }

    /**
     * Closes a non-null stream and logs rather than throws a failure, so the finally block in
     * DOWNLOAD2OS still reaches the second stream.
     */
    private void CloseIo(Closeable bis) {
        if (bis != null) {
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 退出线程循环
     */
    public void quit() {
        // Stops the handler thread's looper, so tasks added afterwards are no longer dispatched to
        // the pool.
        mHandlerThread.quit();
    }

    /**
     * 为本地图片生成缩略图，已存在则直接使用
     *
     * @param localFile
     * @param beanfile
     * @return
     */
    public static File getImgNailFile(File localFile, BeanFile beanfile) {

        // Thumbnails are cached in NAILFILE_DIR, which is created here even when the input is
        // rejected just below.
        File dir = new File(FileManager.NAILFILE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Returns null for a null or directory input, and also further down when compression
        // throws.
        if (localFile == null || localFile.isDirectory()) {
            return null;
        }

        String namePreFix = FileUtil.getNamePreFix(beanfile);
        namePreFix = namePreFix + "_samb_nailfile";

        // The cached name is ".tb_" + prefix + "_samb_nailfile"; a non-empty file with that name
        // is reused without compressing again.
        String name = ".tb_" + namePreFix;
        File file = new File(dir, name);
        if (file.exists() && file.length() > 0) {
            LogUtils.LogE(file.getAbsolutePath() + "文件已存在" + file.length());
        } else {
            ImageFactory factory = new ImageFactory();
            try {
                LogUtils.LogE("samb缩略图耗时1:" + System.currentTimeMillis());
                // Writes the compressed image straight into the cache file, passing the fixed
                // arguments 720, 1280 and 30.
                factory.compressAndGenImage2(localFile.getAbsolutePath(),file,
                        720, 1280, 30);
                LogUtils.LogE("samb缩略图耗时2:" + System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }

}

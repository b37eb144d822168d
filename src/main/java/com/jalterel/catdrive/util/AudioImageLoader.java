/*
 * Reads title, album, artist and other tags plus embedded cover art from MP3 files, local or http,
 * and saves them as MusicBean rows through greenDAO. It writes the cover to a JPEG thumbnail file
 * and hands the result to a callback on the thread that first called loadBitmap. loadBitmap queues
 * a task in taskList and sends one message to a background HandlerThread; that handler takes a
 * semaphore permit and runs one queued task, newest or oldest first depending on the mode, on a
 * fixed thread pool. The task reuses a complete cached row from getCacheFromUrl or else extracts
 * fresh data, then posts a Holder to the UI handler, which calls the callback and gives the permit
 * back. taskList is shared across threads and guarded by mObject, and the instance is a singleton.
 */
package com.jalterel.catdrive.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.db.MusicBeanDao;
import com.jalterel.catdrive.projo.dbbean.MusicBean;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import org.greenrobot.greendao.query.QueryBuilder;

public class AudioImageLoader {

    /**
     * Marker with no members placed on the mode parameter; it checks nothing itself, and getTask
     * treats LIFO specially and any other value as FIFO.
     */
    public @interface ImageLoaderEnum {
    }

    public static final int LIFO = 0;
    public static final int FIFO = 1;
    private final HandlerThread mHandlerThread;
    private final Handler mPoolThreadHandler;
    /**
     * Static, but set only by the constructor, so it keeps the mode of the single instance
     * getInstance creates.
     */
    private static int mType = 0;
    private final LinkedList<Runnable> taskList;
    private final ExecutorService mThreadPool;
    /**
     * Starts with poolCount permits; one is taken before each task is handed to the pool and
     * returned on the UI thread after the callback runs. So at most poolCount tasks sit between
     * dispatch and delivery, and a blocked acquire stalls the HandlerThread while later tasks pile
     * up in taskList.
     */
    private final Semaphore PoolSeamphore;
    private Handler mUiHandler;
    private static AudioImageLoader loader = null;
    private final static Object mObject = new Object();

    private AudioImageLoader(int poolCount, @ImageLoaderEnum int type) {
        mType = type;
        PoolSeamphore = new Semaphore(poolCount);
        taskList = new LinkedList<>();
        mThreadPool = Executors.newFixedThreadPool(poolCount);
        mHandlerThread = new HandlerThread("imageloader");
        mHandlerThread.start();
        // Each message runs getTask once; addTask sends one message per task added, so the list is
        // not empty when getTask runs.
        mPoolThreadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                try {
                    PoolSeamphore.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mThreadPool.execute(getTask());
            }
        };
    }

    /**
     * Picks the next task under the shared lock. Example: if A, B and C are queued while every
     * permit is taken, LIFO runs C, then B, then A, whereas FIFO runs A first.
     */
    private Runnable getTask() {
        synchronized (mObject) {
            Runnable removeLast;
            if (mType == LIFO) {
                removeLast = taskList.removeLast();
            } else {
                removeLast = taskList.removeFirst();
            }
            return removeLast;
        }

    }

    /**
     * 代用这个方法来取得imageLoader实例
     *
     * @param poolCount
     * @return
     */
    public static AudioImageLoader getInstance(int poolCount, @ImageLoaderEnum int type) {
        // Only the first call creates the loader; the poolCount and type arguments of later calls
        // are ignored.
        if (loader == null) {
            synchronized (AudioImageLoader.class) {
                if (loader == null) {
                    loader = new AudioImageLoader(poolCount, type);
                }
            }
        }
        return loader;
    }

    /**
     * A null or empty path is ignored and the callback is never called. tag is passed on as the
     * cache key matched against the NetName column. The UI handler is built with new Handler() on
     * the first caller's thread, so that thread must have a Looper, and every later result is
     * delivered there.
     */
    public void loadBitmap(String path, String tag, MusicBeanCallback callback) {
        if (!TextUtils.isEmpty(path)) {
            if (mUiHandler == null) {
                mUiHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // For a non-MP3 path the Holder has neither bean nor exception, so onError
                        // receives a null exception.
                        Holder holder = (Holder) msg.obj;
                        MusicBeanCallback callback = holder.getCallback();
                        MusicBean bean = holder.getMusicBean();
                        if (bean == null) {
                            Exception e = holder.getE();
                            callback.onError("error", e);
                        } else {
                            callback.Success(bean);
                        }
                        // Returns the dispatcher's permit only after the callback finishes, so a
                        // slow callback delays the next task.
                        PoolSeamphore.release();
                    }

                };

            }
            loadMusicImag(path, tag, callback);
        }
    }

    /**
     * Carries one task's outcome from the worker to the UI thread: a bean on success, otherwise
     * possibly an exception.
     */
    private class Holder {
        private Exception e;
        private MusicBean mMusicBean;
        private MusicBeanCallback mCallback;

        public Exception getE() {
            return e;
        }

        public void setE(Exception e) {
            this.e = e;
        }

        public MusicBean getMusicBean() {
            return mMusicBean;
        }

        public void setMusicBean(MusicBean musicBean) {
            mMusicBean = musicBean;
        }

        public MusicBeanCallback getCallback() {
            return mCallback;
        }

        public void setCallback(MusicBeanCallback callback) {
            mCallback = callback;
        }
    }


    /**
     * The task is added under the lock before the message is sent, so the handler never sees a
     * message without a matching task; the message's what value is not examined.
     */
    private void addTask(MyRunnable runnable) {
        synchronized (mObject) {
            taskList.add(runnable);
        }
        mPoolThreadHandler.sendEmptyMessage(0x0);
    }

    // 通过网络url取得
    public MusicBean getCacheFromUrl(String url) {
        // Looks up rows whose NetName equals url; unless url starts with the SD card path, matches
        // are further limited to rows whose Catsn equals FileManager.getCatSn(). Returns the first
        // match or null; url must be non-null.
        QueryBuilder<MusicBean> musicBeanQueryBuilder = Dbutils.getMusicDao().queryBuilder().where(MusicBeanDao.Properties.NetName.eq(url));
        if (!url.startsWith(FileManager.mSDCardPath)) {
            musicBeanQueryBuilder.where(MusicBeanDao.Properties.Catsn.eq(FileManager.getCatSn()));
        }
        List<MusicBean> list = musicBeanQueryBuilder.list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    private void loadMusicImag(final String path, final String url, final MusicBeanCallback callback) {
        addTask(new MyRunnable(path) {
            @Override
            public void run() {
                Holder holder = new Holder();
                holder.setCallback(callback);
                // Only MP3 paths are examined; any other path produces an empty Holder.
                if (UtilsFileClass.isMp3MusicFile(path)) {
                    MusicBean musicBean = getCacheFromUrl(url);
                    // A cached row is reused only if its info flag is set; otherwise the file is
                    // read again, with path as the source and url as the cache key.
                    if (musicBean != null && musicBean.isGetedMusicInfo()) {
                        holder.setMusicBean(musicBean);
                    } else {
                        GetMusicBean(holder, path, url, callback);
                    }
                    Message message = mUiHandler.obtainMessage();
                    message.obj = holder;
                    message.sendToTarget();
                } else {
                    Message message = mUiHandler.obtainMessage();
                    message.obj = holder;
                    message.sendToTarget();
                }
            }
        });
    }

    /**
     * Task wrapper keyed by its path: two tasks are equal when their tag strings match.
     */
    private abstract class MyRunnable implements Runnable {
        private String tag;

        public MyRunnable(String tag) {
            this.tag = tag;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof MyRunnable) {
                return tag.equals(((MyRunnable) obj).tag);
            }
            return super.equals(obj);
        }
    }


    /**
     * url is the file path or http address to read, and cacheKey becomes NetName so
     * getCacheFromUrl can find the row later. http sources are opened with an empty header map,
     * local ones by path.
     */
    private void GetMusicBean(Holder holder, String url, String cacheKey, MusicBeanCallback callback) {
        holder.setCallback(callback);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (isNet(url)) {
                mmr.setDataSource(url, new HashMap<String, String>());
            } else {
                mmr.setDataSource(url);
            }
            String title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            String mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            String artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            String date = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
            MusicBean musicBean = new MusicBean();
            musicBean.setPath(url);
            musicBean.setTitle(title);
            musicBean.setAlbum(album);
            musicBean.setArtist(artist);
            musicBean.setMime(mime);
            musicBean.setDuration(duration);
            musicBean.setBitrate(bitrate);
            musicBean.setDate(date);
            musicBean.setNetName(cacheKey);
            byte[] data = mmr.getEmbeddedPicture();
            if (data != null && data.length != 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    LogUtils.LogE(bitmap.getWidth() + "==" + bitmap.getHeight());
                    // The thumbnail name derives from the source name: if getNamePreFix returns
                    // song, the file is .tb_song_music_nailfile in NAILFILE_DIR. The path is
                    // stored even when the file already exists, and an existing file is kept
                    // rather than rewritten.
                    String fileName = FileUtil.getNamePreFix(url) + "_music_nailfile";
                    String iconName = ".tb_" + fileName;
                    File file = new File(FileManager.NAILFILE_DIR, iconName);
                    musicBean.setBitmapStr(file.getAbsolutePath());
                    if (!file.exists()) {// 文件不存在，就创建
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // Written as JPEG at quality 100; the bitmap is recycled only in this
                            // branch, after writing.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            bitmap.recycle();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        NetUtil.closeIo(fileOutputStream);
                    }
                } else {
                    LogUtils.LogE("获取音乐缩略图失败：缩略图转换bitmap失败" + url);
                }
            } else {
                LogUtils.LogE("获取音乐缩略图失败：没有缩略图" + url);
            }
            // Copies the id of any row already stored for this path so that save updates that row
            // instead of inserting a second one.
            MusicBean musicBeanFromDb = Dbutils.getMusicBeanFromDb(url);
            if (musicBeanFromDb != null) {
                musicBean.setId(musicBeanFromDb.getId());
            }
            // Catsn is set only for http sources; getCacheFromUrl filters on it for keys outside
            // the SD card path.
            if (isNet(url)) {
                musicBean.setCatsn(FileManager.getCatSn());
            }
            Dbutils.getMusicDao().save(musicBean);
            holder.setMusicBean(musicBean);
        } catch (Exception ex) {
            LogUtils.LogE("获取音乐缩略图Exception:" + ex.getLocalizedMessage());
            ex.printStackTrace();
            holder.setE(ex);
        } finally {
            try {
                // The retriever is released on every exit; release declares IOException here,
                // which is only logged.
                mmr.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    public interface MusicBeanCallback {
        void Success(MusicBean musicBean);

        void onError(String url, Exception e);

    }

    /**
     * Stops the background looper, so tasks still in taskList are no longer dispatched; the thread
     * pool itself is left running.
     */
    public void quit() {
        mHandlerThread.quit();
    }

    /**
     * Encodes as PNG, which ignores the quality value, then as Base64 with DEFAULT flags, which
     * inserts line breaks; convertStringToIcon reverses it.
     */
    public String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos); // 外面传进来的bitmap
        byte[] appicon = baos.toByteArray();// 转为byte数组
        return Base64.encodeToString(appicon, Base64.DEFAULT);
    }

    /**
     * Returns null when the string is not valid Base64, since decode throws and is caught, or when
     * the bytes are not an image, since decodeByteArray returns null.
     */
    public Bitmap convertStringToIcon(String st) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The http prefix also matches https addresses.
     */
    private boolean isNet(String url) {
        return url.startsWith("http");
    }
}

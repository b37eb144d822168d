/*
 * Recovers from picture loads that failed with a 404. It downloads the original into a
 * DiskLruCache, compresses a thumbnail from it and uploads that thumbnail. Download queues a task
 * tagged with its URL, and addTask posts one message per task. The HandlerThread then takes a
 * semaphore permit and hands one task, newest or oldest depending on mType, to a fixed thread
 * pool. A successful task passes the cached file to mUiHandler, which builds the thumbnail and
 * index record on the pool and then uploads. Each permit is held until that chain ends: a failed
 * download, an unusable file, a bad upload URL, or the upload callback.
 */
package com.jalterel.catdrive.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.SDCardUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileType;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.ImageFactory;
import com.jalterel.catdrive.utils.disklrucache.DiskLruCache;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.lzy.okgo.model.HttpParams;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * samb图片加载失败(404)时：下载原图到diskLruCache，生成缩略图并上传到服务器。
 */
public class SambOperateManager {

	public static final int FIFO = 1;// 先进先出
	public static final int LIFO = 0;// 后进先出
	private static SambOperateManager loader;// 单例
	/**
	 * Used only by DOWNLOAD2OS; every timeout is 30 seconds.
	 */
	private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder().connectTimeout(30000, TimeUnit.MILLISECONDS)
			.readTimeout(30000, TimeUnit.MILLISECONDS).writeTimeout(30000, TimeUnit.MILLISECONDS).build();
	private final LinkedList<Runnable> taskList;// 任务队列，用于取任务
	private final Handler mPoolThreadHandler;// 从taskList中取出一个任务放进线程池执行
	private final ExecutorService mThreadPool;// 线程池，用于执行任务
	/**
	 * Starts with threadSize permits, and a task keeps its permit through thumbnail and upload. So
	 * at most threadSize downloads are in the pipeline at once, even though the thumbnail work
	 * also runs on mThreadPool without taking a permit.
	 */
	private final Semaphore PoolSeamphore;// 线程池信号量，限制同时执行的任务数
	private static final Object mObject = new Object();// 这个锁是用来同步taskList取任务的,因为taskList.removeFirst()和taskList.removeLast()不具有原子性
	private final HandlerThread mHandlerThread;// 后台线程，用于从taskList中取任务，然后丢进线程池中
	/**
	 * Created lazily in Download with the looper of the first thread that reaches the 404 branch,
	 * so that thread must have a looper.
	 */
	private Handler mUiHandler;
	private DiskLruCache diskLruCache;

	/**
	 * Static and overwritten by the constructor, so the first getInstance caller fixes the order
	 * for the whole process.
	 */
	private static int mType = LIFO;// 使用何种排序队列的标记

	private SambOperateManager(int threadSize, @ImageLoaderEnum int type) {
		mType = type;
		PoolSeamphore = new Semaphore(threadSize);
		this.taskList = new LinkedList<Runnable>();
		this.mThreadPool = Executors.newFixedThreadPool(threadSize);
		this.mHandlerThread = new HandlerThread("imageloader");
		mHandlerThread.start();
		// Each message stands for exactly one queued task. Acquiring here blocks only the
		// HandlerThread, not callers, so extra tasks wait in taskList until a permit is released.
		mPoolThreadHandler = new Handler(mHandlerThread.getLooper()) {
			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
				try {
					PoolSeamphore.acquire();// 信号量-1，如果没有信号量了则阻塞
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mThreadPool.execute(getTask());// 从任务队列中取出一个任务放进线程池中执行
			}
		};

		try {
			long max = SDCardUtils.getAvailableExternalMemorySize();

			// Caps the cache at 80 MB and also uses 80 MB when free space is reported as zero or
			// negative. For example, 2 GB free gives 80 MB, while 50 MB free gives 50 MB.
			if (max >= 1024 * 1024 * 80 || max <= 0) {
				max = 1024 * 1024 * 80;// 最大80M
			}
			// If opening throws, diskLruCache stays null and every task falls through to releasing
			// its permit without downloading.
			diskLruCache = DiskLruCache.open(new File(FileManager.NailOperateDir), 1, 1, max);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * 完成队列的调度顺序： 先进后出,先进先出
	 * 
	 */

	// 从任务队列中取出一个方法{mType == FIFO先进先出,LIFO、先进后出}
	private Runnable getTask() {
		synchronized (mObject) {
			// LIFO serves the most recent request first. One removal happens per message, so
			// removals match the adds made in addTask.
			return mType == LIFO ? taskList.removeLast() : taskList.removeFirst();
		}
	}

	/**
	 * 单例获得该实例对象 type == FIFO 1 先进先出, == LIFO 0 后进先出
	 * 
	 * @param threadCount
	 *            线程池线程数及信号量数
	 * @param type
	 *            任务队列的顺序，0后进先出，1先进先出
	 * @return
	 */
	public static SambOperateManager getInstance(int threadCount, @ImageLoaderEnum int type) {
		// Double-checked creation: once an instance exists, later threadCount and type arguments
		// are ignored.
		if (loader == null) {
			synchronized (SambOperateManager.class) {
				if (loader == null) {
					loader = new SambOperateManager(threadCount, type);
				}
			}
		}
		return loader;
	}

	/**
	 * 获得实例,threadCount默认为1，type默认为先进先出1
	 * 
	 * @return
	 */
	public static SambOperateManager getInstance() {
		return getInstance(1, FIFO);
	}

	/**
	 * 图片加载出现404时，下载原图到缓存，生成缩略图并上传
	 * 
	 * @param e
	 *            加载失败的异常
	 * @param beanFile
	 *            网盘文件
	 */
	@SuppressLint("HandlerLeak")
	public void Download(Exception e, final BeanFile beanFile) {
		if (!FileUtil.isUsefulNetBeanFile(beanFile)) {
			LogUtils.LogE("beanFile is not useful:" + beanFile);
			return;
		}

		// Files under 102400 bytes are never regenerated.
		if (beanFile.getSize() < 100 * 1024) {// 小于100k的跳过
			LogUtils.LogE("size is small:" + beanFile.getSize());
			return;
		}

		if (!NetUtil.isURL(FileManager.getDownLoadFileUrl())) {
			LogUtils.LogE("downloadUrl is not useful:" + FileManager.downLoadFileUrl);
			return;
		}

		if (!UtilsFileType.isFilePic(beanFile.getName())) {
			LogUtils.LogE("beanFile is not useful pic:" + beanFile.getPath());
			return;
		}

		String errorMsg = "";

		if (e != null)
			errorMsg = e.getLocalizedMessage();

		// Only errors whose message contains "Request failed with code: 404" are handled. A null
		// exception leaves errorMsg empty and lands in the else branch.
		if (!TextUtils.isEmpty(errorMsg)
				&& errorMsg.contains(String.format("Request failed with code: %d", 404))) {

			final String downloadUrl = FileUtil.gtDownloadPath(beanFile);
			LogUtils.LogE("downloadUrl:" + downloadUrl);

			if (mUiHandler == null)
				mUiHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);

						Holder h = (Holder) msg.obj;

						final File file = h.getFile();
						// No upload will follow, so the permit taken for this task is released
						// here.
						if (!FileUtil.isUsefulFile2(file)) {
							PoolSeamphore.release();
							return;
						}

						final BeanFile b = h.getNetFile();
						LogUtils.LogE(b.getName() + ":localPath is usefull:" + file);
						final String pathDir = b.getDir();
						// Compression and the database insert run on the pool, off mUiHandler's
						// thread. Only the upload is posted back to it.
						mThreadPool.execute(new Runnable() {
							@Override
							public void run() {
								final File img = getImgNailFile(file, b);
								Dbutils.insertUploadFileIndexinfo(b, file, img, "samb");
								mUiHandler.post(new Runnable() {
									@Override
									public void run() {
										upLoad(b, file, img, pathDir);
									}
								});
							}
						});

					}
				};
			// The tag is the download URL, which addTask uses to drop duplicates.
			MyRunnable runnable = new MyRunnable(downloadUrl) {
				@Override
				public void run() {
					super.run();
					if (diskLruCache != null) {
						// The task works on a copy, so later changes to the caller's beanFile do
						// not affect the queued work.
						BeanFile b = beanFile.clone();// 使用克隆的beanFile

						String path = Dbutils.getLocalPath(b);
						File f = null;

						if (!TextUtils.isEmpty(path))
							f = new File(path);
						// A usable local copy skips the download entirely. The permit travels with
						// the message, so return must skip the release below.
						if (FileUtil.isUsefulFile2(f)) {
							Message msg = mUiHandler.obtainMessage();
							msg.obj = new Holder(f, b);
							msg.sendToTarget();// 已有本地文件，直接交给mUiHandler处理
							return;
						}

						String key = FileUtil.getNamePreFix(b);

						// 下载原图，存放在diskLruCache
						try {
							// When edit yields null, nothing is downloaded and control reaches the
							// permit release below.
							DiskLruCache.Editor snapshot = diskLruCache.edit(key);
							boolean downLoad2OSSuccess = false;
							if (snapshot != null) {
								OutputStream os = snapshot.newOutputStream(0);

								downLoad2OSSuccess = DOWNLOAD2OS(downloadUrl, os);
								if (downLoad2OSSuccess) {
									// The entry is committed and the journal flushed before the
									// clean file is handed on, so mUiHandler sees a complete file.
									snapshot.commit();
									diskLruCache.flush();
									Message msg = mUiHandler.obtainMessage();
									msg.obj = new Holder(snapshot.getCleanFile(0), b);
									msg.sendToTarget();
									return;
								} else {
									snapshot.abort();
								}
							}
							diskLruCache.flush();
						} catch (IOException e) {

							e.printStackTrace();
						}
					}
					// Reached on every path that did not hand the task to mUiHandler: no cache, a
					// null editor, a failed download or an IOException.
					PoolSeamphore.release();// 信号量+1
				}

			};
			addTask(runnable);
		} else {
			LogUtils.LogE(":不是file not found图片加载失败：" + errorMsg);

		}

	}

	/**
	 * 上传缩略图到服务器，结束后释放信号量
	 * 
	 * @param b
	 *            网盘BeanFile
	 * @param localNailfile
	 *            本地缩略图
	 */
	private void upLoad(final BeanFile b, File localFile, File localNailfile, String pathDir) {
		// Runs on mUiHandler's thread. Every branch releases the task's permit, either immediately
		// or in the upload callback.
		if (!NetUtil.isURL(FileManager.getUpLoadUrl())) {
			LogUtils.LogE("FileManager.upLoadFileUrl is not useful");
			PoolSeamphore.release();// 释放信号量
			return;
		} else if (!FileUtil.isUsefulFile2(localNailfile)) {
			PoolSeamphore.release();
			LogUtils.LogE("nailfile is not useful");
			return;
		}

		long nowTime = System.currentTimeMillis();
		// For example, "a.png" uploads as ".tb_a.png.jpg" into the original file's directory.
		String name = ".tb_" + b.getName() + ".jpg";
	
		HttpParams params = new HttpParams();
		params.put("session", FileManager.session);
		params.put("name", name);
		params.put("file", localNailfile);
		params.put("size", localNailfile.length());
		params.put("udtime", nowTime);
		params.put("time", nowTime);
		params.put("cttime", nowTime);
		params.put("todir", pathDir);
		params.put("overwrite", 1);// 覆盖
		NetUtil.getInstance().uploadFile(FileManager.getUpLoadUrl(), params, new CallBack() {

			@Override
			protected boolean enableShowToastOnError() {
				return false;
			}

			@Override
			public void onNetRequestSuccess(String response, Call call, Response response2) {
				LogUtils.LogE(getClass() + ":photo_onSuccess: " + response);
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
	 * 添加任务到任务队列，已存在相同tag的任务则忽略
	 * 
	 * @param ru
	 *            放入任务队列中的任务
	 */
	private void addTask(MyRunnable ru) {
		synchronized (mObject) {
			// contains relies on MyRunnable.equals, so a second request for the same URL is
			// dropped only while the first is still queued. Once getTask removes it, the same URL
			// can be queued again.
			if (taskList.contains(ru)) {
				LogUtils.LogE("samboperatemanager addTask:已存在相同任务:" + ru.tag);
			} else {
				taskList.add(ru);
				mPoolThreadHandler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * 功能描述:下载文件并写入输出流
	 * 
	 * @param url
	 *            远程图片url
	 * @param os
	 *            写入的输出流
	 * @return 成功与否
	 */

	private boolean DOWNLOAD2OS(String url, OutputStream os) {
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			boolean downloadSuccess = false;
			Request.Builder builder = new Request.Builder().get().url(url);
			Response response = mOkHttpClient.newCall(builder.build()).execute();

			int code = response.code();
			// Only 404 and 5xx codes fail here. Other codes, such as 403, go on to the length
			// check.
			if (code == 404 || code >= 500) {
				LogUtils.LogE(url + ":DOWNLOAD2OS下载失败:" + code);
				return downloadSuccess;
			} else if (response.body().contentLength() < 1024) {// 内容小于1024字节视为错误信息
				LogUtils.LogE(response.body().string() + ":DOWNLOAD2OS_ERROR:" + url);
				return downloadSuccess;
			}
			bis = new BufferedInputStream(response.body().byteStream(), 8 * 1024);
			bos = new BufferedOutputStream(os, 8 * 1024);
			byte[] b = new byte[1024];
			int len;
			while ((len = bis.read(b)) != -1)
				bos.write(b, 0, len);

			bos.flush();

			downloadSuccess = true;
			return downloadSuccess;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			CloseIo(bis);// 关闭所有资源
			// Closing bos also closes os, the cache editor's stream, before the caller commits or
			// aborts.
			CloseIo(bos);
		}
		// Reached only after an IOException.
		return false;
	}

	private void CloseIo(Closeable cable) {
		if (cable != null) {
			try {
				cable.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据ImageView获得适当的压缩的宽和高
	 * 
	 * @param imageView
	 * @return
	 */
	private Images getImages(ImageView imageView) {
		// Each dimension falls back in order: measured size, then layout params, then max size
		// (API 16 and up), then screen size. Only non-positive values trigger the next step.
		int width = imageView.getWidth();
		int height = imageView.getHeight();
		if (width <= 0)
			width = imageView.getLayoutParams().width;// 从布局中获取宽
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			if (width <= 0)
				width = imageView.getMaxWidth();// 检查最大值
		}
		if (width <= 0)
			width = imageView.getContext().getResources().getDisplayMetrics().widthPixels;

		if (height <= 0)
			height = imageView.getLayoutParams().height;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			if (height <= 0)
				height = imageView.getMaxHeight();// 检查最大值
		}
		if (height <= 0)
			height = imageView.getContext().getResources().getDisplayMetrics().heightPixels;
		return new Images(width, height);
	}

	/**
	 * 根据计算的inSampleSize，得到压缩后图片,解决bitmap OOM，但是会压缩失真
	 * 
	 * @param reqWidth
	 * @param reqHeight
	 * @param inputStream
	 * @return
	 * @throws IOException
	 */
	private Bitmap compressionBitmap(int reqWidth, int reqHeight, InputStream inputStream) throws IOException {
		LogUtils.LogE(reqWidth + "," + reqHeight + ",");

		// 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
		byte[] data = inputStream2ByteArr(inputStream);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		// 计算inSampleSize值
		int inSampleSize = 1;

		// The sample size is the larger truncated ratio. For example, a 4000x3000 image against
		// 720x1280 gives widthRatio 5 and heightRatio 2, so inSampleSize is 5. A ratio of 1.9
		// truncates to 1, meaning no downsampling.
		if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
			int widthRatio = (int) (options.outWidth * 1.0f / reqWidth);
			int heightRatio = (int) (options.outHeight * 1.0f / reqHeight);
			inSampleSize = Math.max(widthRatio, heightRatio);
		}

		LogUtils.LogE(options.outWidth + "," + options.outHeight + "," + inSampleSize);

		// 使用获取到的inSampleSize再次解析图片
		Bitmap bitmap = null;

		try {
			options.inJustDecodeBounds = false;
			options.inSampleSize = inSampleSize;

			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.LogE("内存溢出：" + e.getLocalizedMessage());
		}

		return bitmap;
	}

	/**
	 * Reads the whole stream into memory and closes the caller's stream before returning.
	 */
	private byte[] inputStream2ByteArr(InputStream inputStream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BufferedInputStream in = new BufferedInputStream(inputStream);

		byte[] buf = new byte[1024];
		int len = -1;
		while ((len = in.read(buf)) != -1) {
			out.write(buf, 0, len);
		}

		CloseIo(inputStream);
		CloseIo(in);
		CloseIo(out);
		byte[] data = out.toByteArray();
		return data;
	}

	/** 释放资源 */
	public void quit() {
		// Clearing loader makes the next getInstance call build a new instance with a new
		// HandlerThread.
		mHandlerThread.quit();
		loader = null;
	}

	/**
	 * 获取缩略图文件，不存在时压缩生成
	 * 
	 * @param file
	 *            原图文件
	 * @param netFile
	 *            网盘文件
	 * @return File 失败时为null
	 * 
	 */
	public static File getImgNailFile(File file, BeanFile netFile) {

		File f = new File(FileManager.NAILFILE_DIR);
		if (!f.exists())
			f.mkdirs();
		// The thumbnail directory is created even when the source file is null or a directory and
		// the method returns null.
		if (file == null || file.isDirectory())
			return null;
		String datePrefix = FileUtil.getNamePreFix(netFile);
		String savePhotoName = ".tb_" + datePrefix + "_samb_nailfile";
		File sambNailFile = new File(f, savePhotoName);
		// Thumbnails are keyed by the name prefix of netFile, so an existing non-empty one is
		// reused without recompressing.
		if (sambNailFile.exists() && sambNailFile.length() > 0) {
			LogUtils.LogE(sambNailFile.getAbsolutePath() + "文件已存在" + sambNailFile.length());
			return sambNailFile;
		}

		ImageFactory imageFactory = new ImageFactory();
		try {
			LogUtils.LogE("samb缩略图耗时1:" + System.currentTimeMillis());
			// The sizes 720 and 1280 and the value 30 are passed straight to
			// ImageFactory.compressAndGenImage2. Any exception there makes the method return null,
			// which upLoad then treats as unusable.
			imageFactory.compressAndGenImage2(file.getAbsolutePath(),
					sambNailFile, 720, 1280, 30);
			LogUtils.LogE("samb缩略图耗时2:" + System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return sambNailFile;

	}

	private class Images {
		private final int width;
		private final int height;

		public Images(int width, int height) {
			super();
			this.width = width;
			this.height = height;
		}

	}

	private class Holder {
		private File file;
		private BeanFile netFile;

		public Holder(File file, BeanFile netFile) {
			super();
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

	private class MyRunnable implements Runnable {

		private String tag;

		public MyRunnable(String string) {
			this.tag = string;
		}

		@Override
		public void run() {

		}

		@Override
		public boolean equals(Object obj) {

			// Equality depends only on tag, which is what makes addTask's duplicate check work.
			return obj instanceof MyRunnable ? tag.equals(((MyRunnable) obj).tag) : super.equals(obj);
		}
	}

	public @interface ImageLoaderEnum {

	}

}

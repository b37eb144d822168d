/*
 * Lazily builds the one executor that every DownloadTask shares, with a priority queue and an
 * abort policy for rejected work. Threads beyond the core count end after one idle hour.
 */
package com.jalterel.catdrive.network.okserver.download;

import com.jalterel.catdrive.network.okserver.task.ExecutorWithListener;
import com.jalterel.catdrive.network.okserver.task.PriorityBlockingQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载线程池，最多 5 个线程，默认同时下载 3 个
 */
public class DownloadThreadPool {
    private static final int MAX_IMUM_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit UNIT = TimeUnit.HOURS;
    /**
     * Default 3; it is read only when the executor is built.
     */
    private int corePoolSize = 3;
    private ExecutorWithListener executor;

    /**
     * Built on first use, so setCorePoolSize has effect only if called before this.
     */
    public ExecutorWithListener getExecutor() {
        if (executor == null) {
            synchronized (DownloadThreadPool.class) {
                if (executor == null) {
                    // AbortPolicy makes a rejected submission throw RejectedExecutionException to
                    // the code that submitted it.
                    executor = new ExecutorWithListener(corePoolSize, MAX_IMUM_POOL_SIZE, KEEP_ALIVE_TIME, UNIT,
                            new PriorityBlockingQueue<Runnable>(),
                            Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }
        return executor;
    }

    /**
     * Clamps the value into the range 1 to 5.
     */
    public void setCorePoolSize(int corePoolSize) {
        // Example: 0 becomes 1, 8 becomes 5, and 3 stays 3.
        if (corePoolSize <= 0) corePoolSize = 1;
        if (corePoolSize > MAX_IMUM_POOL_SIZE) corePoolSize = MAX_IMUM_POOL_SIZE;
        this.corePoolSize = corePoolSize;
    }
}

/*
 * Lazily builds the single executor that all uploads share.
 */
package com.jalterel.catdrive.network.okserver.upload;

import com.jalterel.catdrive.network.okserver.task.ExecutorWithListener;
import com.jalterel.catdrive.network.okserver.task.PriorityBlockingQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 上传线程池，一次上传一个文件
 */
public class UploadThreadPool {
    private static final int MAX_IMUM_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit UNIT = TimeUnit.HOURS;
    private int corePoolSize = 1;
    private ExecutorWithListener executor;

    public ExecutorWithListener getExecutor() {
        if (executor == null) {
            synchronized (UploadThreadPool.class) {
                if (executor == null) {
                    // Because the priority queue is unbounded, ThreadPoolExecutor never adds
                    // threads beyond the one core thread. Uploads therefore run one at a time,
                    // oldest task first, and the maximum of 5 is never reached.
                    executor = new ExecutorWithListener(corePoolSize, MAX_IMUM_POOL_SIZE, KEEP_ALIVE_TIME, UNIT,
                            new PriorityBlockingQueue<Runnable>(),
                            Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }
        return executor;
    }
}

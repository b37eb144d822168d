/*
 * Holds the executor that runs update tasks. It is created on first use with a core size of 3 by
 * default, at most 5 threads, a one-hour keep-alive and a PriorityBlockingQueue for waiting tasks.
 * Submissions it rejects throw, per AbortPolicy.
 */
package com.jalterel.catdrive.network.okserver.catupdate;

import com.jalterel.catdrive.network.okserver.task.ExecutorWithListener;
import com.jalterel.catdrive.network.okserver.task.PriorityBlockingQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * desc   : 升级任务线程池
 */
public class CatUpdateThreadPool {
    private static final int MAX_IMUM_POOL_SIZE = 5;//ROM升级支线程池大小
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit UNIT = TimeUnit.HOURS;
    private int corePoolSize;
    private ExecutorWithListener executor;

    public CatUpdateThreadPool() {
        this.corePoolSize = 3;
    }

    public ExecutorWithListener getExecutor() {
        // Double-checked creation. The core size is read only here, so setCorePoolSize has no
        // effect once the executor exists.
        if (executor == null) {
            synchronized (CatUpdateThreadPool.class) {
                if (executor == null) {
                    executor = new ExecutorWithListener(corePoolSize,
                            MAX_IMUM_POOL_SIZE,
                            KEEP_ALIVE_TIME, UNIT,
                            new PriorityBlockingQueue<Runnable>(),
                            Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }
        return executor;
    }

    public void setCorePoolSize(int corePoolSize) {
        // Clamps into 1..5; for example, 0 becomes 1 and 9 becomes 5.
        if (corePoolSize <= 0) corePoolSize = 1;
        if (corePoolSize > MAX_IMUM_POOL_SIZE)
            corePoolSize = MAX_IMUM_POOL_SIZE;
        this.corePoolSize = corePoolSize;
    }

    public void execute(Runnable runnable) {
        // A null runnable is ignored, here and in remove.
        if (runnable == null) return;
        getExecutor().execute(runnable);
    }

    public void remove(Runnable runnable) {
        if (runnable == null) return;
        getExecutor().remove(runnable);
    }

}

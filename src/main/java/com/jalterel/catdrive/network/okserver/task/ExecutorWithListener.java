/*
 * Adds to ThreadPoolExecutor a set of listeners that are told on the main thread when a finished
 * task leaves no other running or queued work. The check runs in afterExecute on each worker
 * thread. Listeners are kept in a copy-on-write list, so they can be added or removed while a
 * notification loop runs.
 */
package com.jalterel.catdrive.network.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池：最后一个任务执行完、队列也空了时，在主线程通知所有 OnAllTaskEndListener。
 */
public class ExecutorWithListener extends ThreadPoolExecutor {

    private final Handler innerHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write: the main-thread loop walks a snapshot, so a listener that removes itself in
     * onAllTaskEnd does not break the loop.
     */
    private final List<OnAllTaskEndListener> allTaskEndListenerList = new CopyOnWriteArrayList<>();

    public ExecutorWithListener(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                                RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener allTaskEndListener) {
        allTaskEndListenerList.add(allTaskEndListener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener allTaskEndListener) {
        allTaskEndListenerList.remove(allTaskEndListener);
    }

    /**
     * Runs on the worker thread, which still counts as active here, so one active thread and an
     * empty queue mean this was the last task.
     */
    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Example: with two tasks running and none queued, the active count is still 2 when the
        // first one ends, so only the second one posts.
        if (getActiveCount() == 1 && getQueue().size() == 0) {
            innerHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (OnAllTaskEndListener listener : allTaskEndListenerList) {
                        listener.onAllTaskEnd();
                    }
                }
            });
        }
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}

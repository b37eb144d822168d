/*
 * Runs one job in three steps: executeOnExecutor stores the params, calls onPreExecute on the
 * caller's thread and hands the inner runnable to the executor. The executor's worker then calls
 * doInBackground and posts the result to onPostExecute on the main looper. Every runnable carries
 * a serial from a counter shared by all tasks, so a priority queue hands tasks out oldest first.
 */
package com.jalterel.catdrive.network.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

/**
 * AsyncTask 的简化版：onPreExecute 在调用线程执行，doInBackground 在给定线程池执行，
 * onPostExecute 回到主线程。提交给线程池的 Runnable 在 PriorityBlockingQueue 里按提交顺序排队。
 */
public abstract class PriorityAsyncTask<Params, Progress, Result> {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final AtomicLong SEQ = new AtomicLong();

    private final PriorityRunnable mRunnable = new PriorityRunnable();
    private Params[] mParams;

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    /**
     * 提交到线程池的 Runnable，暂停等待中的任务时用它从线程池里移除
     */
    public Runnable getRunnable() {
        return mRunnable;
    }

    @SafeVarargs
    public final PriorityAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
        mParams = params;
        onPreExecute();
        exec.execute(mRunnable);
        return this;
    }

    private class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        /**
         * The serial is taken when the task object is built, because the runnable is a field
         * initializer, so the order follows construction rather than the execute call.
         */
        private final long serial = SEQ.getAndIncrement();

        @Override
        public void run() {
            // If doInBackground throws, the exception leaves run before the post, and
            // onPostExecute is never called.
            final Result result = doInBackground(mParams);
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    onPostExecute(result);
                }
            });
        }

        @Override
        public int compareTo(PriorityRunnable another) {
            return serial < another.serial ? -1 : (serial == another.serial ? 0 : 1);
        }
    }
}

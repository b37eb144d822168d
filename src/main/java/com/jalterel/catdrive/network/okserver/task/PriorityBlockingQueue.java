/*
 * Orders queued runnables by their own compareTo when both are Comparable, so PriorityAsyncTask
 * runnables leave in serial order, lowest first. Any pair that includes a plain Runnable counts as
 * equal.
 */
package com.jalterel.catdrive.network.okserver.task;

import java.util.Comparator;

/**
 * 任务队列：PriorityAsyncTask 的任务按自身顺序（提交顺序）出队；其它 Runnable 不参与排序。
 */
public class PriorityBlockingQueue<E> extends java.util.concurrent.PriorityBlockingQueue<E> {

    public PriorityBlockingQueue() {
        super(11, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E lhs, E rhs) {
                if (lhs instanceof Comparable && rhs instanceof Comparable) {
                    return ((Comparable<E>) lhs).compareTo(rhs);
                }
                return 0;
            }
        });
    }
}

/*
 * Holds one transfer task read from JSON keys named like its fields. Only id, name and status have
 * setters. The status is compared against the TASK_ constants of BaiduUtils.
 * isCurrentTaskWithoutFailed covers running, paused and waiting, and isCurrentTask adds failed to
 * them. compareTo relies on group to rank the tasks and then on mtime to order them inside each
 * rank.
 */
package com.jalterel.catdrive.baidu.bean;

import android.support.annotation.NonNull;

import com.jalterel.catdrive.baidu.util.BaiduUtils;

/**
 * One transfer task between Baidu and the drive. Sorting puts the current tasks (running, paused,
 * waiting, failed) first and the finished ones after them, newest first within each group.
 */
public class BaiduTaskBean implements Comparable<BaiduTaskBean> {
    private String task_id;
    private String name;
    private int status;
    private long size;
    private long current_size;
    /**
     * Bytes per second.
     */
    private long speed;
    /**
     * Seconds.
     */
    private long mtime;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSize() {
        return size;
    }

    public long getCurrent_size() {
        return current_size;
    }

    public long getSpeed() {
        return speed;
    }

    public long getMtime() {
        return mtime;
    }

    public boolean isCurrentTask() {
        return isCurrentTaskWithoutFailed() || status == BaiduUtils.TASK_FAILED;
    }

    public boolean isCurrentTaskWithoutFailed() {
        return status == BaiduUtils.TASK_ING || status == BaiduUtils.TASK_PAUSE || status == BaiduUtils.TASK_WAITING;
    }

    public boolean isTaskSuccess() {
        return status == BaiduUtils.TASK_SUCCESS;
    }

    /**
     * Rank 0 is any current task including failed (status 0, 1, 3 or 4), rank 1 is success (status
     * 2), and rank 2 is any status outside the constants, which therefore sorts last.
     */
    private int group() {
        return isCurrentTask() ? 0 : isTaskSuccess() ? 1 : 2;
    }

    @Override
    public int compareTo(@NonNull BaiduTaskBean o) {
        if (group() != o.group()) {
            // Ranks range from 0 to 2, so the subtraction cannot overflow. A current task minus a
            // finished one gives 0 - 1 = -1, so the current task comes first.
            return group() - o.group();
        }
        // The arguments are swapped to sort in descending order: a task with mtime 200 comes
        // before one with mtime 100.
        return Long.compare(o.mtime, mtime);
    }

    @Override
    public String toString() {
        return "BaiduTaskBean{" +
                "task_id='" + task_id + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", size=" + size +
                ", current_size=" + current_size +
                '}';
    }
}

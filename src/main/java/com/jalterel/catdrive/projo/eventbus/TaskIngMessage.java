/*
 * A plain event holding a tag string and a task count.
 */
package com.jalterel.catdrive.projo.eventbus;

/**
 * Change of the task list; tag names the change and count the number of tasks it concerns.
 */
public class TaskIngMessage {
    private String tag;
    /**
     * Stays 0 when the sender does not set it.
     */
    private int count;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

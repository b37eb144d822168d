/*
 * Three public fields set by the constructor and then read or written directly, with no getters in
 * between.
 */
package com.jalterel.catdrive.bean;

/**
 * One row of the file detail list: a label, its value, and whether the row can be tapped.
 */
public class BeanFileDetail {
    public String key;
    public String value;
    public boolean hasMore;

    public BeanFileDetail(String key, String value, boolean hasMore) {
        this.key = key;
        this.value = value;
        this.hasMore = hasMore;
    }
}

/*
 * Paged listdir reply: callers take data.files for the current page and use isNext to decide
 * whether to request another page. next defaults to false when absent.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

/**
 * Reply of listdir: one page of files and whether another page follows.
 */
public class GetFileBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BeanFile> files;
        private boolean next;

        public List<BeanFile> getFiles() {
            return files;
        }

        public boolean isNext() {
            return next;
        }
    }
}

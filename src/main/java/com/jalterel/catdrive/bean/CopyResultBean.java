/*
 * Each success entry wraps the destination BeanFile in tofile, so callers walk data.success and
 * read tofile to get the copied files as they now sit on the own cat. result is kept beside data
 * as sent.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

/**
 * Reply of saving shared files to the own cat: one entry per copied file.
 */
public class CopyResultBean {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SuccessBean> success;

        public List<SuccessBean> getSuccess() {
            return success;
        }

        public static class SuccessBean {
            private BeanFile tofile;

            public BeanFile getTofile() {
                return tofile;
            }
        }
    }
}

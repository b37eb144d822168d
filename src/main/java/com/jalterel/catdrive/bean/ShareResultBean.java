/*
 * Nested read-only reply. data.path is where the uploaded file was stored, and data.publish
 * identifies the share post by a numeric id, a string pid and a time held as a long. Any level can
 * be null when the reply omits it, so callers walk it with checks.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of a share circle upload: the stored path and the share it was published in.
 */
public class ShareResultBean {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String path;
        private PublishBean publish;

        public String getPath() {
            return path;
        }

        public PublishBean getPublish() {
            return publish;
        }

        public static class PublishBean {
            private long id;
            private String pid;
            private long time;

            public long getId() {
                return id;
            }

            public String getPid() {
                return pid;
            }

            public long getTime() {
                return time;
            }
        }
    }
}

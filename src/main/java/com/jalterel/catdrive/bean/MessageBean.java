/*
 * Paged message list reply: data holds totalCount, pageSize and pageNo for paging, and result
 * holds this page's entries. Each ResultBean carries a title, a link to open, a picture link and a
 * createTime.
 */
package com.jalterel.catdrive.bean;

import java.util.List;

/**
 * Reply of the message list: one page of messages and the paging counts.
 */
public class MessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalCount;
        private int pageSize;
        private int pageNo;
        private List<ResultBean> result;

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNo() {
            return pageNo;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String title;
            private String link;
            private String piclink;
            /**
             * Kept as a long so values beyond the int range are not truncated when parsed.
             */
            private long createTime;

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }

            public String getPiclink() {
                return piclink;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}

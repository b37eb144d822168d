/*
 * Holds one page of a share's files as FileEntity objects, not the BeanFile used by the drive
 * replies. page, pages and total are ints that stay 0 when the reply lacks them, and files stays
 * null.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.model.entity.FileEntity;

import java.util.List;

/**
 * Reply of publish info: one page of the files in a share.
 */
public class GetShareListBean {

    private FileBean data;

    public FileBean getData() {
        return data;
    }

    public static class FileBean {
        private int page;
        private int pages;
        private int total;
        private List<FileEntity> files;

        public int getPage() {
            return page;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<FileEntity> getFiles() {
            return files;
        }
    }
}

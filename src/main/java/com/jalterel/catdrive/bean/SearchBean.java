/*
 * Pages count from 0. With pages 3, pages 0, 1 and 2 exist and page 2 is the last, so callers stop
 * requesting there.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

/**
 * Data of the searchdb reply: one page of matching files. The last page is page == pages - 1.
 */
public class SearchBean {
    private List<BeanFile> files;
    private int page;
    private int pages;

    public List<BeanFile> getFiles() {
        return files;
    }

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }
}

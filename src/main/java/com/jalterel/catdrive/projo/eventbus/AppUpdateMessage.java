/*
 * Carries one app update offer together with its download progress. The class is Serializable, so
 * the whole object, progress fields included, can be saved and passed on as one value.
 */
package com.jalterel.catdrive.projo.eventbus;

import java.io.Serializable;

/**
 * App update state: kept in SP and passed to the update screen, and posted on EventBus with the
 * download progress.
 */
public class AppUpdateMessage implements Serializable {

    /**
     * Whether a newer app is offered; false by default.
     */
    private boolean needUpdate;
    private String newcode;
    private String updateLog;
    private String downloadLink;
    /**
     * A checksum string sent along with the download link.
     */
    private String md5;
    /**
     * The size as display text, kept separately from the numeric totalSize.
     */
    private String totalsizestring;
    /**
     * Bytes received so far; with totalSize this gives the progress, for example 5,242,880 of
     * 20,971,520 is 25%. A totalSize of 0 leaves the ratio undefined.
     */
    private long currentSize;
    private long totalSize;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getNewcode() {
        return newcode;
    }

    public void setNewcode(String newcode) {
        this.newcode = newcode;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getTotalsizestring() {
        return totalsizestring;
    }

    public void setTotalsizestring(String totalsizestring) {
        this.totalsizestring = totalsizestring;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}

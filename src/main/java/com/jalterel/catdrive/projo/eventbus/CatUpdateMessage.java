/*
 * Carries a drive rom update offer. It has the same shape as AppUpdateMessage, minus the checksum
 * and byte counters, so it carries no download progress.
 */
package com.jalterel.catdrive.projo.eventbus;

import java.io.Serializable;

/**
 * Drive (rom) update state: kept in SP and passed to the drive update screen.
 */
public class CatUpdateMessage implements Serializable {

    /**
     * Whether a newer rom is offered; false when unset.
     */
    private boolean needUpdate;
    private String newcode;
    private String updateLog;
    /**
     * Where the new rom can be fetched from.
     */
    private String downloadLink;
    /**
     * The size as display text only; no numeric size is kept.
     */
    private String totalsizestring;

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

    public String getTotalsizestring() {
        return totalsizestring;
    }

    public void setTotalsizestring(String totalsizestring) {
        this.totalsizestring = totalsizestring;
    }
}

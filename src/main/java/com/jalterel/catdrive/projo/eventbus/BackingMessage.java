/*
 * Carries the progress of a backup pass from sender to subscribers. It holds a state code,
 * current, total and error counts, the file being handled, a tag to tell senders apart, and
 * several lists: files that succeeded, the back list, selected album names and selected paths.
 * Only setters fill it, so any field a sender leaves unset stays null, zero or false.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

public class BackingMessage {
    /**
     * Starts at 0. The meaning of other values is set by whoever posts the message.
     */
    private int state = 0;
    private boolean backup;
    private int currentCount;
    private int totalCount;
    private BeanFile beanFile;
    private String tag;

    private List<BeanFile> successList;

    public boolean isBackup() {
        return backup;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    public List<BeanFile> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<BeanFile> successList) {
        this.successList = successList;
    }

    /**
     * Returns seletsAlbums, which is declared further down, next to the field it reads.
     */
    public List<String> getSeletsAlbums() {
        return seletsAlbums;
    }

    public void setSeletsAlbums(List<String> seletsAlbums) {
        this.seletsAlbums = seletsAlbums;
    }

    private List<String> seletsAlbums;
    /**
     * Public field with no accessor; it is read and written directly, unlike the private lists
     * around it.
     */
    public List<String> seletepaths;

    public List<BeanFile> getmBackList() {
        return mBackList;
    }

    public void setmBackList(List<BeanFile> mBackList) {
        this.mBackList = mBackList;
    }

    private List<BeanFile> mBackList;

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * Defaults to 0 and is only changed through setErrorCount.
     */
    private int errorCount;


    public BeanFile getBeanFile() {
        return beanFile;
    }

    public void setBeanFile(BeanFile beanFile) {
        this.beanFile = beanFile;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints only tag, the two counts, state and beanFile. backup, errorCount and all of the
        // lists are left out of the log text.
        return "BackingMessage{" +
                "tag='" + tag + '\'' +
                ", currentCount=" + currentCount +
                ", totalCount=" + totalCount +
                ", state=" + state +
                ", beanFile=" + beanFile +
                '}';
    }
}

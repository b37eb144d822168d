/*
 * Holds one entry of the recent-activity list. The reply fields come first; the rest are
 * client-side display flags set while the list is built. fileType and execType stay raw strings,
 * and their getters convert them with fromType on every call.
 */
package com.jalterel.catdrive.projo;

import com.jalterel.catdrive.enums.RecentlyExeType;
import com.jalterel.catdrive.enums.RecentlyType;

import java.util.List;

/**
 * One row of the recent list: a record of query_operationInfo, or a header/separator row made on
 * the client. fileType and execType are kept as the reply's strings.
 */
public class RecentlyBean {

    /**
     * Record id from the reply; rows made on the client keep 0 unless it is set.
     */
    private long id;
    private String fileType;
    private String execType;
    private long createTime;
    private String path;
    private BeanFile beanFile;

    /**
     * A list of files the row carries in addition to beanFile.
     */
    private List<BeanFile> picList;
    /**
     * Selection state of the row, false until set.
     */
    private boolean check;
    /**
     * Whether the row shows its time; false by default.
     */
    private boolean showTime;
    private boolean needMarginBottom;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Converts on each call, so a changed string takes effect with no other update. What an
     * unknown string maps to depends on fromType.
     */
    public RecentlyType getFileType() {
        return RecentlyType.fromType(fileType);
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public RecentlyExeType getExecType() {
        return RecentlyExeType.fromType(execType);
    }

    public void setExecType(String execType) {
        this.execType = execType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public BeanFile getBeanFile() {
        return beanFile;
    }

    public void setBeanFile(BeanFile beanFile) {
        this.beanFile = beanFile;
    }

    public List<BeanFile> getPicList() {
        return picList;
    }

    public void setPicList(List<BeanFile> picList) {
        this.picList = picList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isNeedMarginBottom() {
        return needMarginBottom;
    }

    public void setNeedMarginBottom(boolean needMarginBottom) {
        this.needMarginBottom = needMarginBottom;
    }
}

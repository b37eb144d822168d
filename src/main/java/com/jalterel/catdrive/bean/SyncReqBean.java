/*
 * Describes one sync request by path, file type, a subfolder flag and a token, plus a listSize
 * that is set afterwards. equals matches two requests on path, type and subfolder flag only. Two
 * requests with different tokens or list sizes therefore still compare equal.
 */
package com.jalterel.catdrive.bean;

import android.text.TextUtils;

public class SyncReqBean {

    @Override
    public boolean equals(Object obj) {
        // Compares through the getters, so a null path equals an empty one; an object of another
        // type falls back to Object identity.
        return obj instanceof SyncReqBean?
                TextUtils.equals(SyncReqBean.this.getfType(), ((SyncReqBean) obj).getfType())
                && TextUtils.equals(SyncReqBean.this.getPath(),((SyncReqBean) obj).getPath())
                 &&  needSubfolder == ((SyncReqBean) obj).needSubfolder
                : super.equals(obj);
    }

    /**
     * path : /aaa/bbb
     * fType : FT_IMAGE
     * needSubfolder : true
     * token : 0098765432111
     */

    private String path;
    private String fType;
    private boolean needSubfolder;
    private String token;
    /**
     * The constructor does not set it, so it stays 0 until setListSize is called.
     */
    private int listSize;

    public SyncReqBean(String path, String fType, boolean needSubfolder, String token) {
        this.path = path;
        this.fType = fType;
        this.needSubfolder = needSubfolder;
        this.token = token;
    }

    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public boolean isNeedSubfolder() {
        return needSubfolder;
    }

    public String getToken() {
        // The token, path and fType getters return an empty string for null, so callers can
        // compare or concatenate them without null checks.
        return (token==null)?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNeedSubfolder(boolean needSubfolder) {
        this.needSubfolder = needSubfolder;
    }

    public String getPath() {
        return (path==null)?"":path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getfType() {
        return (fType==null)?"":fType;
    }

    public void setfType(String fType) {
        this.fType = fType;
    }

    @Override
    public String toString() {
        return "SyncReqBean{" +
                "path='" + path + '\'' +
                ", fType='" + fType + '\'' +
                ", needSubfolder=" + needSubfolder +
                ", token='" + token + '\'' +
                ", listSize=" + listSize +
                '}';
    }
}

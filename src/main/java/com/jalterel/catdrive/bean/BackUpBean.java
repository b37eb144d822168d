/*
 * Pairs a boolean result with a list of NetDirConfigBean entries, and prints both in toString.
 */
package com.jalterel.catdrive.bean;

import java.util.List;

public class BackUpBean {

    private boolean result;
    /**
     * Stays null until setData is called; getData returns it as is, with no empty-list fallback.
     */
    private List<NetDirConfigBean> data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<NetDirConfigBean> getData() {
        return data;
    }

    public void setData(List<NetDirConfigBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BackUpBean{" +
                "result=" + result +
                ", data=" + data +
                '}';
    }
}

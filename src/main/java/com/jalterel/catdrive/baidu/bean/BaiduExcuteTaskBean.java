/*
 * Response bean that adds an integer succ_count to the shared errno, request_id and errmsg fields.
 */
package com.jalterel.catdrive.baidu.bean;

public class BaiduExcuteTaskBean extends BaiduBaseBean {

    private int succ_count;

    public int getSucc_count() {
        return succ_count;
    }

    public void setSucc_count(int succ_count) {
        this.succ_count = succ_count;
    }

}

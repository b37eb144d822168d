/*
 * Response bean holding a list of BaiduTaskBean items next to the shared status fields.
 */
package com.jalterel.catdrive.baidu.bean;

import java.util.ArrayList;
import java.util.List;

public class BaiduTaskReturnBean extends BaiduBaseBean {

    private List<BaiduTaskBean> list;

    public List<BaiduTaskBean> getList() {
        // Never returns null; when no list was set, a fresh empty list is returned and not kept,
        // so changes to it vanish.
        return list == null ? new ArrayList<>() : list;
    }


    public void setList(List<BaiduTaskBean> list) {
        this.list = list;
    }


    @Override
    public String toString() {
        return "BaiduTaskReturnBean{" +
                "list=" + list +
                ", errno='" + errno + '\'' +
                ", request_id='" + request_id + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", e=" + e +
                '}';
    }
}

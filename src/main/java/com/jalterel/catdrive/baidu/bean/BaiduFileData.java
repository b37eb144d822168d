/*
 * Response bean holding guid_info and a list of BaiduFileBean items alongside the shared status
 * fields.
 */
package com.jalterel.catdrive.baidu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回的数据
 */
public class BaiduFileData extends BaiduBaseBean{
    private String guid_info;
    private List<BaiduFileBean> list;

    public String getGuid_info() {
        return guid_info;
    }

    public void setGuid_info(String guid_info) {
        this.guid_info = guid_info;
    }

    public List<BaiduFileBean> getList() {
        // A null list yields a new empty list that is not stored, so items added to it are lost.
        return list==null?new ArrayList<>():list;
    }

    public void setList(List<BaiduFileBean> list) {
        this.list = list;
    }
}

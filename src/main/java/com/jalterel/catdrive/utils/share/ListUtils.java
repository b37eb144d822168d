/*
 * Keeps two app-wide SnBeanDetail lists in static fields, one for switching and one for updates.
 * Setters store the caller's list itself and getters return that same list, so a change made
 * through any reference is seen everywhere.
 */
package com.jalterel.catdrive.utils.share;

import com.jalterel.catdrive.bean.SnListBean;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    private static List<SnListBean.SnBeanDetail> snList = new ArrayList();
    private static List<SnListBean.SnBeanDetail> snUpdateList = new ArrayList();

    public static void setSwitchSnList(List<SnListBean.SnBeanDetail> snBean) {
        snList = snBean;
    }

    public static List<SnListBean.SnBeanDetail> getSwitchSnList() {
        return snList;
    }

    public static void setUpdateSnList(List<SnListBean.SnBeanDetail> snBean) {
        snUpdateList = snBean;
    }

    public static List<SnListBean.SnBeanDetail> getUpdateSnList() {
        return snUpdateList;
    }
}

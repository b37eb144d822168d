/*
 * Identifies one backup device entry by device id and cat serial, together with the directory name
 * it backs up into. Getters replace missing values with empty strings or a default directory.
 * equals and hashCode are written so that two entries match on device id and serial alone.
 */
package com.jalterel.catdrive.bean;

import android.os.Build;
import android.text.TextUtils;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.FileManager;

/**
 * 网盘端的设备列表
 */
public class NetDirConfigBean {

    /**
     * 备份的设备ID
     */
    private String deviceId;
    /**
     * cat的SN码
     */
    private String sn;
    /**
     * 保存的目录名称
     */
    private String backupDirName;


    public NetDirConfigBean(String deviceId, String backupDirName) {
        this.deviceId = deviceId;
        this.backupDirName = backupDirName;
        this.sn = FileManager.getCatSn();//新生成的，sn以本地为准；
    }

    public NetDirConfigBean() {
    }

    public String getSn() {
        return sn ==null?"": sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceId() {
        return deviceId==null?"":deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBackupDirName() {
        // A null or empty name falls back to a slash, then Build.MODEL, then the localized backup
        // string, then a trailing slash.
        return (TextUtils.isEmpty(backupDirName)) ?
                ("/" + Build.MODEL + MyApplication.getInstance().getString(R.string.backup)+"/") : backupDirName;
    }

    public void setBackupDirName(String backupDirName) {
        this.backupDirName = backupDirName;
    }

    @Override
    public boolean equals(Object o) {
        // Compares through the getters, so nulls count as empty strings and a null deviceId equals
        // an empty one; backupDirName plays no part in the comparison.
        return o==null?false:(o instanceof NetDirConfigBean?
                ((NetDirConfigBean) o).getDeviceId().equals(NetDirConfigBean.this.getDeviceId())&&
                        ((NetDirConfigBean) o).getSn().equals(NetDirConfigBean.this.getSn()):
                super.equals(o));
    }

    @Override
    public String toString() {
        return "NetDirConfigBean{" +
                "deviceId='" + deviceId +
                ", backupDirName='" + backupDirName +
                '}';
    }


    @Override
    public int hashCode() {
        // A constant keeps hashCode consistent with equals, since entries that equals treats as
        // equal must share a hash code.
        return 1;
    }
}

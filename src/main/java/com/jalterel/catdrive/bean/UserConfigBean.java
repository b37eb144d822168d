/*
 * Stores backup settings for one cat serial: a database id, the local and cat-side backup
 * directories, and two flags for automatic backup and traffic backup. Getters fill in defaults for
 * missing strings. Each flag has both an is accessor and a get accessor that read the same field.
 */
package com.jalterel.catdrive.bean;

import android.text.TextUtils;

public class UserConfigBean {
    private Long _id;
    /**
     * 与网盘相连的CAT的SN码
     */
    private String catsn;

    /**
     * 备份目录
     */
    private String localBackDir;


    private String catBackDir;
    /**
     * 自动备份：1、开启，0，关闭
     */
    private boolean autoBackUp = false;
    /**
     * 是否流量备份：1、开启，0，关闭
     */
    private boolean autoBackUpTraffic = true;


    /**
     * The no-argument constructor keeps the field defaults, autoBackUp false and autoBackUpTraffic
     * true, and the full constructor overwrites both. The flags are booleans, so the 1 and 0 in
     * their comments correspond to true and false.
     */
    public UserConfigBean() {
    }

    public UserConfigBean(Long _id, String catsn, String localBackDir, String catBackDir, boolean autoBackUp, boolean autoBackUpTraffic) {
        this._id = _id;
        this.catsn = catsn;
        this.localBackDir = localBackDir;
        this.catBackDir = catBackDir;
        this.autoBackUp = autoBackUp;
        this.autoBackUpTraffic = autoBackUpTraffic;
    }

    public Long get_id() {
        return _id;
    }

    public String getCatBackDir() {
        // A null or empty value falls back to the root path, so an unset value reads as /.
        return TextUtils.isEmpty(catBackDir) ? "/" : catBackDir;
    }

    public void setCatBackDir(String catBackDir) {
        this.catBackDir = catBackDir;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCatsn() {
        return catsn == null ? "" : catsn;
    }

    public void setCatsn(String catsn) {
        this.catsn = catsn;
    }

    /**
     * Like catsn, returns an empty string for null, but unlike catBackDir an empty value is not
     * replaced.
     */
    public String getLocalBackDir() {

        return localBackDir == null ? "" : localBackDir;
    }

    public void setLocalBackDir(String localBackDir) {
        this.localBackDir = localBackDir;
    }

    public boolean isAutoBackUp() {
        return autoBackUp;
    }

    public void setAutoBackUp(boolean autoBackUp) {
        this.autoBackUp = autoBackUp;
    }

    public boolean isAutoBackUpTraffic() {
        return autoBackUpTraffic;
    }

    public void setAutoBackUpTraffic(boolean autoBackUpTraffic) {
        this.autoBackUpTraffic = autoBackUpTraffic;
    }

    /**
     * Returns the same field as isAutoBackUpTraffic, just as getAutoBackUp mirrors isAutoBackUp.
     */
    public boolean getAutoBackUpTraffic() {
        return autoBackUpTraffic;
    }

    public boolean getAutoBackUp() {
        return autoBackUp;
    }

    @Override
    public String toString() {
        return "UserConfigBean{" +
                "_id=" + _id +
                ", catsn='" + catsn + '\'' +
                ", localBackDir='" + localBackDir + '\'' +
                ", catBackDir='" + catBackDir + '\'' +
                ", autoBackUp=" + autoBackUp +
                ", autoBackUpTraffic=" + autoBackUpTraffic +
                '}';
    }
}

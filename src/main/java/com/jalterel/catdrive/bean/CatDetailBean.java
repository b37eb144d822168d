/*
 * Holds one device record: connection URLs, identifiers, status flags and upgrade progress. save
 * and delete persist it through the CatDetailBean DAO from Dbutils. Most String getters return ""
 * instead of null, so callers can concatenate and compare without null checks. Identity is the
 * serial number: equals compares sn only. compareTo orders by updatestate, highest first.
 * getCat_photo returns a different image name when system_type is 1.
 */
package com.jalterel.catdrive.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalterel.catdrive.utils.Dbutils;

public class CatDetailBean implements Comparable<CatDetailBean> {
    private Long _id;
    private int catId;
    private String api_url;
    private String bind_code;
    private String factory_code;
    private String open_time;
    private int init_status;
    /**
     * Starts at 1 for beans built with the no-argument or the shorter constructor, since only the
     * full constructor assigns it.
     */
    private int cat_model =1 ;
    private String mac;
    private String sn;
    private String diskId;
    private long cat_size;
    private int status;
    private int isbind;
    private String link_url;
    private String static_url;
    private String cat_name;
    private String cat_photo; //头像
    private String cat_color;
    private String cat_type;
    private String language;
    private int isconfig;
    private int isopen; //是否开启
    private long createTime;
    /**
     * The starting value 51 is none of the codes tested below (10 and 40 in canAdd2Task, 50 in
     * updateSuccess), so a fresh bean is neither queueable nor marked successful.
     */
    private int updatestate = 51;
    private String updateLink;
    private boolean isFinsh;
    private String newdiskId;
    private int progress;
    private boolean isSpeed; // 标识是否加速中
    /**
     * Read by getCat_photo, which changes the image name only when this is exactly 1.
     */
    private long  system_type; // 1 为Mos型号，0为普通型号
    private long is_admin; // 1为管理员，0为非管理员
    private int openExploitNum; // 当前开启中的套件数量

    public CatDetailBean() {
    }

    /**
     * Leaves bind_code, factory_code, open_time, init_status, isSpeed, system_type, is_admin,
     * openExploitNum, isFinsh, progress and newdiskId at their defaults, and cat_model at 1.
     */
    public CatDetailBean(Long _id, String api_url, int catId, String cat_color, String cat_name, String cat_photo, long cat_size, String cat_type, long createTime, String diskId, int isbind, int isconfig, int isopen, String language, String link_url, String mac, String sn, String static_url, int status, int updatestate, String updateLink) {
        this._id = _id;
        this.api_url = api_url;
        this.catId = catId;
        this.cat_color = cat_color;
        this.cat_name = cat_name;
        this.cat_photo = cat_photo;
        this.cat_size = cat_size;
        this.cat_type = cat_type;
        this.createTime = createTime;
        this.diskId = diskId;
        this.isbind = isbind;
        this.isconfig = isconfig;
        this.isopen = isopen;
        this.language = language;
        this.link_url = link_url;
        this.mac = mac;
        this.sn = sn;
        this.static_url = static_url;
        this.status = status;
        this.updatestate = updatestate;
        this.updateLink = updateLink;
    }

    /**
     * Assigns every field. Its parameter order differs from the shorter constructor's, so
     * positional calls must follow this list exactly.
     */
    public CatDetailBean(Long _id, int catId, String mac, String sn, String diskId, long cat_size, int status,
                         int isbind, String link_url, String api_url, String static_url, String cat_name, String bind_code,
                         String factory_code, String cat_color, boolean isSpeed, String cat_photo, String language, int isconfig, int isopen,
                         String open_time, String cat_type, int init_status, int cat_model, long createTime, long system_type, long is_admin,int openExploitNum, boolean isFinsh, int updatestate, String updateLink, int progress, String newdiskId) {
        this._id = _id;
        this.catId = catId;
        this.mac = mac;
        this.sn = sn;
        this.diskId = diskId;
        this.cat_size = cat_size;
        this.status = status;
        this.isbind = isbind;
        this.link_url = link_url;
        this.api_url = api_url;
        this.static_url = static_url;
        this.cat_name = cat_name;
        this.bind_code = bind_code;
        this.factory_code = factory_code;
        this.cat_color = cat_color;
        this.isSpeed = isSpeed;
        this.cat_photo = cat_photo;
        this.language = language;
        this.isconfig = isconfig;
        this.isopen = isopen;
        this.open_time = open_time;
        this.cat_type = cat_type;
        this.init_status = init_status;
        this.cat_model = cat_model;
        this.createTime = createTime;
        this.system_type = system_type;
        this.is_admin = is_admin;
        this.openExploitNum = openExploitNum;
        this.isFinsh = isFinsh;
        this.updatestate = updatestate;
        this.updateLink = updateLink;
        this.progress = progress;
        this.newdiskId = newdiskId;
    }

    public boolean isFinsh() {
        return isFinsh;
    }

    public void setFinsh(boolean finsh) {
        isFinsh = finsh;
    }

    public String getBind_code() {
        // Like the other String getters below, this maps null to "", while the field itself can
        // still hold null.
        return bind_code == null ? "" : bind_code;
    }

    public void setBind_code(String bind_code) {
        this.bind_code = bind_code;
    }

    public String getFactory_code() {
        return factory_code == null ? "" : factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public String getOpen_time() {
        return open_time == null ? "" : open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public int getInit_status() {
        return init_status;
    }

    public void setInit_status(int init_status) {
        this.init_status = init_status;
    }

    public int getCat_model() {
        return cat_model;
    }

    public void setCat_model(int cat_model) {
        this.cat_model = cat_model;
    }

    public String getNewdiskId() {
        return newdiskId == null ? "" : newdiskId;
    }

    public void setNewdiskId(String newdiskId) {
        this.newdiskId = newdiskId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isSpeed() {
        return isSpeed;
    }

    public void setSpeed(boolean speed) {
        isSpeed = speed;
    }

    public long getSystem_type() {
        return system_type;
    }

    public void setSystem_type(long system_type) {
        this.system_type = system_type;
    }

    public long getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(long is_admin) {
        this.is_admin = is_admin;
    }

    public int getOpenExploitNum() {
        return openExploitNum;
    }

    public void setOpenExploitNum(int openExploitNum) {
        this.openExploitNum = openExploitNum;
    }

    /**
     * 升级url
     *
     * @return
     */
    public String getUpdateUrl() {
        // Because getApi_url returns "" for null, a missing api_url gives just "/oneapi/sys"
        // rather than a string starting with "null".
        return getApi_url() + "/oneapi/sys";
    }

    public String getUpdateLink() {
        return updateLink == null ? "" : updateLink;
    }

    public void setUpdateLink(String updateLink) {
        this.updateLink = updateLink;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getUpdatestate() {
        return updatestate;
    }

    public void setUpdatestate(int updatestate) {
        this.updatestate = updatestate;
    }

    /**
     * 是否是有效的盒子
     *
     * @return
     */
    public boolean isUseful() {
        // TextUtils.isEmpty treats null and "" alike, so a bean counts as valid only when both
        // api_url and sn have content.
        return !TextUtils.isEmpty(api_url) && !TextUtils.isEmpty(sn);
    }

    public String getApi_url() {
        return api_url == null ? "" : api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCat_color() {
        return cat_color == null ? "" : cat_color;
    }

    public void setCat_color(String cat_color) {
        this.cat_color = cat_color;
    }

    public String getCat_name() {
        return cat_name == null ? "" : cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_photo() {
        // String.replace changes every ".png" occurrence: for system_type 1, "cat.png" becomes
        // "catmos.png". A null photo skips this branch and returns "".
        if(cat_photo != null && system_type == 1)
        {
            return cat_photo.replace(".png","mos.png");
        }
        else
            return cat_photo == null ? "" : cat_photo;
    }

    public void setCat_photo(String cat_photo) {
        this.cat_photo = cat_photo;
    }

    public long getCat_size() {
        return cat_size;
    }

    public void setCat_size(long cat_size) {
        this.cat_size = cat_size;
    }

    public String getCat_type() {
        return cat_type == null ? "" : cat_type;
    }

    public void setCat_type(String cat_type) {
        this.cat_type = cat_type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDiskId() {
        return diskId == null ? "" : diskId;
    }

    public void setDiskId(String diskId) {
        this.diskId = diskId;
    }

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    public int getIsconfig() {
        return isconfig;
    }

    public void setIsconfig(int isconfig) {
        this.isconfig = isconfig;
    }

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    public String getLanguage() {
        return language == null ? "" : language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLink_url() {
        return link_url == null ? "" : link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getMac() {
        return mac == null ? "" : mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStatic_url() {
        return static_url == null ? "" : static_url;
    }

    public void setStatic_url(String static_url) {
        this.static_url = static_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "CatDetailBean{" +
                ", api_url='" + api_url + '\'' +
                ", catId=" + catId +
                ", cat_name='" + cat_name + '\'' +
                ", diskId='" + diskId + '\'' +
                ", isbind=" + isbind +
                ", isopen=" + isopen +
                ", language='" + language + '\'' +
                ", link_url='" + link_url + '\'' +
                ", mac='" + mac + '\'' +
                ", sn='" + sn + '\'' +
                ", static_url='" + static_url + '\'' +
                ", status=" + status +
                ", updatestate=" + updatestate +
                ", updateLink='" + updateLink + '\'' +
                ", progress=" + progress +
                ", newdiskId='" + newdiskId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans with the same sn are equal whatever their other fields hold. Since getSn maps
        // null to "", a null sn and an empty sn compare as equal.
        if (obj instanceof CatDetailBean) {
            return TextUtils.equals(((CatDetailBean) obj).getSn(), getSn());
        }
        // For any non-CatDetailBean argument, this is the default reference comparison.
        return super.equals(obj);
    }

    public void save() {
        Dbutils.getCatDetailBeanDao().save(this);
    }
    public void delete() {
        Dbutils.getCatDetailBeanDao().delete(this);
    }

    public boolean canAdd2Task() {
        // Only update states 10 and 40 allow the device to be added to a task.
        return updatestate == 10 || updatestate == 40;
    }

    public boolean updateSuccess() {
        return updatestate == 50;
    }

    @Override
    public int compareTo(@NonNull CatDetailBean another) {
        // Subtracts this bean's state from the other's, so higher states sort first: with this at
        // 10 and the other at 50, the result is 40, which places this bean after the other.
        return another.getUpdatestate() - getUpdatestate();
    }

    /**
     * This pair and isSpeed()/setSpeed() read and write the same field. The getIsFinsh/setIsFinsh
     * pair below does the same for isFinsh.
     */
    public boolean getIsSpeed() {
        return isSpeed;
    }

    public void setIsSpeed(boolean isSpeed) {
        this.isSpeed = isSpeed;
    }

    public boolean getIsFinsh() {
        return isFinsh;
    }

    public void setIsFinsh(boolean isFinsh) {
        this.isFinsh = isFinsh;
    }
}

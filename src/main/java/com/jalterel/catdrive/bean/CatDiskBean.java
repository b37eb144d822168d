/*
 * Carries device and disk attributes as a plain Serializable value object, with one getter and
 * setter per field and no other logic. Unlike CatDetailBean, nothing here replaces null with "".
 * String getters therefore return null for any field that was never set. Equality is the default
 * reference comparison rather than a check on sn. Numeric fields read 0 until they are set.
 */
package com.jalterel.catdrive.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields makes instances serialized before the change fail to deserialize.
 */
public class CatDiskBean implements Serializable {

    private String api_url;
    private int catId;
    private String cat_color;
    private int cat_model;
    private String cat_name;
    private String cat_photo;
    /**
     * cat_size and used are both longs; this class does nothing to check or relate the two values.
     */
    private long cat_size;
    private String cover;
    /**
     * createTime and modifyTime are stored exactly as they are set; this class applies no unit or
     * conversion.
     */
    private long createTime;
    private String diskId;
    private String factory_code;
    private int hotStatus;
    private String ip;
    private int isopen;
    private int isupdate;
    private String language;
    private String link_url;
    private String mac;
    private long modifyTime;
    /**
     * Kept as a plain field; unlike CatDetailBean, it plays no part in equality here.
     */
    private String sn;
    private String static_url;
    private int status;
    private long used;

    public String getApi_url() {
        return api_url;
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
        return cat_color;
    }

    public void setCat_color(String cat_color) {
        this.cat_color = cat_color;
    }

    public int getCat_model() {
        return cat_model;
    }

    public void setCat_model(int cat_model) {
        this.cat_model = cat_model;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_photo() {
        return cat_photo;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDiskId() {
        return diskId;
    }

    public void setDiskId(String diskId) {
        this.diskId = diskId;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public int getHotStatus() {
        return hotStatus;
    }

    public void setHotStatus(int hotStatus) {
        this.hotStatus = hotStatus;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    public int getIsupdate() {
        return isupdate;
    }

    public void setIsupdate(int isupdate) {
        this.isupdate = isupdate;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStatic_url() {
        return static_url;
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

    public long getUsed() {
        return used;
    }

    public void setUsed(long used) {
        this.used = used;
    }

}

/*
 * Maps a response that reports a boolean result and, in DataBean, the details of one cat record.
 * The nested class is a plain holder of strings, ints and longs whose names follow the response
 * keys, as the sample in its comment shows.
 */
package com.jalterel.catdrive.bean;

/**
 * description：分享sn查询是否有封面
 */

public class ShareCoverBean {

    /**
     * result : true
     */

    private DataBean data;
    /**
     * A boolean defaults to false, so a response without result reads as false.
     */
    private boolean result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Each field has a plain getter and setter with no default values, so string fields stay null
     * when the response omits them.
     */
    public static class DataBean {

        /**
         * api_url :
         * catId : 85
         * cat_color : #000
         * cat_name : 喵星人
         * cat_photo : cccaaa.jpg
         * cat_size : 2147483648
         * cover :
         * createTime : 1510842261000
         * diskId :
         * down_progress : 0
         * hotStatus : 0
         * isupdate : 0
         * language :
         * link_url :
         * modifyTime : 1512359543000
         * static_url :
         * status : 1
         * used : 37948288
         */

        private String api_url;
        private int catId;
        private String cat_color;
        private String cat_name;
        private String cat_photo;
        /**
         * Kept as a long because the sample value 2147483648 is one more than Integer.MAX_VALUE
         * and would not fit in an int.
         */
        private long cat_size;
        private String cover;
        /**
         * Like modifyTime, held as a long because the thirteen-digit sample values exceed the int
         * range.
         */
        private long createTime;
        private String diskId;
        /**
         * down_progress, hotStatus, isupdate and status are ints, and their sample values are all
         * 0 or 1.
         */
        private int down_progress;
        private int hotStatus;
        private int isupdate;
        private String language;
        private String link_url;
        /**
         * mac and sn are fields even though the sample above does not list them, so they stay null
         * unless the response supplies them.
         */
        private String mac;
        private long modifyTime;
        private String sn;
        private String static_url;
        private int status;
        /**
         * used is a long like cat_size, so the two can be compared or subtracted without casting.
         */
        private long used;

        /**
         * The getters return fields unchanged and make no null checks, unlike the empty-string
         * getters in other beans of this package.
         */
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

        public int getDown_progress() {
            return down_progress;
        }

        public void setDown_progress(int down_progress) {
            this.down_progress = down_progress;
        }

        public int getHotStatus() {
            return hotStatus;
        }

        public void setHotStatus(int hotStatus) {
            this.hotStatus = hotStatus;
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
}

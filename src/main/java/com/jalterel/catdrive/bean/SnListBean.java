/*
 * Wraps a list of SnBeanDetail entries, each pairing a CatDetailBean with a flag that tells
 * whether that serial is selected.
 */
package com.jalterel.catdrive.bean;

import java.util.List;

public class SnListBean {

    /**
     * Stays null until setSnList is called, and the getter returns it as is.
     */
    private List<SnBeanDetail> snList;

    public List<SnBeanDetail> getSnList() {
        return snList;
    }

    public void setSnList(List<SnBeanDetail> snList) {
        this.snList = snList;
    }

    @Override
    public String toString() {
        // Uses the list's own toString, which prints each entry through SnBeanDetail.toString.
        return "SnListBean{" +
                "snList=" + snList +
                '}';
    }

    /**
     * isSelect starts false, so an entry is unselected until setSelect(true) is called.
     */
    public static class SnBeanDetail {
        /**
         * catDetail :
         * isSelect : 1 选中的
         * <p>
         * catId : 79
         * cat_color : #000
         * cat_photo : cccaaa.jpg
         * cat_size : 2147483648
         * cover :
         * createTime : 1504231699000
         * diskId :
         * down_progress : 0
         * hotStatus : 0
         * isupdate : 0
         * language :
         * link_url :
         * modifyTime : 1512359469000
         * static_url :
         * status : 1
         * used : 37948288
         */

        private CatDetailBean catDetail;
        /**
         * 当前sn是否被选中
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public CatDetailBean getCatDetail() {
            return catDetail;
        }

        public void setCatDetail(CatDetailBean catDetail) {
            this.catDetail = catDetail;
        }


        @Override
        public String toString() {
            // Leaves out isSelect, so two entries that differ only in selection print the same.
            return "SnBeanDetail{" +
                    "catDetail=" + catDetail +
                    '}';
        }

    }
}

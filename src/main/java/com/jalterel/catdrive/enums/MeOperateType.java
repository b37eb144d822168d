/*
 * Describes the entries of a personal menu: each has a numeric type, a label and an icon resource,
 * a showHot flag and a text key. Unlike the other enums here, every field has a public setter. A
 * value changed at run time therefore holds for every user of that constant for the rest of the
 * process.
 */
package com.jalterel.catdrive.enums;

import com.jalterel.catdrive.R;

public enum MeOperateType {
    /**
     * ALBUMBACK and CONTACTBAK start with showHot false; all later entries start with it true.
     */
    ALBUMBACK(0, R.string.album_bakup, R.mipmap.xiangcebeifen, false, "albumbackup"),
    CONTACTBAK(1, R.string.contact_backup, R.mipmap.tongxunlu, false, "contactbackup"),
    VIDEOPLAYBACK(2, R.string.me_vidoe_playback, R.mipmap.icon_me_video, true, "videoplayback"),
    SAMBSERVICE(3, R.string.me_samba_service, R.mipmap.icon_me_samba, true, "sambservice"),
    MINING(4, R.string.mining, R.mipmap.wakuang, true, "mining"),
    BAIDU(5, R.string.wangpantongbu, R.mipmap.icon_baidu, true, "baidu"),
    STROAGE(6, R.string.me_storage, R.mipmap.storage_icon, true, "storage"),
    HONGBAO(7, R.string.me_hongbao, R.mipmap.hongbao, true, "hongbao");
    

    MeOperateType(int type, int txtId, int imgResId, boolean showHot, String msg) {
        this.type = type;
        this.txtId = txtId;
        this.imgResId = imgResId;
        this.showHot = showHot;
        this.msg = msg;
    }

    private int type;
    private int txtId;
    private boolean showHot;
    private int imgResId;
    private String msg;

    public boolean isShowHot() {
        return showHot;
    }

    public void setShowHot(boolean showHot) {
        this.showHot = showHot;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getTxtId() {
        return txtId;
    }

    public void setTxtId(int txtId) {
        this.txtId = txtId;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public String getMsg() {
        // Returns an empty string in place of null, for example after setMsg(null).
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

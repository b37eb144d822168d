/*
 * Plain bean of the user fields the mining page gets back; Gson fills it from the fields and reads
 * it back the same way. Every field except catModel is a String, so numbers such as storageCount
 * pass through as text, and any parsing is left to the reader. A key missing from the JSON leaves
 * its field at its default: null for the strings and 0 for catModel.
 */
package com.jalterel.catdrive.view.activity.mining;

/**
 * data of the user_info / storage_info reply to the mining page, serialized with Gson.
 */
public class MiningJSUserInfo {
    private String nickName;
    private String session;
    private String userName;
    private String storageCount;
    private String areaCode;
    private String link;
    private String canBack;
    private String hongbao;
    private String phone;
    /**
     * The only primitive field, so an absent value reads back as 0 rather than null; callers
     * cannot tell "unset" apart from a real 0.
     */
    private int catModel;
    private String sn;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStorageCount() {
        return storageCount;
    }

    public void setStorageCount(String storageCount) {
        this.storageCount = storageCount;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCanBack() {
        return canBack;
    }

    public void setCanBack(String canBack) {
        this.canBack = canBack;
    }

    public String getHongbao() {
        return hongbao;
    }

    public void setHongbao(String hongbao) {
        this.hongbao = hongbao;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCatModel() {
        return catModel;
    }

    public void setCatModel(int catModel) {
        this.catModel = catModel;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}

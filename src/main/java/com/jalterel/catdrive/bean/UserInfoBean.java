/*
 * Bean with a getter and setter for each field except sn, which has only a setter. Nothing is
 * validated, so a gender other than 1 or 2, or an admin value other than 1, is kept as given.
 */
package com.jalterel.catdrive.bean;

import java.io.Serializable;

/**
 * One user of the cat. Gender is 1 or 2, admin 1 marks the administrator, used is in bytes. Also
 * parsed with fastjson as the owner of a share circle item, which fills fields through the
 * setters. Passed in Intents and Bundles, hence Serializable.
 */
public class UserInfoBean implements Serializable {
    private int uid;
    private String username;
    private String nickname;
    private String phone;
    private String avatar;
    /**
     * 1 or 2, and 0 when the reply omits it.
     */
    private int gender;
    /**
     * Compare with 1; the default 0, used when the reply omits the field, does not mark an
     * administrator.
     */
    private int admin;
    /**
     * session is an ordinary field, so it travels with the object when it is serialized or put in
     * an Intent.
     */
    private String session;
    /**
     * Kept as a string, so a leading zero or plus sign survives.
     */
    private String area_code;
    private long login_time;
    /**
     * Bytes held as a long. For example, 3 GiB is 3221225472, which would overflow an int.
     */
    private long used;
    /**
     * Stays null until the reply or the setter supplies it.
     */
    private String inviteId;
    private String sn;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAdmin() {
        return admin;
    }

    public void setAdmin(int admin) {
        this.admin = admin;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public long getLogin_time() {
        return login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public long getUsed() {
        return used;
    }

    public void setUsed(long used) {
        this.used = used;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}

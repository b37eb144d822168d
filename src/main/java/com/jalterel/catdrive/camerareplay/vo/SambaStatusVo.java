/*
 * Samba status value: an isopen flag plus samname, passwd and username strings.
 */
package com.jalterel.catdrive.camerareplay.vo;

public class SambaStatusVo {

    public boolean isopen;
    public String samname;
    public String passwd;
    public String username;

    /**
     * Sets only samname and passwd, so isopen stays false and username stays null.
     */
    public SambaStatusVo(String samname, String passwd) {
        this.samname = samname;
        this.passwd = passwd;
    }

    public SambaStatusVo() {
    }
}

/*
 * Carries a Samba share's isopen flag, share name, user name and password, and lets Android move
 * it between components as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same field order (isopen, samname, username, passwd), or values are read back into the wrong
 * fields.
 */
package com.jalterel.catdrive.sambasetting.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SambaStatusVo implements Parcelable {
    public boolean isopen;
    public String samname;
    public String passwd;
    public String username;

    /**
     * The two-argument constructor leaves isopen false and username null.
     */
    public SambaStatusVo(String samname, String passwd) {
        this.samname = samname;
        this.passwd = passwd;
    }

    public SambaStatusVo() {
    }

    public SambaStatusVo(boolean isopen, String samname, String username, String passwd) {
        this.isopen = isopen;
        this.samname = samname;
        this.username = username;
        this.passwd = passwd;
    }

    public static final Creator<SambaStatusVo> CREATOR = new Creator<SambaStatusVo>() {
        @Override
        public SambaStatusVo createFromParcel(Parcel in) {
            return new SambaStatusVo(in);
        }

        @Override
        public SambaStatusVo[] newArray(int size) {
            return new SambaStatusVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isopen ? 1 : 0));
        dest.writeString(samname);
        dest.writeString(username);
        dest.writeString(passwd);
    }

    protected SambaStatusVo(Parcel in) {
        isopen = in.readByte() != 0;
        samname = in.readString();
        username = in.readString();
        passwd = in.readString();
    }
}

/*
 * Plain holder for the public sn and token strings, with a toString that quotes both.
 */
package com.jalterel.catdrive.bean.net;

public class RespDecyptSnData {
    public String sn;
    public String token;

    @Override
    public String toString() {
        // A null field prints as null inside the quotes, as Java string concatenation does.
        return "RespDecyptSnData{" +
                "sn='" + sn + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}

/*
 * Parameters for a list-directory request: path, ftype, num, sid, deviceId, order and session.
 * They are kept as public fields and printed by toString. deviceId and session appear here as well
 * as on the enclosing request.
 */
package com.jalterel.catdrive.vcard.vo;

public class ReqParamsListDir   {
    public String path;
    public String ftype;
    public int num;
    public int sid;
    public String deviceId;
    public String order;
    public String session;

    @Override
    public String toString() {
        return "ReqParamsListDir{" +
                "path='" + path + '\'' +
                ", ftype='" + ftype + '\'' +
                ", num=" + num +
                ", sid=" + sid +
                ", deviceId='" + deviceId + '\'' +
                ", order='" + order + '\'' +
                ", session='" + session + '\'' +
                '}';
    }
}

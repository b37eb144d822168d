/*
 * Parameters for a directory listing: path, ftype filter, num, sid, order, recurse flag, and the
 * device and session identifiers.
 */
package com.jalterel.catdrive.camerareplay.vo;

public class ReqParamsListDir {

    public String path;
    public String ftype;
    public int num;
    public int sid;
    /**
     * Starts at 0 unless a caller sets it, and toString below leaves it out of its output.
     */
    public int recurse = 0;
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

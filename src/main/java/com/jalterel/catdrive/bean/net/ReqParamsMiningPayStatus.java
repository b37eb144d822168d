/*
 * Adds a prepayid string to the sn-based request parameters inherited from ReqParamsSN.
 */
package com.jalterel.catdrive.bean.net;

public class ReqParamsMiningPayStatus extends ReqParamsSN {
    public String prepayid;

    @Override
    public String toString() {
        return "ReqParamsMiningPayStatus{" +
                "prepayid='" + prepayid + '\'' +
                '}';
    }
}

/*
 * Adds a code string to the sn-based request parameters inherited from ReqParamsSN.
 */
package com.jalterel.catdrive.bean.net;

public class ReqParamsMiningMCode extends ReqParamsSN {
    public String code;

    @Override
    public String toString() {
        return "ReqParamsMiningPayStatus{" +
                "prepayid='" + code + '\'' +
                '}';
    }
}

/*
 * Extends the cmd request with a long nonce and a sign string; toString prints all three fields
 * for logging.
 */
package com.jalterel.catdrive.bean.net;

public class ReqParamsFormatCatHD extends ReqParamsCMD {
    public long nonce;
    public String sign;

    @Override
    public String toString() {
        return "ReqParamsFormatCatHD{" +
                "cmd='" + cmd + '\'' +
                ", nonce=" + nonce +
                ", sign='" + sign + '\'' +
                '}';
    }
}

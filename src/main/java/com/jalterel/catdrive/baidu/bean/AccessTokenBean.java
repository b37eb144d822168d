/*
 * Holds the access and refresh tokens from Baidu's token reply. It has getters only, so the fields
 * are filled from JSON keys named like them. toString prints both tokens.
 */
package com.jalterel.catdrive.baidu.bean;

/**
 * Reply of the Baidu token request.
 */
public class AccessTokenBean {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    @Override
    public String toString() {
        return "AccessTokenBean{" +
                "access_token='" + access_token + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                '}';
    }
}

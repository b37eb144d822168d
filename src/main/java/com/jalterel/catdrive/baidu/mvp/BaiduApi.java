package com.jalterel.catdrive.baidu.mvp;

import b.a.g_2;

import d.c.a_2;
import d.c.k;
import d.c.o;
import d.c.t;

import okhttp3.ResponseBody;

/**
 * Endpoint relative paths below resolve against the base URL of whatever builds this interface;
 * both fix method, clienttype and channel in the path.
 */
public interface BaiduApi {

    /**
     * The token, rand, device_id and time query values must match one another, since rand is
     * derived from the other three.
     */
    @k(a = "Content-Type: application/x-www-form-urlencoded")
    @o(a = "nas?method=download&clienttype=android&channel=maopan")
    g_2<ResponseBody> baiduNetDiskDownload(@t(a = "access_token") String access_token,
                                           @t(a = "rand") String rand,
                                           @t(a = "device_id") String device_id,
                                           @t(a = "time") long time,
                                           @a_2 String body);

    /**
     * Same signing query values as download; the body here carries the path to upload.
     */
    @k(a = "Content-Type: application/x-www-form-urlencoded")
    @o(a = "nas?method=upload&clienttype=android&channel=maopan")
    g_2<ResponseBody> baiduNetDiskUpload(@t(a = "access_token") String access_token,
                                         @t(a = "rand") String rand,
                                         @t(a = "device_id") String device_id,
                                         @t(a = "time") long time,
                                         @a_2 String path);


}

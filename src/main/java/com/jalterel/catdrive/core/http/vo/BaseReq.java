/*
 * Request envelope naming a method and session with a typed params object; toString embeds the
 * params' own toString.
 */
package com.jalterel.catdrive.core.http.vo;

public class BaseReq<T> {
    public String method;
    public String session;
    public T params;

    @Override
    public String toString() {
        return "BaseReq{" +
                "method='" + method + '\'' +
                ", session='" + session + '\'' +
                ", params=" + params +
                '}';
    }


}

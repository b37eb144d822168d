/*
 * Generic request envelope: a method name, a session string and a params payload of any type T,
 * printed through the payload's own toString.
 */
package com.jalterel.catdrive.bean.net.base;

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

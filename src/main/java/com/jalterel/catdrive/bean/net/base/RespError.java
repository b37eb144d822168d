/*
 * Error detail for a response: an int code and a msg string.
 */
package com.jalterel.catdrive.bean.net.base;

public class RespError {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "RespError{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}

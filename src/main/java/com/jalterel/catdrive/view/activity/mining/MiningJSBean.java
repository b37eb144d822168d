/*
 * Generic reply envelope for the page: status code, payload and message.
 */
package com.jalterel.catdrive.view.activity.mining;

public class MiningJSBean<T> {
    public int code;
    public T data;
    public String msg;
}

/*
 * Mutable holder that pairs an integer usn with a string payload in data.
 */
package com.jalterel.catdrive.projo.eventbus;

/**
 * @描述: 信鸽推送监听数据
 */
public class XgPushMessage {

    public int usn;

    public String data;


    public XgPushMessage() {

    }

}

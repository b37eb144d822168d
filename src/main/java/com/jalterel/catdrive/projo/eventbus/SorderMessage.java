/*
 * Wraps a single sorder string, set by the constructor, in a public field.
 */
package com.jalterel.catdrive.projo.eventbus;

/**
 * @Description：用于消息传递
 */
public class SorderMessage {

    public SorderMessage(String string) {
        sorder = string;
    }

    public String sorder;

}

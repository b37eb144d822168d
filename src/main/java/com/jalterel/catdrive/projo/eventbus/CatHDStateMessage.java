/*
 * Passes a status code string, which is empty unless the sender sets it.
 */
package com.jalterel.catdrive.projo.eventbus;

public class CatHDStateMessage {
    public String code = "";

}

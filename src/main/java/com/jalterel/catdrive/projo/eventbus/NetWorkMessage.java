/*
 * An event telling subscribers whether the network is usable.
 */
package com.jalterel.catdrive.projo.eventbus;

public class NetWorkMessage {
    private boolean networkisOk;

    public boolean isNetworkisOk() {
        return networkisOk;
    }
}

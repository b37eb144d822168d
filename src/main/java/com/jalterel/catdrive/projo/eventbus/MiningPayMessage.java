/*
 * Passes a payment status integer through a public field, which defaults to 0.
 */
package com.jalterel.catdrive.projo.eventbus;

public class MiningPayMessage {
    public int payStatus;
}

/*
 * Carries one list row index; position has no setter.
 */
package com.jalterel.catdrive.projo.eventbus;

/**
 * Names the row of the share list whose share became invalid.
 */
public class MyShareMessage {
    private int position;

    public int getPosition() {
        return position;
    }
}

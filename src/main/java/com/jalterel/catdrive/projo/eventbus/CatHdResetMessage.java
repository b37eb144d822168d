/*
 * Tells subscribers whether the disk check passed. isNormal starts true, so the no-argument
 * constructor means the disk is in order.
 */
package com.jalterel.catdrive.projo.eventbus;

/**
 * Posted after a disk state check: without argument when the disk is in order, with false when it
 * reported -50004, -50005 or -50006.
 */
public class CatHdResetMessage {
    public boolean isNormal = true;

    public CatHdResetMessage() {
    }

    public CatHdResetMessage(boolean isNormal) {
        this.isNormal = isNormal;
    }
}

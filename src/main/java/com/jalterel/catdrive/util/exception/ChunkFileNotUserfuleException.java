/*
 * Checked exception carrying only a message, so any method throwing it must declare or catch it.
 */
package com.jalterel.catdrive.util.exception;

/**
 * A chunk of the file being uploaded can no longer be read.
 */
public class ChunkFileNotUserfuleException extends Exception {

    public ChunkFileNotUserfuleException(String message) {
        super(message);
    }
}

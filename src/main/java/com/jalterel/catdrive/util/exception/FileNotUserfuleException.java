/*
 * Checked exception with only a message; throwing methods must declare it or catch it.
 */
package com.jalterel.catdrive.util.exception;

/**
 * The local file being uploaded is gone or unreadable.
 */
public class FileNotUserfuleException extends Exception {

    public FileNotUserfuleException(String message) {
        super(message);
    }
}

/*
 * Checked exception holding only a message; callers must catch or declare it.
 */
package com.jalterel.catdrive.util.exception;

/**
 * The server answered an upload request with result false.
 */
public class ReturnException extends Exception {

    public ReturnException(String message) {
        super(message);
    }
}

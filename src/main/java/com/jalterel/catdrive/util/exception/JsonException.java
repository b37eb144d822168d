/*
 * Checked exception holding only a message, which callers must declare or catch.
 */
package com.jalterel.catdrive.util.exception;

/**
 * The server's reply to an upload could not be parsed.
 */
public class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }
}

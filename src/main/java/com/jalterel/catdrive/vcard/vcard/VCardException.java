/*
 * Carries only a message; VCardParser throws it when a stream ends inside an entry.
 */
package com.jalterel.catdrive.vcard.vcard;

/**
 * Thrown when a vCard stream cannot be parsed.
 */
public class VCardException extends Exception {

    public VCardException(String message) {
        super(message);
    }
}

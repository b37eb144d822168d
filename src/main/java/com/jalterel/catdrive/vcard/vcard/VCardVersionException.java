/*
 * Carries a version-mismatch message up through the VCardException type, so callers can tell it
 * apart from other parse failures.
 */
package com.jalterel.catdrive.vcard.vcard;

/**
 * Thrown by a parser when the stream's VERSION is not the one it reads; the caller then tries the
 * parser of another version.
 */
public class VCardVersionException extends VCardException {

    public VCardVersionException(String message) {
        super(message);
    }
}

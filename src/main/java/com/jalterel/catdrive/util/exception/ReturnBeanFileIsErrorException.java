/*
 * Checked exception that carries just a message, so every thrower must declare it or catch it.
 */
package com.jalterel.catdrive.util.exception;

/**
 * The server's reply to an upload carried no usable file record.
 */
public class ReturnBeanFileIsErrorException extends Exception {

    public ReturnBeanFileIsErrorException(String message) {
        super(message);
    }
}

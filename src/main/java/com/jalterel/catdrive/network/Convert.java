/*
 * Receives raw response text; a thrown exception marks it unusable.
 */
package com.jalterel.catdrive.network;

public interface Convert<T> {
    void convertSuccess(String s) throws Exception;
}

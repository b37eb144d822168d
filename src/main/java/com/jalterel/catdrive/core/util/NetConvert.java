/*
 * Declares a single operation for cancelling a request identified by its URL string.
 */
package com.jalterel.catdrive.core.util;

public interface NetConvert {
    void cancelRequest(final String url);
}

/*
 * Returns the body wrapped in a ProgressRequestBody that carries the listener; ProgressUIListener
 * posts its callbacks to the main thread.
 */
package com.jalterel.catdrive.network.okLibary;

import okhttp3.RequestBody;

/**
 * Wraps request bodies so that sending them reports progress.
 */
public class ProgressHelper {

    public static RequestBody withProgress(RequestBody requestBody, ProgressUIListener progressUIListener) {
        return new ProgressRequestBody(requestBody, progressUIListener);
    }
}

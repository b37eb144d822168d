/*
 * Forwards each HTTP log line from LoggingInterceptor to Android's log at info level.
 */
package com.jalterel.catdrive.core.http;

import android.util.Log;

/**
 * API logger
 */
public class Logger implements LoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.i("CatDrive_http", message);
    }
}

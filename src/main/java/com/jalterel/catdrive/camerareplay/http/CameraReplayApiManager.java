/*
 * Camera replay API manager that adds nothing of its own and only passes the Retrofit instance to
 * its base class.
 */
package com.jalterel.catdrive.camerareplay.http;

import com.jalterel.catdrive.core.http.BaseApiManager;

import retrofit2.Retrofit;

public class CameraReplayApiManager extends BaseApiManager {
    public CameraReplayApiManager(Retrofit retrofit) {
        super(retrofit);
    }
}

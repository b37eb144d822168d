package com.jalterel.catdrive.camerareplay.http;

import com.jalterel.catdrive.core.http.BaseApiManager;

import d.n;

/**
 * Adds nothing to BaseApiManager; it gives this module its own type to inject.
 */
public class CameraReplayApiManager extends BaseApiManager {
    public CameraReplayApiManager(n retrofit) {
        super(retrofit);
    }
}

/*
 * A Handler bound to the main looper, whichever thread constructs it.
 */
package com.jalterel.catdrive.network.okserver.upload;

import android.os.Handler;
import android.os.Looper;

/**
 * 上传回调所在的主线程 Handler
 */
public class UploadUIHandler extends Handler {

    public UploadUIHandler() {
        super(Looper.getMainLooper());
    }
}

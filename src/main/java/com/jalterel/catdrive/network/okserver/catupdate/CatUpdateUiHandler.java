/*
 * Handler subclass whose dispatchMessage only delegates to the default Handler dispatch, adding
 * nothing.
 */
package com.jalterel.catdrive.network.okserver.catupdate;

import android.os.Handler;
import android.os.Message;

/**
 * desc   : 升级界面回调 Handler
 */
public class CatUpdateUiHandler extends Handler {
    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}

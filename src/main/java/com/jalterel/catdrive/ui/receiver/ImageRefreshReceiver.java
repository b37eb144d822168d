/*
 * Logs the action of each non-null broadcast intent it receives and does nothing else; a null
 * intent is ignored.
 */
package com.jalterel.catdrive.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ImageRefreshReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent data) {
        if (null == data)
            return;
        Log.i("wsc", "action = " + data.getAction());
    }
}

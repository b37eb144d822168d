// Stand-in for Tencent XG push's XGPushBaseReceiver (com.tencent.android.tpush), which no registry
// serves. There is no push service here; a FEEDBACK broadcast sent to the receiver (as the service
// would send for a clicked notification: extras "action_type", "custom_content", "activity") is
// handed on to onNotifactionClickedResult.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every other action is ignored here, so onRegisterResult, onTextMessage and the other
        // callbacks are never called by this stub. The XG receiver dispatches these from the push
        // service's broadcasts.
        if (ACTION_FEEDBACK.equals(intent.getAction())) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent.getIntExtra("action_type",
                    XGPushClickedResult.NOTIFACTION_CLICKED_TYPE), intent.getStringExtra("custom_content"), intent.getStringExtra("activity")));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode,
                                          XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}

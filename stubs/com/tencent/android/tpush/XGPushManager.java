// Stand-in for Tencent XG push's XGPushManager (com.tencent.android.tpush), which no registry
// serves. There is no push service here: registerPush answers the callback's onFail, with no token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static final int ERROR_CODE_NO_PUSH_SERVICE = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail(null, ERROR_CODE_NO_PUSH_SERVICE, "no push service in this build");
    }
}

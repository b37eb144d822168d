// Stand-in for Tencent XG push's XGPushConfig (com.tencent.android.tpush), which no registry
// serves. There is no push service here, so the setting is ignored.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
    }
}

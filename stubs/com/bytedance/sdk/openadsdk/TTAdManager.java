// Stand-in for the Pangle/CSJ ad SDK's TTAdManager (com.bytedance.sdk.openadsdk), which no registry
// serves. The loaders it creates serve no ad; permissions are never requested.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}

// Stand-in for the Pangle/CSJ ad SDK's TTAdDislike (com.bytedance.sdk.openadsdk), which no registry
// serves. Only the callback type the callers implement.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}

// Stand-in for the Pangle/CSJ ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk), which no
// registry serves. INTERACTION_TYPE_DOWNLOAD is 4, the value the callers compare
// getInteractionType() with.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}

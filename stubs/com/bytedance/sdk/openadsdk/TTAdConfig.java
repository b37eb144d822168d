// Stand-in for the Pangle/CSJ ad SDK's TTAdConfig (com.bytedance.sdk.openadsdk), which no registry
// serves. It keeps none of the settings, since the stand-in TTAdSdk serves no ad.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}

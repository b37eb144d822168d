// Stand-in for Umeng Share's PlatformConfig (com.umeng.socialize), which no registry serves. No
// share platform is available here, so the app keys are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}

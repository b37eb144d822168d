/*
 * The three flags are public fields that default to false, so a reply that omits them offers no
 * update. appVersion stays null unless the reply includes it.
 */
package com.jalterel.catdrive.bean.net;

/**
 * Data of the center update reply: whether the app should or must update, and the new version.
 * Parsed with fastjson, which fills AppVersionBean through its setters.
 */
public class RespCheckAppUpdate {
    public boolean appneedup;
    /**
     * A mandatory update is signalled by appmustup alone, independent of appneedup, so callers
     * must read both flags.
     */
    public boolean appmustup;
    public boolean noNknUpload;
    public AppVersionBean appVersion;

    public static class AppVersionBean {
        private String ver;
        private String log;
        private String us_log;

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public String getUs_log() {
            return us_log;
        }

        public void setUs_log(String us_log) {
            this.us_log = us_log;
        }
    }
}

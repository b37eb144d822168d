/*
 * Holds an api_url and a link_url and reports whether both are present.
 */
package com.jalterel.catdrive.bean;

import android.text.TextUtils;

public class GainLinkBean {

    /**
     * api_url : http://192.168.1.38
     */

    private String api_url;
    private String link_url;

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    /**
     * True only when neither string is null or empty; for example, a set api_url with a null
     * link_url gives false.
     */
    public boolean isUseFull(){
        return !TextUtils.isEmpty(api_url)&&!TextUtils.isEmpty(link_url);
    }
}

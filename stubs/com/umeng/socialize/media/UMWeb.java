// Stand-in for Umeng Share's UMWeb (com.umeng.socialize.media), which no registry serves. A web
// link to share; nothing is shared here, so its title, description and thumbnail are not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}

package com.jalterel.catdrive.core.util.glide;

import android.text.TextUtils;

public class CatImg {

    private String imageUrl;

    public CatImg(String url) {
        this.imageUrl = url;
    }

    /**
     * Replaces an empty or null url with a fixed placeholder and stores it, so later calls and
     * getImageId see the placeholder too.
     */
    public String getImageUrl() {
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "Errorurl";
        }
        return imageUrl;
    }

    /**
     * The id drops any query string after the last "?", so the same image with different query
     * parameters shares one cache id. If the url contains "oneapi", that is overridden by a
     * substring that starts one character into "oneapi" and runs to the url's end.
     * Throws on a null url.
     */
    public String getImageId() {
        String imageId = imageUrl;
        if (imageUrl.contains("?")) {
            imageId = imageUrl.substring(0, imageUrl.lastIndexOf("?"));
        }
        if (imageUrl.contains("oneapi")) {
            imageId = imageUrl.substring(imageUrl.indexOf("oneapi") + 1);
        }
        return imageId;
    }

    @Override
    public String toString() {
        return "CatImg{" +
                imageUrl +
                '}';
    }
}

// Stand-in for Umeng Share's UMImage (com.umeng.socialize.media), which no registry serves. An
// image to share (resource id, URL or path, or bitmap); nothing is shared here, so only the
// thumbnail settings the callers set are kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public enum CompressStyle {
        SCALE
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}

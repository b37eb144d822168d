/*
 * Wraps one BitmapRegionDecoder opened from a Uri through the ContentResolver and hands out
 * bitmaps of chosen rectangles at a reduced sample size. All three methods are synchronized on the
 * loader, so a decode never overlaps recycle, and after recycle decodeRegion returns null instead
 * of touching the freed decoder.
 */
package com.jalterel.catdrive.util.largepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes parts of a large picture, given by a content or file Uri, at a chosen sample size, so
 * the whole picture never has to be held in memory. init() must run first; all calls may block
 * and belong on a worker thread.
 */
public class HugeImageRegionLoader {
    private final Context mContext;
    private final Uri mUri;
    private BitmapRegionDecoder mDecoder;

    public HugeImageRegionLoader(Context context, Uri uri) {
        // The application context is kept, so a loader that outlives a screen does not hold on to
        // its activity.
        mContext = context.getApplicationContext();
        mUri = uri;
    }

    /**
     * Opens the picture and returns its full width and height.
     */
    public synchronized Point init() throws IOException {
        InputStream in = mContext.getContentResolver().openInputStream(mUri);
        // openInputStream can return null instead of throwing; that case becomes an IOException
        // too.
        if (in == null) {
            throw new IOException("cannot open " + mUri);
        }
        try {
            mDecoder = BitmapRegionDecoder.newInstance(in, false);
        } finally {
            // Closed in finally, so the stream is released even when newInstance throws.
            in.close();
        }
        return new Point(mDecoder.getWidth(), mDecoder.getHeight());
    }

    /**
     * The part of the picture inside rect (full-size pixels), shrunk by sampleSize (a power of
     * two); null once recycled.
     */
    public synchronized Bitmap decodeRegion(Rect rect, int sampleSize) {
        if (mDecoder == null || mDecoder.isRecycled()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha: a 512 by 512 tile takes
        // 512 KB.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return mDecoder.decodeRegion(rect, options);
    }

    public synchronized void recycle() {
        if (mDecoder != null) {
            mDecoder.recycle();
            mDecoder = null;
        }
    }
}

/*
 * Splits work between the main thread, which owns every field but the loader, and one
 * HandlerThread per init that runs all decodes in order. Each draw picks a sample size from the
 * canvas zoom; when it is finer than the overview's, every visible tile missing from the cache is
 * queued once through mPending, decoded on the decode thread, handed back to the main thread,
 * stored, and followed by invalidateSelf so the next draw shows it. Tiles are keyed by sample,
 * column and row in a size-capped, access-ordered cache, and tiles used by the latest draw are
 * never evicted.
 */
package com.jalterel.catdrive.util.largepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Drawable of a large picture. init() decodes, on its own thread, a copy shrunk to about the
 * view's size; when the drawable is then drawn zoomed in (the canvas matrix enlarges it), the
 * visible part is decoded again in tiles of finer detail and drawn over the copy. recycle()
 * frees the decoder and every bitmap; the drawable draws nothing afterwards.
 */
public class TileDrawable extends Drawable {
    /**
     * Tile edge in decoded pixels; measured in picture pixels a tile spans TILE_SIZE times the
     * sample, so at sample 4 one tile covers 2048 by 2048 picture pixels.
     */
    private static final int TILE_SIZE = 512;
    /**
     * Soft cap: eviction skips tiles in mVisible, so the cache can hold more than 24 while more
     * than that are on screen.
     */
    private static final int MAX_TILES = 24;

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * accessOrder true: each get in draw moves the tile to the end, so iteration starts at the
     * tile used longest ago.
     */
    private final Map<String, Bitmap> mTiles = new LinkedHashMap<>(16, 0.75f, true);
    /**
     * Keys posted to the decode thread whose result has not come back, so repeated draws before a
     * tile arrives post it only once.
     */
    private final Set<String> mPending = new HashSet<>();
    private final Set<String> mVisible = new HashSet<>();
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private HugeImageRegionLoader mLoader;
    private Point mImageSize;
    private Bitmap mBaseBitmap;
    /**
     * Sample of mBaseBitmap; draw decodes tiles only for a smaller sample, since otherwise the
     * overview already shows that much detail.
     */
    private int mBaseSample = 1;
    private InitCallback mInitCallback;
    private volatile boolean mIsIniting;
    /**
     * Volatile because the decode thread reads it to skip work after recycle() sets it on the main
     * thread.
     */
    private volatile boolean mRecycled;

    public void setInitCallback(InitCallback initCallback) {
        mInitCallback = initCallback;
    }

    public void setIsiniting(boolean isIniting) {
        mIsIniting = isIniting;
    }

    /**
     * Opens the picture through loader and decodes the overview for a view of viewSize; the
     * callback's onInit follows on the main thread, or onOther when the picture can't be read.
     */
    public void init(final HugeImageRegionLoader loader, final Point viewSize) {
        mLoader = loader;
        mIsIniting = true;
        mDecodeThread = new HandlerThread("TileDrawable");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                Point size = null;
                Bitmap base = null;
                int sample = 1;
                try {
                    size = loader.init();
                    // Halve until the copy fits the view; an unmeasured view gets 1024 px.
                    int maxW = viewSize.x > 0 ? viewSize.x : 1024;
                    int maxH = viewSize.y > 0 ? viewSize.y : 1024;
                    // Example: an 8000 by 6000 picture in a 1080 by 1920 view stops at sample 4,
                    // since 8000/8 = 1000 < 1080 and 6000/8 = 750 < 1920, giving a 2000 by 1500
                    // overview.
                    while (size.x / (sample * 2) >= maxW || size.y / (sample * 2) >= maxH) {
                        sample *= 2;
                    }
                    base = loader.decodeRegion(new Rect(0, 0, size.x, size.y), sample);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Point imageSize = size;
                final Bitmap baseBitmap = base;
                final int baseSample = sample;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mIsIniting = false;
                        // recycle() ran while the overview was decoding, so the late bitmap is
                        // freed instead of kept.
                        if (mRecycled) {
                            if (baseBitmap != null) {
                                baseBitmap.recycle();
                            }
                            return;
                        }
                        if (baseBitmap == null) {
                            if (mInitCallback != null) {
                                mInitCallback.onOther();
                            }
                            return;
                        }
                        mImageSize = imageSize;
                        mBaseBitmap = baseBitmap;
                        mBaseSample = baseSample;
                        invalidateSelf();
                        if (mInitCallback != null) {
                            mInitCallback.onInit();
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getIntrinsicWidth() {
        return mImageSize == null ? -1 : mImageSize.x;
    }

    @Override
    public int getIntrinsicHeight() {
        return mImageSize == null ? -1 : mImageSize.y;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRecycled || mBaseBitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        canvas.drawBitmap(mBaseBitmap, null, bounds, mPaint);
        mVisible.clear();

        // Screen pixels per picture pixel decide how much detail is worth decoding.
        float[] values = new float[9];
        canvas.getMatrix().getValues(values);
        // Bounds pixels per picture pixel: an 8000-wide picture in 1000-wide bounds gives 0.125,
        // and a canvas zoom of 2 then makes scale 0.25.
        float toBounds = (float) bounds.width() / mImageSize.x;
        float scale = Math.abs(values[Matrix.MSCALE_X]) * toBounds;
        int sample = 1;
        // Largest power of two not above 1/scale: scale 0.25 gives 4 and any scale of 1 or more
        // gives 1; with mBaseSample 8, sample 4 passes the next check and tiles are used.
        while (sample * 2 <= 1 / scale) {
            sample *= 2;
        }
        // mVisible has already been cleared, so while zoomed out no tile is protected from
        // eviction.
        if (sample >= mBaseSample) {
            return;
        }
        Rect clip = canvas.getClipBounds();
        if (!clip.intersect(bounds)) {
            return;
        }
        int tileImage = TILE_SIZE * sample;
        // Clip edges are converted to picture pixels and divided by the tile span: with bounds at
        // 0, toBounds 0.125 and 2048-pixel tiles, a clip from 0 to 500 maps to 0 to 4000, giving
        // columns 0 to 1.
        int firstCol = (int) ((clip.left - bounds.left) / toBounds) / tileImage;
        int lastCol = (int) ((clip.right - bounds.left) / toBounds) / tileImage;
        int firstRow = (int) ((clip.top - bounds.top) / toBounds) / tileImage;
        int lastRow = (int) ((clip.bottom - bounds.top) / toBounds) / tileImage;
        Rect dst = new Rect();
        for (int row = firstRow; row <= lastRow; row++) {
            for (int col = firstCol; col <= lastCol; col++) {
                Rect region = new Rect(col * tileImage, row * tileImage,
                        Math.min((col + 1) * tileImage, mImageSize.x), Math.min((row + 1) * tileImage, mImageSize.y));
                // A clip edge can land one tile past the picture; min then makes that region's
                // right or bottom not exceed its left or top, and it is skipped.
                if (region.isEmpty()) {
                    continue;
                }
                String key = sample + ":" + col + ":" + row;
                mVisible.add(key);
                Bitmap tile = mTiles.get(key);
                if (tile != null) {
                    // Maps the region back to bounds coordinates; ceil on the right and bottom
                    // edges lets neighbouring tiles overlap by up to a pixel rather than leave a
                    // gap.
                    dst.set(bounds.left + (int) (region.left * toBounds), bounds.top + (int) (region.top * toBounds),
                            bounds.left + (int) Math.ceil(region.right * toBounds), bounds.top + (int) Math.ceil(region.bottom * toBounds));
                    canvas.drawBitmap(tile, null, dst, mPaint);
                } else {
                    loadTile(key, region, sample);
                }
            }
        }
    }

    private void loadTile(final String key, final Rect region, final int sample) {
        // The add doubles as the test, so a key already queued is not posted again; a null handler
        // means recycle() has run.
        if (mDecodeHandler == null || !mPending.add(key)) {
            return;
        }
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = mRecycled ? null : mLoader.decodeRegion(region, sample);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removed even when decoding returned null, so a later draw may queue the
                        // same tile again.
                        mPending.remove(key);
                        if (bitmap == null) {
                            return;
                        }
                        if (mRecycled) {
                            bitmap.recycle();
                            return;
                        }
                        mTiles.put(key, bitmap);
                        // The least recently drawn tiles go first.
                        Iterator<Map.Entry<String, Bitmap>> it = mTiles.entrySet().iterator();
                        // Skips tiles in mVisible and stops once the size is back at MAX_TILES or
                        // the entries run out.
                        while (mTiles.size() > MAX_TILES && it.hasNext()) {
                            Map.Entry<String, Bitmap> entry = it.next();
                            if (!mVisible.contains(entry.getKey())) {
                                entry.getValue().recycle();
                                it.remove();
                            }
                        }
                        invalidateSelf();
                    }
                });
            }
        });
    }

    public void recycle() {
        mRecycled = true;
        if (mDecodeHandler != null) {
            final HugeImageRegionLoader loader = mLoader;
            // Posted behind any decodes already queued, so the loader is recycled after them on
            // the decode thread; quitSafely still runs messages already due, this one included.
            mDecodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (loader != null) {
                        loader.recycle();
                    }
                }
            });
            mDecodeThread.quitSafely();
            mDecodeHandler = null;
        }
        for (Bitmap tile : mTiles.values()) {
            tile.recycle();
        }
        mTiles.clear();
        if (mBaseBitmap != null) {
            mBaseBitmap.recycle();
            mBaseBitmap = null;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // One paint serves the overview and the tiles, so alpha and the color filter apply to
        // both.
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Told on the main thread when init() has finished: onInit once the picture can be drawn,
     * onOther when it could not be read.
     */
    public interface InitCallback {
        void onInit();

        void onOther();
    }
}

/*
 * Makes a JPEG thumbnail of an image file in two stages. A bounds-only decode picks a power-of-two
 * sample size, so the full-size pixels are never loaded. The sampled bitmap is then scaled exactly
 * to fit and compressed into the output file. Limits are matched by orientation: the short side
 * goes to the smaller limit and the long side to the larger.
 */
package com.jalterel.catdrive.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 生成图片缩略图
 */
public class ImageFactory {

    /**
     * 按比例缩小到不超过 maxWidth x maxHeight（横图按短边、长边对应），以 JPEG quality 质量写入 outFile。
     * 图片无法解码时抛出 IOException。
     */
    public void compressAndGenImage2(String imgPath, File outFile, int maxWidth, int maxHeight, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) {
            throw new IOException("cannot decode " + imgPath);
        }
        int shortMax = Math.min(maxWidth, maxHeight);
        int longMax = Math.max(maxWidth, maxHeight);
        int shortSide = Math.min(w, h);
        int longSide = Math.max(w, h);
        // 先用 2 的幂采样解码，减少内存
        int sample = 1;
        // Doubles the sample only while both sides stay at or above their limits after halving, so
        // the decode never drops below the target; 4000x3000 with limits of 800x600 stops at 4 and
        // decodes about 1000x750.
        while (shortSide / (sample * 2) >= shortMax && longSide / (sample * 2) >= longMax) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + imgPath);
        }
        // The scale is capped at 1, so images already within the limits are written at their own
        // size; the 1000x750 example gives min(600/750, 800/1000) = 0.8, or 800x600.
        float scale = Math.min(1f, Math.min(shortMax * 1f / Math.min(bitmap.getWidth(), bitmap.getHeight()),
                longMax * 1f / Math.max(bitmap.getWidth(), bitmap.getHeight())));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same bitmap, which must not be recycled while it
            // is still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } finally {
            fos.close();
            bitmap.recycle();
        }
    }
}

/*
 * Turns image files and bitmaps into thumbnails and compressed JPEG output. It decodes files with
 * optional downsampling, center-crops or scales bitmaps to squares or to a target view size,
 * shrinks large bitmaps toward a 400*512 pixel budget, and writes JPEG bytes to files. Most
 * helpers are static; the inner task is not static, so it is created from a Thumb object such as
 * the one getInstance returns. Several save methods recycle the bitmap they are given, so callers
 * must not draw it afterwards.
 */
package com.jalterel.catdrive.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.jalterel.catdrive.bean.ImgBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.read.ImageLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 生成缩略图功能
 *
 */
public class Thumb {

    public Thumb() {
    }

    public static boolean isLoadFinsh = true;

    public static List<ImgBean> imgBeanList = new ArrayList<>();

    /**
     * Returns the eagerly created shared instance; the constructor is public, so other instances
     * can also exist.
     */
    public static Thumb getInstance() {
        return instance_;
    }

    private static Thumb instance_ = new Thumb();


    /**
     * Writes the bitmap as JPEG at quality 50, creating the file first if missing, and returns
     * whether compress succeeded. Once past file creation, the finally block recycles the bitmap
     * on success and failure alike; if creating the file fails it returns false and leaves the
     * bitmap untouched.
     */
    public static boolean saveBitmap2File(Bitmap mBitmap, File file) {
        LogUtils.LogE("saveBitmap2File:" + file.getAbsolutePath());
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                LogUtils.LogE("saveBitmap2File创建文件失败");
                e.printStackTrace();
                return false;
            }
        }
        boolean b = false;
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            b = mBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
        } catch (Exception e) {
            LogUtils.LogE("saveBitmap2File打开文件失败");
            e.printStackTrace();
            return b;
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            mBitmap.recycle();
        }
        return b;
    }

    /**
     * Writes the bitmap as JPEG using size as the compress quality (0 to 100), then recycles it
     * and closes the stream. If the path cannot be opened it returns false and the bitmap is not
     * recycled.
     */
    public static boolean saveBitmap2File(Bitmap mBitmap, String fileUrl,
                                          int size) {
        FileOutputStream fOut = null;
        boolean b = true;
        try {
            fOut = new FileOutputStream(fileUrl);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return false;
        }
        b = mBitmap.compress(Bitmap.CompressFormat.JPEG, size, fOut);
        mBitmap.recycle();
        closeIs(fOut);
        return b;
    }

    /**
     * A null stream is ignored and a failing close is only printed, so callers never see it.
     */
    private static void closeIs(OutputStream is) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole file at full size in RGB_565, two bytes per pixel, and re-encodes it to
     * fileUrl with the given quality; returns false if the file cannot be decoded.
     */
    public static boolean saveBitmap2File(File srcFile, String fileUrl,
                                          int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
        if (bitmap == null) {
            return false;
        }
        return saveBitmap2File(bitmap, fileUrl, size);
    }

    /**
     * The first decode reads only the bounds. When both sides exceed reqSize, the sample size is
     * the longer side divided by reqSize, e.g. 4000x3000 with reqSize 500 gives 8, and the result
     * is center-cropped to a square; otherwise the file is decoded at full size without cropping.
     */
    public static Bitmap centerSquareScaleBitmap2(File srcFile, int reqSize) {
        Bitmap bitmap = null;
        int sampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width > reqSize && height > reqSize) {
            sampleSize = Math.max(width, height) / reqSize;
            LogUtils.LogE("centerSquareScaleBitmap2:" + sampleSize);
            try {
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                bitmap = ImageCrop(BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options));
            } catch (Exception e) {
                bitmap = null;
            }

        } else {
            bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath());
        }
        return bitmap;
    }

    /**
     * 获取gif的第一帧图片
     *
     * @param srcfile
     * @return
     */
    private static Bitmap getGifFirstFrame(File srcfile) {
        Bitmap bitmap = null;
        GifImageDecoder gifDecoder = new GifImageDecoder();
        try {
            gifDecoder.read(new FileInputStream(srcfile));
            if (gifDecoder.getFrameCount() > 0) {
                bitmap = gifDecoder.getFrame(0);
            }
        } catch (IOException e) {
            LogUtils.LogE("获取gif的第一帧图片失败:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Scales so the shorter side equals dstWidth, then crops the centered dstWidth square.
     * Example: 800x600 with dstWidth 200 gives longEdge 800*200/600 = 266, a 266x200 bitmap, xOff
     * 33, yOff 0. Returns null on bad input or a failed create, and src itself when either side is
     * already at most dstWidth, so that result may not be square.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap src, int dstWidth,
                                                 boolean needRecycle) {
        if (src == null || dstWidth <= 0) {
            return null;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        if (srcWidth <= dstWidth || srcHeight <= dstWidth)
            return src;

        // 短边缩放到目标边长，长边按比例缩放
        int longEdge = Math.max(srcWidth, srcHeight) * dstWidth / Math.min(srcWidth, srcHeight);
        int scaledWidth = srcWidth > srcHeight ? longEdge : dstWidth;
        int scaledHeight = srcWidth > srcHeight ? dstWidth : longEdge;

        Bitmap newBitmap;
        try {
            newBitmap = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true);

        } catch (Exception e) {
            return null;
        }

        int xOff = (scaledWidth - dstWidth) / 2;
        int yOff = (scaledHeight - dstWidth) / 2;

        try {
            Bitmap outBitmap = Bitmap.createBitmap(newBitmap, xOff, yOff, dstWidth, dstWidth);
            // The intermediate scaled copy is always recycled; src only when the caller asks.
            newBitmap.recycle();

            if (needRecycle) {
                src.recycle();
            }

            return outBitmap;
        } catch (Exception e) {
            return null;
        }

    }

    public static Bitmap centerSquareScaleBitmap(Bitmap src, int desWidth) {
        return centerSquareScaleBitmap(src, desWidth, false);
    }

    /**
     * Center-crops origin to the target aspect ratio and scales it to fill targetWidth by
     * targetHeight. Example: 1000x500 into 300x300 gives offSetX (1000 - 300*500/300)/2 = 250 and
     * scale 300/500 = 0.6, so the middle 500x500 becomes 300x300. Offsets are computed in integer
     * arithmetic, and a failed create returns null.
     */
    public static Bitmap zoomBitmap(Bitmap origin, int targetWidth/*要显示的View的宽*/, int targetHeight/*要显示的View的高*/) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        LogUtils.LogE("TAG_zoomBitmap---" + "width:" + width + "---height:" + height);
        Matrix matrix = new Matrix();
        float wScale = 1.0f;
        float hScale = 1.0f;

        float offSetX = 0f;
        float offSetY = 0f;

        int x = 0;
        int y = 0;
        int w = 0;
        int h = 0;
        if (width > height) { //横着整张图左右可以填充父容器
            offSetX = (width - (targetWidth * height / targetHeight)) / 2;
            wScale = (float) ((float) targetHeight * (float) 1) / ((float) height * (float) 1);
            hScale = (float) ((float) targetHeight * (float) 1) / ((float) height * (float) 1);
        } else if (width < height) {
            offSetY = (height - (targetHeight * width / targetWidth)) / 2;
            wScale = (float) ((float) targetWidth * (float) 1) / ((float) width * (float) 1);
            hScale = (float) ((float) targetWidth * (float) 1) / ((float) width * (float) 1);
        } else {
            wScale = (float) ((float) targetWidth * (float) 1) / ((float) width * (float) 1);
            hScale = (float) ((float) targetWidth * (float) 1) / ((float) width * (float) 1);
        }

        matrix.postScale(wScale, hScale);
        // Clamping keeps the crop inside the bitmap when an offset is negative, e.g. 1000x900 into
        // 400x200 gives offSetX (1000 - 1800)/2 = -400, which becomes 0.
        x = Math.max(0, (int) offSetX);
        y = Math.max(0, (int) offSetY);
        // Width and height exclude the offset on both sides, so the crop stays centered.
        w = width - 2 * x;
        h = height - 2 * y;
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(origin, x, y, w, h, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBitmap;
    }

    /**
     * Crops the centered square whose side is the shorter edge, without scaling; e.g. 1000x500
     * gives 500x500 starting at x 250.
     */
    public static Bitmap ImageCrop(Bitmap orign) {
        int width = orign.getWidth();
        int height = orign.getHeight();

        int wh = width > height ? height : width;// 裁切后所取的正方形区域边长

        int retX = width > height ? (width - height) / 2 : 0;//基准点
        int retY = width > height ? 0 : (height - width) / 2;
        return Bitmap.createBitmap(orign, retX, retY, wh, wh,
                null, false);
    }

    /**
     * 照片压缩方法
     *
     * @param bmp
     * @return
     */
    public static Bitmap compressImage(Bitmap bmp) {
        // The budget's square root, about 452.5, is the side length tested below.
        int maxWH = 400 * 512;
        double sqrt = Math.sqrt(Double.valueOf(maxWH));
        if (bmp.getWidth() > sqrt || bmp.getHeight() > sqrt) {
            Matrix matrix = new Matrix();
            // The larger ratio brings the shorter side to about 452 while the longer side may stay
            // above it; e.g. 1000x500 uses 0.905 and gives about 905x452. The input bitmap is not
            // recycled.
            double aimsize = Math.max(sqrt / bmp.getWidth(), sqrt / bmp.getHeight());
            matrix.postScale((float) aimsize, (float) aimsize);
            Bitmap result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            bmp = result;
        }

        return bmp;
    }

    /**
     * Picks the sample size from the bounds so the larger side lands near ww (landscape or square)
     * or hh (portrait); returns null if the file cannot be decoded.
     */
    public Bitmap Compress(File srcFile, float ww, float hh) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;

        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(),
                newOpts);// 此时返回的bitmap为null
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        int be = 1;
        // An image within bounds keeps sample size 1; e.g. 3000x2000 with ww 1000
        // gives 3.
        if (w >= h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        newOpts.inSampleSize = be > 0 ? be : 1;// 设置缩放比例
        bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), newOpts);

        return bitmap;
    }


    /**
     * 图像压缩并生成文件
     *
     * @param bitmap
     * @param saveFile
     * @param fileSize
     * @return
     * @throws IOException
     */
    public File compressAndGenImage2(Bitmap bitmap, File saveFile, int fileSize)
            throws IOException {
        if (bitmap == null || saveFile == null)
            return null;

        // Lowers quality from 100 in steps of 10 while the size in whole kilobytes, rounded down,
        // exceeds fileSize, stopping at 10 even if still too large; e.g. fileSize 100 accepts
        // 100.9 KB. The chosen bytes go to saveFile and the bitmap is recycled, so callers must
        // not reuse it.
        int quality = 100;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //质量压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

        while ((outputStream.toByteArray().length / 1024) > fileSize) {
            outputStream.reset();

            quality -= 10;
            quality = quality <= 10 ? 10 : quality;

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

            if (quality <= 10)
                break;
        }

        FileOutputStream fos = new FileOutputStream(saveFile);
        fos.write(outputStream.toByteArray());
        fos.flush();
        fos.close();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return saveFile;
    }

    /**
     * Each task holds its enclosing Thumb. doInBackground shrinks the bitmap with compressImage on
     * a worker thread and hands it to ImageLruCache under the path key; onPostExecute runs on the
     * main thread and shows only a non-null result.
     */
    class loadCompBitmapAsyn extends AsyncTask<Void, Void, Bitmap> {
        ImageView imgLocal;
        Bitmap bitmapLocal;
        String pathLocal;

        loadCompBitmapAsyn(ImageView img, Bitmap bitmap, String path) {
            imgLocal = img;
            bitmapLocal = bitmap;
            pathLocal = path;
        }


        @Override
        protected Bitmap doInBackground(Void... voids) {
            Bitmap newbitmap = compressImage(bitmapLocal);
            ImageLruCache.getInstance().addbitmaptocache(pathLocal, newbitmap);
            return newbitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null)
                imgLocal.setImageBitmap(bitmap);
        }
    }
}

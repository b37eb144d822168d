/*
 * Renders QR codes into Android bitmaps with ZXing. Four shorter overloads fill in defaults
 * (UTF-8, the ERROR_CORRECTION and MARGIN constants, black on white) and pass everything to the
 * full createQRCodeBitmap. That method builds encoding hints, encodes a size by size bit matrix,
 * and turns each module into a solid colour or a pixel taken from a scaled foreground image. When
 * a logo is given, addLogo then draws it at the centre of a new bitmap. It returns null for empty
 * content, a size of zero or less, or a failed encode.
 */
package com.jalterel.catdrive.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    // 二维码与图片边缘的空余留白
    private static final String MARGIN = "0";
    /**
     * 二维码纠错级别
     * L (7%) M (15%) Q (25%) H (30%)
     */
    private static final String ERROR_CORRECTION = "L";

    /**
     * 创建简单二维码
     *
     * @param content 二维码内容
     * @param size    二维码尺寸
     * @return 简单二维码
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int size) {
        // Passes a null foreground image, a null logo and a logoPercent of 0, so only the plain
        // colour path runs.
        return createQRCodeBitmap(content, size, "UTF-8", ERROR_CORRECTION, MARGIN, Color.BLACK, Color.WHITE,
                null, null, 0);
    }

    /**
     * 创建指定前景色和背景色的二维码
     *
     * @param content         二维码内容
     * @param size            二维码尺寸
     * @param foregroundColor 前景色，即二维码颜色
     * @param backgroundColor 背景色
     * @return 指定前景色和背景色的二维码，如果二维码内容为空或尺寸不合法，则返回null
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int size, @ColorInt int foregroundColor,
                                            @ColorInt int backgroundColor) {
        return createQRCodeBitmap(content, size, "UTF-8", ERROR_CORRECTION, MARGIN, foregroundColor, backgroundColor,
                null, null, 0);
    }

    /**
     * 创建带logo的二维码
     *
     * @param content    二维码内容
     * @param size       二维码尺寸
     * @param logo       logo图片
     * @param logoPercent logo比例
     * @return 带logo的二维码
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int size, @Nullable Bitmap logo,
                                            float logoPercent) {
        // A logoPercent outside 0 to 1 is replaced with 0.2 in addLogo, while 0 is kept and draws
        // the logo at zero size.
        return createQRCodeBitmap(content, size, "UTF-8", ERROR_CORRECTION, MARGIN, Color.BLACK, Color.WHITE,
                null, logo, logoPercent);
    }

    /**
     * 创建带背景图的二维码
     *
     * @param content      二维码内容
     * @param size         二维码尺寸
     * @param foregroundBg 前景背景图，即二维码背景图
     * @return 带背景图的二维码
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap foregroundBg) {
        // With foregroundBg set, the dark modules take their colour from that image and ignore
        // foregroundColor.
        return createQRCodeBitmap(content, size, "UTF-8", ERROR_CORRECTION, MARGIN, Color.BLACK, Color.WHITE,
                foregroundBg, null, 0);
    }

    /**
     * 创建二维码
     *
     * @param content         二维码内容
     * @param size            二维码尺寸
     * @param characterSet    二维码字符
     * @param errorCorrection 二维码纠错等级
     * @param margin          二维码与图片之间的空余留白
     * @param foregroundColor 前景色
     * @param backgroundColor 背景色
     * @param foregroundBg    前景背景图
     * @param logo            二维码logo
     * @param logoPercent     logo大小所占比例
     * @return 二维码
     */
    @SuppressWarnings("SuspiciousNameCombination")
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int size, @Nullable String characterSet,
                                            @Nullable String errorCorrection, @Nullable String margin, @ColorInt int foregroundColor,
                                            @ColorInt int backgroundColor, @Nullable Bitmap foregroundBg, @Nullable Bitmap logo, float logoPercent) {
        // Null or empty content returns before any encoding is attempted.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (size <= 0) {
            return null;
        }
        try {
            // Only non-empty arguments become hints, so a null or empty characterSet,
            // errorCorrection or margin leaves ZXing's own default for that setting.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // 二维码的字符
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 二维码的纠错级别
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            // 二维码与图片边缘的空余留白
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            BitMatrix bitMatrix;
            // Width and height are both size, and the loop below reads the matrix as size by size.
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    size,
                    size, hints);
            if (foregroundBg != null) {
                // Scaling to size by size keeps getPixel(x, y) in range for every module pixel;
                // filter false means no smoothing.
                foregroundBg = Bitmap.createScaledBitmap(foregroundBg, size, size, false);
            }

            int width = size;
            int height = size;
            // Row-major buffer: with size 100, the point x 5, y 2 maps to index 2*100+5 = 205.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    // Set bits are dark modules and take the image pixel, or foregroundColor when
                    // there is no image; unset bits take backgroundColor.
                    if (bitMatrix.get(x, y)) {
                        if (foregroundBg != null) {
                            pixels[y * width + x] = foregroundBg.getPixel(x, y);
                        } else {
                            pixels[y * width + x] = foregroundColor;
                        }
                    } else {
                        pixels[y * width + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equal to width copies the whole array into the bitmap in a single call.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // 添加logo
            if (logo != null) {
                // addLogo returns a new bitmap, which replaces the plain code.
                bitmap = addLogo(bitmap, logo, logoPercent);
            }

            return bitmap;
        } catch (WriterException e) {
            // An encode failure is only printed, and control falls through to the null return
            // below.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 添加logo
     *
     * @param src         二维码
     * @param logo        logo
     * @param logoPercent logo大小占二维码大小比例
     * @return 带logo的二维码
     */
    @Nullable
    private static Bitmap addLogo(@Nullable Bitmap src, @Nullable Bitmap logo, float logoPercent) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        // 比例不合法时使用默认值0.2
        if (logoPercent < 0.0f || logoPercent > 1.0f) {
            logoPercent = 0.2f;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // Draws on a new bitmap so that src is left unchanged: the code first, then the logo over
        // it.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scales about the centre so the logo covers logoPercent of each side. For example, a 400
        // px code, a 100 px logo and 0.2 give a factor of 0.8, so the logo shows 80 px wide, which
        // is 20% of 400.
        canvas.scale(srcWidth * 1.0F * logoPercent / logoWidth, srcHeight * 1.0F * logoPercent / logoHeight, srcWidth / 2, srcHeight / 2);
        // Places the logo centre on the canvas centre in unscaled coordinates. Since the scale
        // pivots there, the 400/100 example draws from 150 to 250, which ends up as 160 to 240,
        // still centred.
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);

        return bitmap;
    }
}

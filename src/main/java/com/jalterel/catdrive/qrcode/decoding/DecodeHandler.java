/*
 * Runs on the decode thread's looper. It turns each DECODE message (a landscape frame with its
 * width and height) into a portrait luminance buffer, crops it to the framing rect through
 * CameraManager, and decodes it. The outcome goes back to the activity's handler as
 * DECODE_SUCCEEDED with the Result, or as DECODE_FAILED.
 */
package com.jalterel.catdrive.qrcode.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jalterel.catdrive.qrcode.activity.CaptureActivity;
import com.jalterel.catdrive.qrcode.camera.CameraManager;

import java.util.Hashtable;

/**
 * Decodes one preview frame at a time on the decode thread and reports success or failure to the
 * activity's handler.
 */
final class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    /**
     * One reader is reused for every frame and reset after each decode.
     */
    private final MultiFormatReader multiFormatReader;

    DecodeHandler(CaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case CaptureActivityHandler.DECODE:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case CaptureActivityHandler.QUIT:
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * The frame comes in the sensor's landscape layout; its luminance plane is turned 90 degrees
     * clockwise to match the portrait screen before the framing rect is cut out.
     */
    private void decode(byte[] data, int width, int height) {
        // Only the first width*height bytes of the frame are read, the luminance plane. Any chroma
        // data after it is ignored.
        byte[] rotatedData = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // A source pixel (x, y) lands in row x, column height-1-y of the rotated buffer.
                // Example with width 4 and height 2: (0,0) goes to index 1, (0,1) to index 0, and
                // (3,0) to index 7.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // After the swap, width and height describe the portrait buffer, matching the coordinates
        // of getFramingRectInPreview.
        int tmp = width;
        width = height;
        height = tmp;

        Result rawResult = null;
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotatedData, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // no code in this frame
        } finally {
            // Reset in finally, so reader state is cleared whether or not a code was found.
            multiFormatReader.reset();
        }

        Handler handler = activity.getHandler();
        // With no activity handler the result is dropped and no further frame is requested.
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            Message.obtain(handler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult).sendToTarget();
        } else {
            Message.obtain(handler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }
}

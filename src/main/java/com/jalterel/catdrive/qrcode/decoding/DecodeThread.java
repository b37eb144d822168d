/*
 * Gives decoding its own looper thread. run prepares the looper, creates the DecodeHandler, opens
 * the latch and then loops until QUIT. Other threads get the handler through getHandler, which
 * waits on the latch, so they can post frames right after start without racing the handler's
 * creation. The decode hints are built once in the constructor and handed to the DecodeHandler.
 */
package com.jalterel.catdrive.qrcode.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.jalterel.catdrive.qrcode.activity.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, so the main thread never waits on ZXing. With no formats
 * given it looks for QR codes only.
 */
final class DecodeThread extends Thread {

    private final CaptureActivity activity;
    private final Hashtable<DecodeHintType, Object> hints;
    /**
     * Count of one, released in run once the handler exists.
     */
    private final CountDownLatch handlerInitLatch;
    private Handler handler;

    DecodeThread(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        handlerInitLatch = new CountDownLatch(1);
        // Passed to MultiFormatReader. CHARACTER_SET is added only when one is given.
        hints = new Hashtable<DecodeHintType, Object>(3);
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
    }

    /**
     * Waits until the thread's looper is ready.
     */
    Handler getHandler() {
        try {
            // Blocks until run has created the handler, so calling this before start waits until
            // the thread runs. If interrupted, it may return null.
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // Released only after the handler is assigned, so a waiter never sees it unset.
        handlerInitLatch.countDown();
        // Blocks here until the DecodeHandler quits the looper on QUIT.
        Looper.loop();
    }
}

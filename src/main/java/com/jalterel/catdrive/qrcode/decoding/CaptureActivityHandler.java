/*
 * Drives the scan loop on the main thread through a three-state machine. The constructor starts
 * the decode thread and the first round of frame and focus requests. DECODE_FAILED requests
 * another frame for the decode thread, which keeps scanning going until DECODE_SUCCEEDED passes
 * the result to the activity. quitSynchronously moves to DONE, which stops focus from being
 * renewed, and shuts down the decode thread.
 */
package com.jalterel.catdrive.qrcode.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jalterel.catdrive.qrcode.activity.CaptureActivity;
import com.jalterel.catdrive.qrcode.camera.CameraManager;

import java.util.Vector;

/**
 * Runs the scan on the main thread: keeps auto focus going, asks the camera for a frame, hands it
 * to the decode thread, and on a result gives it to the activity; a frame without a code asks for
 * the next one.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * AUTO_FOCUS and the two results arrive here. DECODE and QUIT are handled on the decode thread
     * by DecodeHandler.
     */
    public static final int AUTO_FOCUS = 1;
    public static final int DECODE = 2;
    public static final int DECODE_SUCCEEDED = 3;
    public static final int DECODE_FAILED = 4;
    public static final int QUIT = 5;

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private State state;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet);
        decodeThread.start();
        // Starting in SUCCESS lets the guard in restartPreviewAndDecode pass for the first cycle.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // Focus is asked again only while scanning.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                state = State.SUCCESS;
                // No new frame is requested here, so scanning pauses after a result. The move out
                // of PREVIEW also stops the focus loop.
                activity.handleDecode((Result) message.obj, (Bitmap) null);
                break;
            case DECODE_FAILED:
                // Nothing found in this frame: ask for the next one.
                state = State.PREVIEW;
                // getHandler may block briefly until the decode thread's looper is ready.
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                break;
        }
    }

    /**
     * Stops the preview and the decode thread and waits up to half a second for the thread to end.
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        // QUIT makes the decode thread's looper exit, which ends the thread.
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            // The wait is bounded, so a decode still in progress cannot hang the main thread.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Drops results and focus callbacks already queued, so none are handled after quitting.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            // Only the first frame is requested here. Later frames come from the DECODE_FAILED
            // branch.
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }
}

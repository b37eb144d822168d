/*
 * Keeps one camera and the state around it for the scan screen. openDriver opens the camera once,
 * sets preview size and focus mode, and starts the preview, and closeDriver undoes all of that.
 * Frame and focus requests are one-shot: each stores a handler and message code, and the camera
 * callback sends a single message, then clears the handler. The framing rect is computed lazily in
 * screen pixels, then scaled into preview coordinates with the chosen camera resolution. Both are
 * cached until the camera is closed.
 */
package com.jalterel.catdrive.qrcode.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera for the scan screen: opens it on a surface in portrait, hands preview
 * frames and auto-focus results to a handler, switches the torch, and gives the framing rect (the
 * square the user aims at, in screen pixels). init must run once before get.
 */
public final class CameraManager {

    /**
     * Bounds in screen pixels for the side of the framing square chosen in getFramingRect.
     */
    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 720;
    /**
     * Auto focus is asked again this long after it answers.
     */
    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;

    /**
     * Set once by init. get returns null until then, so callers like ViewfinderView check for
     * null.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private final Point screenResolution;
    private Camera camera;
    /**
     * Preview size as the camera reports it, width then height, in the sensor's landscape layout.
     * It is null until openDriver chooses it.
     */
    private Point cameraResolution;
    /**
     * Both rects are cached on first use. closeDriver clears them, so a new camera resolution
     * gives a freshly scaled preview rect.
     */
    private Rect framingRect;
    private Rect framingRectInPreview;
    /**
     * Guards startPreview and stopPreview against repeats, and makes frame and focus requests
     * no-ops while stopped.
     */
    private boolean previewing;
    private boolean lightOpen;

    /**
     * Non-null only while a request waits for its callback. Null means a late frame or focus
     * result is dropped.
     */
    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // One frame per request: the handler is cleared once the frame is handed on.
            if (previewHandler != null && cameraResolution != null) {
                // arg1 and arg2 carry the landscape frame size. DecodeHandler swaps them after
                // rotating the frame.
                previewHandler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                previewHandler = null;
            }
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (autoFocusHandler != null) {
                // The focus result goes in obj, delivered AUTOFOCUS_INTERVAL_MS later. The
                // receiver asks again, so focus repeats about every 1.5 seconds while it keeps
                // asking.
                autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success), AUTOFOCUS_INTERVAL_MS);
                autoFocusHandler = null;
            }
        }
    };

    public static void init(Context context) {
        if (cameraManager == null) {
            // Keeps the application context, so the singleton holds no reference to an activity.
            // Later calls are ignored.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The screen size is read once here and kept for the singleton's life.
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Opens the camera and starts the preview on holder.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // On an already open camera only the preview is restarted. The parameters are not applied
        // again.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            // The screen is portrait and the sensor landscape.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // The size must be chosen before setParameters, since cameraResolution is also used
            // later to scale the framing rect.
            cameraResolution = findPreviewSize(parameters);
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            // A freshly opened camera starts with the torch off.
            lightOpen = false;
        }
        startPreview();
    }

    public void closeDriver() {
        if (camera != null) {
            // Stopping the preview first also drops any pending frame or focus handlers before the
            // camera is released.
            stopPreview();
            camera.release();
            camera = null;
            lightOpen = false;
            // Cleared so the next open recomputes them against whatever resolution is then chosen.
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The preview callback is removed before stopping, so no frame arrives for a handler
            // that was just cleared.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * The next preview frame is sent to handler as message (arg1 width, arg2 height, obj data).
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            // The camera calls previewCallback for the next frame only, so each decode cycle must
            // ask again.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = message;
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // Cameras without auto focus throw here; scanning goes on without it.
                autoFocusHandler = null;
            }
        }
    }

    /**
     * The centred square to aim at, in screen pixels: five eighths of the screen width, kept
     * between MIN_FRAME_SIZE and MAX_FRAME_SIZE.
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            // Example: a 1080-pixel-wide screen gives 675, within bounds. A 320-wide screen gives
            // 200, raised to 240. A 200-wide screen stays 200, since min keeps the square no wider
            // than the screen. A 1440-wide screen gives 900, cut to 720.
            int size = screenResolution.x * 5 / 8;
            if (size < MIN_FRAME_SIZE) {
                size = Math.min(MIN_FRAME_SIZE, screenResolution.x);
            } else if (size > MAX_FRAME_SIZE) {
                size = MAX_FRAME_SIZE;
            }
            // The square is centred across. Above it goes a third of the spare height, below it
            // two thirds: on a 1080x1920 screen with size 675, left is 202 and top is 415.
            int left = (screenResolution.x - size) / 2;
            int top = (screenResolution.y - size) / 3;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The framing rect in the coordinates of a frame rotated to portrait (width cameraResolution.y,
     * height cameraResolution.x).
     */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = new Rect(getFramingRect());
            if (cameraResolution == null) {
                // Returned without caching, so a call before openDriver does not freeze unscaled
                // screen coordinates.
                return rect;
            }
            // Portrait preview width is cameraResolution.y and height is cameraResolution.x.
            // Example: with preview 1280x720 on a 1080x1920 screen, left 202 becomes 202*720/1080
            // = 134 and top 415 becomes 415*1280/1920 = 276. Multiplying before dividing keeps
            // integer precision.
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * Builds the luminance source of the framing rect from a frame already rotated to portrait.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        // Clipped so the crop never runs past the right or bottom edge of the frame, even when the
        // scaled rect rounds outward.
        int rectWidth = Math.min(rect.width(), width - rect.left);
        int rectHeight = Math.min(rect.height(), height - rect.top);
        // The final false asks ZXing not to mirror the crop horizontally.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rectWidth, rectHeight, false);
    }

    public boolean isSupportLight() {
        // Returns false without touching the camera when the device reports no flash, or when no
        // camera is open.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) || camera == null) {
            return false;
        }
        List<String> flashModes = camera.getParameters().getSupportedFlashModes();
        return flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public boolean isLightOpen() {
        return lightOpen;
    }

    public void OpenLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        // The torch counts as on only if a camera was open to take the mode.
        lightOpen = camera != null;
    }

    public void CloseLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        lightOpen = false;
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * The supported preview size whose shape is closest to the screen's (sensor landscape), the
     * larger one on a tie.
     */
    private Point findPreviewSize(Camera.Parameters parameters) {
        // Long side over short side, so the comparison does not depend on orientation. A 1080x1920
        // screen gives about 1.78.
        float screenRatio = (float) Math.max(screenResolution.x, screenResolution.y) / Math.min(screenResolution.x, screenResolution.y);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                float diff = Math.abs((float) size.width / size.height - screenRatio);
                // A size replaces the best one only if its ratio is closer by more than 0.01, or
                // within 0.01 and larger in area. Example with ratio 1.78: 640x480 (diff 0.44)
                // loses to 1280x720 (diff about 0), and 1920x1080 then wins the tie on area.
                if (best == null || diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        if (best == null) {
            // When the camera lists no sizes, the current preview size is kept.
            Camera.Size size = parameters.getPreviewSize();
            return new Point(size.width, size.height);
        }
        return new Point(best.width, best.height);
    }
}

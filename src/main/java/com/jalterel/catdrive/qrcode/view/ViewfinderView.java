/*
 * Each draw reads the framing rect from CameraManager and paints four translucent mask bands,
 * eight corner bars and one scan line inside the rect. lineTop is the only state: it moves down
 * one step per draw and wraps to the top. Each draw schedules the next one for the rect's area
 * only, which keeps the line moving.
 */
package com.jalterel.catdrive.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jalterel.catdrive.qrcode.camera.CameraManager;

/**
 * Drawn over the camera preview: darkens everything outside the framing rect, marks its corners
 * and moves a scan line down through it while scanning.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 16L;
    /**
     * Translucent black for the area outside the frame.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF2B8CFF;
    private static final int CORNER_LENGTH_DP = 16;
    private static final int CORNER_WIDTH_DP = 3;
    private static final int LINE_STEP_DP = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * -1 lies outside any frame, so the next draw restarts the line at the top.
     */
    private int lineTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        CameraManager cameraManager = CameraManager.get();
        // Nothing is drawn before CameraManager.init.
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(MASK_COLOR);
        // Top band, left and right strips beside the frame, then bottom band. They do not overlap,
        // so the mask is evenly dark.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Converted from dp. At density 3 the corners are 48 px long and 9 px thick, and the line
        // steps 9 px per draw.
        int cornerLength = (int) (CORNER_LENGTH_DP * density);
        int cornerWidth = (int) (CORNER_WIDTH_DP * density);
        paint.setColor(FRAME_COLOR);
        // Each corner is drawn as one horizontal and one vertical bar meeting at the frame's
        // corner.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // The scan line runs from the top of the frame to its bottom, then starts again.
        if (lineTop < frame.top || lineTop > frame.bottom - cornerWidth) {
            lineTop = frame.top;
        } else {
            lineTop += (int) (LINE_STEP_DP * density);
        }
        // The line is inset by the corner width and half as thick, at least 1 px. At density 3
        // that is 4 px.
        canvas.drawRect(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + Math.max(1, cornerWidth / 2), paint);

        // Only the frame area is redrawn, about every 16 ms.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * Starts drawing the frame over the preview again from the top.
     */
    public void drawViewfinder() {
        // Resets the line so the next draw starts it at the frame's top.
        lineTop = -1;
        invalidate();
    }
}

/*
 * Touch handler contract that takes events, reports scaling and sends gestures to a listener.
 */
package com.jalterel.catdrive.ui.widget.photoview;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent event);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}

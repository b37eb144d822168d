/*
 * Turns raw byte counts into start, throttled progress with speed, and finish events. The first
 * report fires onProgressStart once. Later reports pass on progress at most every minTime
 * milliseconds, and fire finish when the count reaches the total.
 */
package com.jalterel.catdrive.network.okLibary;

import android.util.Log;

public abstract class ProgressListener implements ProgressCallback {

    boolean started;
    long lastRefreshTime = 0L;
    /**
     * Set at construction, so the speed is an average since the listener was created.
     */
    long previousTome = 0L;
    int minTime = 200;


    public ProgressListener() {
        previousTome = System.currentTimeMillis();
    }

    public abstract void onProgressChanged(long numBytes, long totalBytes, float percent, long speed);

    @Override
    public final void onProgressChanged(long numBytes, long totalBytes, float percent) {
        if (!started) {
            onProgressStart(totalBytes);
            started = true;
        }
        if (numBytes == -1 && totalBytes == -1 && percent == -1) {
            onProgressChanged(-1, -1, -1, -1);
        } else {
            final long currentTime = System.currentTimeMillis();
            long deltaTime = currentTime - previousTome;
            if (deltaTime == 0) {
                deltaTime += 1;
            }
            // Average in bytes per millisecond, with integer division; for example, 500000 bytes
            // after 1000 ms gives 500, which is passed on as 500000 bytes per second.
            long bytesPerSecond = numBytes / deltaTime;
            Log.d("速度", deltaTime + "," + numBytes + "," + totalBytes);
            if (System.currentTimeMillis() - lastRefreshTime >= minTime && deltaTime > 1) { //至少间隔minTime毫秒才推送一次进度
                onProgressChanged(numBytes, totalBytes, percent, bytesPerSecond * 1000);
                lastRefreshTime = System.currentTimeMillis();
            }
            if (numBytes == totalBytes || percent >= 1.0f) {
                onProgressFinish(totalBytes);
            }
        }
    }

}

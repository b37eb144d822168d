/*
 * Timer step that runs a wheel's fling: each run moves totalScrollY by the current velocity, slows
 * it by 20 toward zero and signals the wheel's handler, until the speed falls to 20 or below, when
 * it cancels the wheel's scheduled future and sends the handler 2000 instead.
 */
package com.jalterel.catdrive.weui.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
    final WheelView wheelView;
    final float velocityY;


    /**
     * current velocityY
     */
    float currentVelocity = Integer.MAX_VALUE;

    InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocityY = velocityY;
    }

    @Override
    public final void run() {
        // MAX_VALUE marks the first run; the fling speed is then clamped to ±2000.
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }

        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // A speed of 2000 moves 20px per run; below 100 the cast gives 0, so late runs move
        // nothing.
        int dy = (int) (currentVelocity * 10F / 1000F);
        wheelView.totalScrollY -= dy;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeightOuter;
            if (wheelView.totalScrollY <= (int) ((float) (-wheelView.initPosition) * itemHeight)) {
                // Hitting a bound sets speed to ±40, which the step below cuts to ±20, so the next
                // run stops.
                currentVelocity = 40F;
                wheelView.totalScrollY = (int) ((float) (-wheelView.initPosition) * itemHeight);
            } else if (wheelView.totalScrollY >= (int) ((float) (wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight)) {
                wheelView.totalScrollY = (int) ((float) (wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight);
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity += 20F;
        } else {
            currentVelocity -= 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }
}

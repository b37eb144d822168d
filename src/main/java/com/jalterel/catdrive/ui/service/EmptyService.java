/*
 * Enters the foreground with a blank notification and stops itself within the same start call, so
 * the service and its notification end together.
 */
package com.jalterel.catdrive.ui.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class EmptyService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 前台服务
        Notification notification = new Notification();
        startForeground(1000, notification);
        // 当启动服务后立即销毁，这样通知也会随之销毁
        stopSelf();
        // The result is the base Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }
}

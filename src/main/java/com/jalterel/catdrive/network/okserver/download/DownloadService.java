/*
 * Gives access to the shared DownloadManager through a static method that also tries to start this
 * service, so that a running service is present while downloads go on. The service has no binding
 * and does no work of its own. onCreate and onDestroy only flip isRunning, which decides whether
 * the next call sends another start request.
 */
package com.jalterel.catdrive.network.okserver.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.jalterel.catdrive.MyApplication;

/**
 * 下载服务：持有 DownloadManager；服务在运行时进程按服务进程的优先级保留，下载不易被中断。
 * getDownloadManager() 会在需要时自己启动本服务。
 */
public class DownloadService extends Service {

    private static DownloadManager DOWNLOAD_MANAGER;
    /**
     * Static, so it reflects the service across calls; it turns false again in onDestroy.
     */
    private static boolean isRunning;

    public static DownloadManager getDownloadManager() {
        Context context = MyApplication.getInstance();
        if (!isRunning && context != null) {
            try {
                context.startService(new Intent(context, DownloadService.class));
            } catch (IllegalStateException e) {
                // Android 8+ refuses to start a service while the app is in the background; the
                // downloads still run in the manager's thread pool.
                e.printStackTrace();
            }
        }
        if (DOWNLOAD_MANAGER == null) {
            DOWNLOAD_MANAGER = DownloadManager.getInstance();
        }
        return DOWNLOAD_MANAGER;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

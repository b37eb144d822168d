/*
 * Keeps a single status-bar notification for the music PlayService, built from a custom
 * RemoteViews layout with title, artist and album, cover art, and play-pause and next buttons.
 * init must run first: it stores the service and the NotificationManager in static fields and
 * registers a StatusBarReceiver for the button broadcast action. showPlay makes the notification
 * the service's foreground notification, showPause drops foreground state but keeps the
 * notification visible, and cancelMusicNotification unregisters the receiver and removes the
 * notification.
 */
package com.jalterel.catdrive.view.playmusic;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.dbbean.MusicBean;

public class MusicNotifier {

    private static final String CHANNEL_ID = "music_play";
    /**
     * Every show and cancel call uses this same id, so each update replaces the one notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 0x111;
    /**
     * Both buttons broadcast this one action, and the EXTRA value set on each intent carries which
     * button was pressed.
     */
    private static final String ACTION_MEDIA_PLAY_PAUSE = "catdrive_music_play_action";
    private static final String EXTRA = "extra";
    private static final String EXTRA_PLAY_PAUSE = "play_pause";
    private static final String EXTRA_PLAY_NEXT = "play_next";

    private static StatusBarReceiver sStatusBarReceiver;
    private static PlayService playService;
    private static NotificationManager notificationManager;
    /**
     * Guards unregisterReceiver so that a second cancel, after the receiver is already gone, skips
     * unregistering; init sets it back to true.
     */
    private static boolean isResgister = false;

    /**
     * Must be called before the public show and cancel methods, which dereference playService and
     * notificationManager, and both start out null.
     */
    public static void init(PlayService context) {
        playService = context;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_MEDIA_PLAY_PAUSE);
        sStatusBarReceiver = new StatusBarReceiver();
        playService.registerReceiver(sStatusBarReceiver, filter);
        isResgister = true;

    }

    public static void showPlay(BeanFile songBeanFile, MusicBean song) {
        // startForeground both posts the notification with the pause icon and keeps the service in
        // the foreground while music plays.
        playService.startForeground(NOTIFICATION_ID, buildNotification(playService, songBeanFile, song, true));
    }

    public static void showPause(BeanFile songBeanFile, MusicBean song) {
        // Passing false leaves the notification on screen, and the notify that follows replaces it
        // under the same id with the play icon.
        playService.stopForeground(false);
        notificationManager.notify(NOTIFICATION_ID, buildNotification(playService, songBeanFile, song, false));
    }

    public static void cancelMusicNotification() {

        if (isResgister) {
            playService.unregisterReceiver(sStatusBarReceiver);
            isResgister = false;
        }
        // Passing true removes the foreground notification, and the cancel call also clears it
        // when it was posted by notify after showPause.
        playService.stopForeground(true);
        notificationManager.cancel(NOTIFICATION_ID);
    }


    /**
     * 创建Notification
     */
    private static Notification buildNotification(Context context, BeanFile beanFile, MusicBean song,
                                                  boolean isPlaying) {

        NotificationCompat.Builder builder;
        // Notification channels exist only from Android 8.0 (API 26); on older versions
        // NotificationCompat ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only once; after that the system keeps its settings, so
            // changes to the lines below do not affect a channel that already exists.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                String name = context.getString(R.string.notification_music_play);
                String description = context.getString(R.string.notification_music_play_description);
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);

                channel.setDescription(description);//设置描述

                channel.enableLights(true);//设置闪光灯
                // 设置闪烁的灯光颜色
                channel.setLightColor(Color.RED);
                //关闭振动
                channel.enableVibration(false);
                // Low importance, with no vibration and no sound, keeps the notification silent
                // when it is rebuilt on every play or pause.
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);

                //创建通知频道
                notificationManager.createNotificationChannel(channel);
            }
        }

        builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        return builder
                .setContentIntent(getPendingIntent(context))
                .setSmallIcon(R.mipmap.cat_logo)
                .setAutoCancel(true)
                .setCustomContentView(getRemoteViews(context, beanFile, song, isPlaying))
                .build();
    }

    private static PendingIntent getPendingIntent(Context context){
        Intent intent = new Intent(context, PlayMusicActivity.class);
        // Marks the launch as coming from a tap on the notification, under this extra key.
        intent.putExtra("catdrive_click_notification",true);
        intent.setAction(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_CLEAR_TOP：若该activity已在栈中，关闭其上面的所有activity，使其回到顶部
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras
       // on each rebuild.
       return PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

    }

    private static RemoteViews getRemoteViews(Context context, BeanFile songBeanFile, MusicBean song,
                                              boolean isPlaying) {
        //通知名
        String title =  songBeanFile != null ? songBeanFile.getName(): song.getTitle();
        String subtitle = song.getArtistAndAlbum();
        Bitmap icon = song.getBitmap();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.music_notification);
        // Without embedded cover art, the default album image is shown.
        if (icon != null) {
            remoteViews.setImageViewBitmap(R.id.iv_icon, icon);
        } else {
            remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.default_album);
        }
        remoteViews.setTextViewText(R.id.tv_title, title);
        //子文本
        remoteViews.setTextViewText(R.id.tv_subtitle, subtitle);

        // 播放/暂停 按钮
        Intent intentPlayPause = new Intent(ACTION_MEDIA_PLAY_PAUSE);
        intentPlayPause.putExtra(EXTRA, EXTRA_PLAY_PAUSE);
        PendingIntent pendingIntentPlayPause = PendingIntent.getBroadcast(context,
                0, intentPlayPause, PendingIntent.FLAG_UPDATE_CURRENT);
        // While playing, the button shows the pause icon; while paused, it shows the play icon.
        remoteViews.setImageViewResource(R.id.iv_play_pause, getPlayIconRes(isPlaying));
        remoteViews.setOnClickPendingIntent(R.id.iv_play_pause, pendingIntentPlayPause);

        // 下一首 按钮
        Intent intentPlayNext = new Intent(ACTION_MEDIA_PLAY_PAUSE);
        intentPlayNext.putExtra(EXTRA, EXTRA_PLAY_NEXT);
        // Both button intents share one action and differ only in extras, which PendingIntent
        // matching ignores. The distinct request codes 0 and 1 therefore keep them as two
        // PendingIntents. With a single code, FLAG_UPDATE_CURRENT would make both buttons send
        // whichever extra was set last.
        PendingIntent pendingIntentPlayNext = PendingIntent.getBroadcast(context,
                1, intentPlayNext, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setImageViewResource(R.id.iv_next, getNextIconRes());
        remoteViews.setOnClickPendingIntent(R.id.iv_next, pendingIntentPlayNext);
        return remoteViews;
    }


    private static int getPlayIconRes(boolean isPlaying) {
        return isPlaying ? R.mipmap.music_notification_pause : R.mipmap.music_notification_play;
    }

    private static int getNextIconRes() {
        return R.mipmap.music_notification_next;
    }
}

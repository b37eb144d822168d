/*
 * Builds the notification used for a background service, first creating its notification channel
 * if the system does not have it yet. The channel is looked up by a fixed id, so it is created
 * once and later calls reuse it with the settings it already has.
 */
package com.jalterel.catdrive.core.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jalterel.catdrive.core.R;

public class NotificationChannelUtil {

    public static final String CHANNELID_BACKGROUND = "01";
    public final static String MUSIC_PLAY = "music_play";

    /**
     * Notification channel APIs exist only from API 26, so callers must check the SDK level before
     * calling this.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static Notification getBackgroundServiceNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = manager.getNotificationChannel(CHANNELID_BACKGROUND);
        if (notificationChannel == null) {
            String channelName = context.getString(R.string.catdrive);
            String channelDescription = context.getString(R.string.catdrive);
            // Minimum importance keeps the notification quiet; the system keeps a channel's
            // settings once it exists, so edits here only apply where the channel has not been
            // created yet.
            notificationChannel = new NotificationChannel(CHANNELID_BACKGROUND, channelName, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            manager.createNotificationChannel(notificationChannel);
        }
        // The builder uses the same channel id, so the notification is posted on the channel
        // ensured above.
        Notification notification = new NotificationCompat.Builder(context, CHANNELID_BACKGROUND)
                .setContentTitle(context.getString(R.string.backgroundservice_title))
                .setContentText(context.getString(R.string.backgroundservice_content))
                .setSmallIcon(R.mipmap.cat_logo)
                .build();
        return notification;
    }
}

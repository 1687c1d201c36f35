/*
 * Builds and posts one reminder each time the alarm broadcast arrives. It first makes sure the
 * notification channel exists, then wraps the app's launch intent in a PendingIntent as the tap
 * action. Because NOTIFICATION_ID is fixed, a new reminder replaces an earlier one that is still
 * showing instead of adding to it.
 */
package com.jalnotia.koreanwriting.received;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalnotia.koreanwriting.R;

/**
 * Fired by the daily alarm that NotificationScheduler sets: posts a reminder whose tap opens the
 * app at its launcher screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "learn_daily";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel whose id is already registered
        // does not reset it, so this runs on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Android 12 and later demand a mutability flag. FLAG_UPDATE_CURRENT reuses the
        // PendingIntent for request code 0 and gives it this intent's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the reminder once it is tapped.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_learn_daily))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}

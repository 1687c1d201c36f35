/*
 * Schedules a repeating wake-up broadcast to the given receiver class every numDay days, first
 * firing one full interval after now.
 */
package com.jalnotia.koreanwriting.ui.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationScheduler {
    public static final String TAG = "NotificationScheduler";

    public static void setAlarmLearnDaily(Context context, Class<?> classname, int numDay) {
        try {
            Intent myIntent = new Intent(context, classname);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A fixed request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent for the
            // same class, so the cancel below clears an earlier schedule and repeated calls
            // replace it instead of stacking.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
                long currentTime = System.currentTimeMillis();
                // INTERVAL_DAY is a long, so the product is computed in long; numDay 2 gives
                // 172,800,000 ms.
                long interval = numDay * AlarmManager.INTERVAL_DAY;
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTime + interval, interval, pendingIntent);
            }
        }catch (Exception e){

        }
    }

}

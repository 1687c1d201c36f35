/*
 * Calls AlarmReceiver.onReceive directly, with no alarm involved. Through Robolectric's
 * notification shadow it checks that exactly one notification was posted, on a channel that
 * exists, with the app name as its title and a tap that opens the launcher activity.
 */
package com.jalnotia.koreanwriting.received;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.jalnotia.koreanwriting.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void theAlarmPostsAReminderWhoseTapOpensTheLauncherScreen() {
        Application app = RuntimeEnvironment.getApplication();
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The channel has to be registered, or the notification would not show on Android O and
        // later.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("Korean Writing", notification.extras.getString(Notification.EXTRA_TITLE));
        // SplashActivity is this app's launcher activity, so the tap target is checked by its
        // class name.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

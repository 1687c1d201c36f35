/*
 * Robolectric tests of the home screen and what it reaches: the lesson list and its learned marks,
 * the menu items and their intents, the store and translate fallbacks, the download of the apps
 * list and its reuse offline, and the daily reminder alarm with its notification permission
 * request. Only the download test starts the server, through TestSupport. The click helper idles
 * the main looper after each click so posted work has run before the asserts.
 */
package com.jalnotia.koreanwriting.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.TestSupport;
import com.jalnotia.koreanwriting.awabeapp.UtilFunction;
import com.jalnotia.koreanwriting.received.AlarmReceiver;
import com.jalnotia.koreanwriting.ui.about.AboutUsActivity;
import com.jalnotia.koreanwriting.ui.learn.LeanTextActivity;
import com.jalnotia.koreanwriting.ui.utils.FileHelper;
import com.jalnotia.koreanwriting.ui.utils.SharedPrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the same Application the activities run in, so preferences and service shadows set
     * here are the ones they see.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void tearDown() {
        // Only the download test sets server; the other tests skip the stop.
        if (server != null) server.stop();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the list and menu
     * are laid out when this returns.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsAllEntriesShowsTheCheckOfALessonLearnedMeanwhileAndOpensALesson() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The 66 entries include title rows. Position 0 is the first section title and position 1
        // holds the lesson with id 2.
        assertEquals(66, rv.getAdapter().getItemCount());
        TextView title = (TextView) rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Consonants", title.getText().toString());
        // With no history yet, the row shows the unchecked icon.
        assertEquals(R.drawable.ic_like, checkIcon(rv, 1));

        // History is written without the activity's involvement, then the activity is paused and
        // resumed, which shows that the list rereads history on resume. Only position 1, the
        // lesson with id 2, turns on.
        SharedPrefsUtils.setIdHistory(app, "2");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_like_on, checkIcon(rv, 1));
        assertEquals(R.drawable.ic_like, checkIcon(rv, 2));

        View lesson2 = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(" ㄱ ㄴ ㄷ ㄹ ㅁ ㅂ ㅅ", ((TextView) lesson2.findViewById(R.id.txtTitle)).getText().toString());
        lesson2.performClick();
        // The opened LeanTextActivity gets the lesson's id, 2, not its adapter position, 1.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeanTextActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("EXTRA_LESSON_ID", 0));
    }

    private static int checkIcon(RecyclerView rv, int position) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // getCreatedFromResId tells which drawable resource the icon came from, which is how
        // ic_like and ic_like_on are told apart.
        return shadowOf(((ImageView) row.findViewById(R.id.img_check_history)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuOpensAndClosesAndEachItemStartsItsScreen() {
        MainActivity activity = start();
        View menu = activity.findViewById(R.id.layout_menu);
        assertEquals(View.GONE, menu.getVisibility());
        click(activity, R.id.btnMenu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(activity, R.id.btnClose);
        assertEquals(View.GONE, menu.getVisibility());

        // The menu items are clicked while the menu is hidden. performClick calls the listener
        // whatever the visibility.
        click(activity, R.id.menu_about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutScreen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // 1.0 is the versionName of the build under test.
        assertEquals("1.0", ((TextView) aboutScreen.findViewById(R.id.txt_version)).getText().toString());

        click(activity, R.id.menu_feedback);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:" + activity.getString(R.string.email_deverloper), feedback.getDataString());

        click(activity, R.id.menu_share);
        // share wraps its intent in a chooser, so the send intent itself sits in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_des), share.getStringExtra(Intent.EXTRA_TEXT));

        click(activity, R.id.menu_ratting);
        // checkActivities is off by default, so Robolectric records the market intent even with no
        // handler, and the first try goes through.
        assertEquals("market://details?id=com.jalnotia.koreanwriting",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // After rating, the menu is hidden again.
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void rateFallsBackToTheWebStoreAndTranslateStartsTheInstalledAppOrItsStorePage() {
        MainActivity activity = start();
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        // Only an https browser is installed, and checkActivities(true) makes startActivity throw
        // for intents nothing resolves. So the market attempt fails and gotoAppMarket falls back
        // to the web store page.
        install("browser", browser);
        shadowOf(app).checkActivities(true);
        click(activity, R.id.menu_ratting);
        assertEquals("https://play.google.com/store/apps/details?id=com.jalnotia.koreanwriting",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Turned off again so the market intent below is recorded without a handler.
        shadowOf(app).checkActivities(false);

        // btnRight starts the translate app. While its package is missing the store page opens;
        // once a launcher activity is registered under that package, getLaunchIntentForPackage
        // finds it and the app itself starts.
        click(activity, R.id.btnRight);
        assertEquals("market://details?id=com.jalnotia.combotranslate",
                shadowOf(activity).getNextStartedActivity().getDataString());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        install("com.jalnotia.combotranslate", launcher);
        click(activity, R.id.btnRight);
        assertEquals("com.jalnotia.combotranslate", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    private void install(String packageName, IntentFilter filter) {
        // Registers an activity named after the package plus .Main with the given filter, so the
        // package manager resolves matching intents to it.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void downloadsTheAppsListOnStartAndOtherAppsListsWhatWasKept() throws Exception {
        server = TestSupport.startServerAndStorage();
        start();
        // Waits until a non-null apps list has been kept under KEY_JALNOTIA_APPS after the
        // start-up download.
        TestSupport.idleUntil(() -> SharedPrefsUtils.getStringPreference(app, UtilFunction.KEY_JALNOTIA_APPS, null));
        // The downloaded file is expected under FileHelper.getDBPath with the
        // sdcard_jalnotia_db_new name.
        File stored = new File(FileHelper.getDBPath(app), app.getString(R.string.sdcard_jalnotia_db_new));
        assertTrue(stored.isFile());

        // Offline, with an unreadable file in storage, the list kept before stays.
        Files.write(stored.toPath(), "not a list".getBytes());
        // Clearing the active network makes NetworkUtils.isNetworkConnected false for the second
        // start.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity offline = start();
        click(offline, R.id.menu_other_app);
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The two entries kept from the first start remain. Item 1 maps to the translate app's
        // package through the parallel arrays in startOtherJalnotiaAppActivity.
        assertEquals(2, apps.getAdapter().getCount());
        assertEquals("Chinese Writing", apps.getAdapter().getItem(0));
        shadowOf(apps).performItemClick(1);
        assertEquals("market://details?id=com.jalnotia.combotranslate",
                shadowOf(offline).getNextStartedActivity().getDataString());
    }

    @Test
    public void setsTheDailyAlarmAndAsksForNotificationsThenSetsItAgain() {
        MainActivity activity = start();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Starting the screen schedules exactly one alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 86400000 ms is 24 hours. The alarm repeats daily, and its first trigger is about a day
        // ahead, within a 60000 ms tolerance.
        assertEquals(86400000L, alarm.getIntervalMs());
        long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertEquals(86400000L, ahead, 60000L);
        // The alarm's PendingIntent targets AlarmReceiver, which posts the reminder.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // On start, the screen also asks for POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Taking the alarm out empties the schedule, so the count below shows that the grant sets
        // a new alarm.
        alarms.getNextScheduledAlarm();
        assertNull(alarms.peekNextScheduledAlarm());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The grant is delivered by calling the result callback directly.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}

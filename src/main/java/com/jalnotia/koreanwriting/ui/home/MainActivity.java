/*
 * Shows the home screen: a list of lessons and section titles, a menu panel that slides into view,
 * and buttons that open other screens. setUpView binds the views, builds the adapter from
 * getLessons(), adds ads and, on Android 13 and later, asks for notification permission. Every
 * onStart schedules the daily learning alarm and then calls getAppList, after first downloading a
 * database file when the device is online and has enough free storage. onResume reloads the lesson
 * history so the check icons are current when the user comes back from a lesson.
 */
package com.jalnotia.koreanwriting.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Menu;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.awabeapp.AdsUtil;
import com.jalnotia.koreanwriting.awabeapp.UtilFunction;
import com.jalnotia.koreanwriting.awabeapp.UtilStorage;
import com.jalnotia.koreanwriting.received.AlarmReceiver;
import com.jalnotia.koreanwriting.ui.about.AboutUsActivity;
import com.jalnotia.koreanwriting.ui.base.BaseMainActivity;
import com.jalnotia.koreanwriting.ui.custom.Contants;
import com.jalnotia.koreanwriting.ui.home.adapter.LessonAdapter;
import com.jalnotia.koreanwriting.ui.model.Lesson;
import com.jalnotia.koreanwriting.ui.utils.NetworkUtils;
import com.jalnotia.koreanwriting.ui.utils.NotificationScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseMainActivity {

    /**
     * Left non-private so the ButterKnife binding can assign it, as with layoutMenu.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_menu)
    View layoutMenu;
    /**
     * Null until fetchData runs in setUpView, which is why onResume checks it first.
     */
    LessonAdapter adapter;
    /**
     * Replaced in fetchData by the getLessons() result, and the adapter keeps that same list
     * reference.
     */
    private List<Lesson> lessonList = new ArrayList<>();
    /**
     * Only results carrying this code are handled in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS = 100;

    public static Intent getStartIntent(Context activity) {
        return new Intent(activity, MainActivity.class);
    }

    @Override
    protected void setUpView() {
        // Binding must come before fetchData, because fetchData uses rv. The returned unbinder is
        // handed to setUnBinder.
        setUnBinder(ButterKnife.bind(this));
        fetchData();
        setMainClass(MainActivity.class);
        AdsUtil.addAdMod(this);
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions need no
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only the first, and comes before the database check.
        NotificationScheduler.setAlarmLearnDaily(this, AlarmReceiver.class, Contants.NUM_DAY_ALARM_LEARN_DAILY);
        getJalnotiaAppDB();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // The history may have changed while a lesson screen was open, so it is re-read and
            // every row is rebound.
            adapter.changeHistoryIds();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    private void fetchData() {
        lessonList = getLessons();
        adapter = new LessonAdapter(this);
        adapter.source(lessonList);
        // History is loaded before the first bind so the check icons are right from the start.
        adapter.changeHistoryIds();
        // Tells RecyclerView that content changes never resize it, so it can skip relayout of its
        // parent.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.btnMenu)
    protected void onClickMenu() {
        layoutMenu.setVisibility(View.VISIBLE);
    }

    /**
     * All six ids arrive here. Every case except default hides the menu panel before it acts.
     */
    @OnClick({R.id.btnClose, R.id.menu_about, R.id.menu_feedback, R.id.menu_share, R.id.menu_ratting, R.id.menu_other_app})
    protected void onclickItemMenu(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                layoutMenu.setVisibility(View.GONE);
                break;
            case R.id.menu_about:
                layoutMenu.setVisibility(View.GONE);
                startActivity(AboutUsActivity.newInstance(MainActivity.this));
                break;
            case R.id.menu_feedback:
                layoutMenu.setVisibility(View.GONE);
                UtilFunction.sendFeedback(this, getString(R.string.app_name), getString(R.string.email_deverloper));
                break;
            case R.id.menu_share:
                layoutMenu.setVisibility(View.GONE);
                UtilFunction.share(this, getString(R.string.app_name), getString(R.string.app_des));
                break;
            case R.id.menu_ratting:
                layoutMenu.setVisibility(View.GONE);
                UtilFunction.gotoAppMarket(this, getPackageName());
                break;
            case R.id.menu_other_app:
                layoutMenu.setVisibility(View.GONE);
                UtilFunction.startOtherJalnotiaAppActivity(this);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btnRight)
    protected void onClickBtnRight() {
        UtilFunction.startComboTranslate(this);
    }

    /**
     * Falls back to getAppList at once when there is no network or no directory with the required
     * free space. In that case no download is tried.
     */
    private void getJalnotiaAppDB() {
        // Needs at least 2 MB of free space for the downloaded database
        File dir = UtilStorage.getStorageDirByMinFreeSpace(
                this, "com.jalnotia", 2097152L, true);
        if (!NetworkUtils.isNetworkConnected(this) || dir == null) {
            getAppList();
        } else {
            downloadFile(dir);
        }
    }

    /**
     * The file is saved under the name from sdcard_jalnotia_db_new inside the chosen directory.
     */
    private void downloadFile(File dir) {
        // The download is asynchronous. getAppList runs from a listener callback once it ends,
        // whether it succeeds or fails.
        String dirPath = dir.getAbsolutePath();
        AndroidNetworking.download(getResources().getString(R.string.url_database_jalnotia_app), dirPath,
                        getResources().getString(R.string.sdcard_jalnotia_db_new))
                .setTag("downloadJalnotiaApp")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        getAppList();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed download still leads to getAppList, so the app list step is
                        // never skipped.
                        getAppList();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission is checked again through checkSelfPermission instead of reading grantResults.
        // The alarm is scheduled only if notifications are now allowed.
        if (requestCode == MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                NotificationScheduler.setAlarmLearnDaily(this, AlarmReceiver.class, Contants.NUM_DAY_ALARM_LEARN_DAILY);
            }
        }
    }
}

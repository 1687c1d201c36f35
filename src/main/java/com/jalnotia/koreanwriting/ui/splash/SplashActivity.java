/*
 * Shows a progress bar while FileHelper checks for the app's files, and opens the main screen when
 * it reports done. setUpView first sets the first-run language code, then registers a listener:
 * onStartDown shows and zeroes the bar, onProgress scales it to the reported total, and onDone
 * calls openMainActivity. On Android versions before Q, checkFile waits for the write-storage
 * permission, and a refusal closes the activity instead.
 */
package com.jalnotia.koreanwriting.ui.splash;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.awabeapp.UtilLanguage;
import com.jalnotia.koreanwriting.ui.base.BaseActivity;
import com.jalnotia.koreanwriting.ui.home.MainActivity;
import com.jalnotia.koreanwriting.ui.utils.FileHelper;
import com.jalnotia.koreanwriting.ui.utils.PermissionUtils;

public class SplashActivity extends BaseActivity {

    ProgressBar progressBar;
    /**
     * Request code that onRequestPermissionsResult matches to know that the storage request made
     * in setUpView has been answered.
     */
    private static final int RESULT_CHECK_PERMISSIONDATA = 1010;

    FileHelper fileHelper;

    /**
     * Finishing after the start keeps the splash out of the back stack, so Back from the main
     * screen does not return here.
     */
    public void openMainActivity() {
        startActivity(MainActivity.getStartIntent(this));
        finish();
    }

    @Override
    protected void setUpView() {
        UtilLanguage.setLangCodeFirstOpenApp(this);
        progressBar = findViewById(R.id.progress);
        fileHelper = new FileHelper(this);
        fileHelper.add(new FileHelper.FileListener() {
            @Override
            public void onProgress(int progress, long total) {
                if (progressBar != null) {
                    progressBar.setMax((int) total);
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onDone() {
                openMainActivity();
            }

            @Override
            public void onStartDown() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                }
            }
        });
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionUtils.requestPermission(this, RESULT_CHECK_PERMISSIONDATA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                fileHelper.checkFile();
            }
        } else fileHelper.checkFile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RESULT_CHECK_PERMISSIONDATA:
                // Only the write permission decides here; without it the activity finishes and the
                // main screen is never opened.
                if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    fileHelper.checkFile();
                } else finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }
}

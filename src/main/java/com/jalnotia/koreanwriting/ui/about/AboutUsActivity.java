/*
 * Fills the about screen's version field with the installed package's versionName. Other screens
 * open it through the intent from newInstance.
 */
package com.jalnotia.koreanwriting.ui.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.ui.base.BaseActivity;

/**
 * The app's name, version and description.
 */
public class AboutUsActivity extends BaseActivity {

    public static Intent newInstance(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void setUpView() {
        TextView txtVersion = findViewById(R.id.txt_version);
        // A lookup of the app's own package is not expected to fail. If it does, the field keeps
        // the text from its layout.
        try {
            txtVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

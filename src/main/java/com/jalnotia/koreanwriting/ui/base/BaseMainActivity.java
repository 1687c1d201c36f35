package com.jalnotia.koreanwriting.ui.base;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.awabeapp.UtilFunction;
import com.jalnotia.koreanwriting.awabeapp.UtilStorage;
import com.jalnotia.koreanwriting.ui.utils.SharedPrefsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The main screen's base: it keeps the maker's apps list that the main screen downloads.
 */
public abstract class BaseMainActivity extends BaseActivity {

    /**
     * The main screen's class, as the subclass names it.
     */
    private Class<?> mainClass;

    public Activity getBaseActivity() {
        return this;
    }

    public void setMainClass(Class<?> mainClass) {
        this.mainClass = mainClass;
    }

    /**
     * Reads the stored apps list, a JSON array of {name, package}, and keeps it in the preferences.
     * When the file is missing or unreadable, the list kept before stays.
     */
    public void getAppList() {
        File dir = UtilStorage.getStorageDirByMinFreeSpace(this, "com.jalnotia", 2097152L, false);
        File file = dir == null ? null : UtilStorage.getCacheFile(this, dir.getAbsolutePath(), getString(R.string.sdcard_jalnotia_db_new));
        if (file == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonArray apps = JsonParser.parseReader(reader).getAsJsonArray();
            // An app without a name or a package makes the list unreadable.
            for (JsonElement app : apps) {
                JsonObject fields = app.getAsJsonObject();
                fields.get("name").getAsString();
                fields.get("package").getAsString();
            }
            SharedPrefsUtils.putObject(this, UtilFunction.KEY_JALNOTIA_APPS, apps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

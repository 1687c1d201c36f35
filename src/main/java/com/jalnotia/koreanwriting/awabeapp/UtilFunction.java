/*
 * Static helpers that hand the user off to other apps: a mail draft, the share chooser, a store
 * page, a picker over the apps list kept in preferences, and the translate app or its store page.
 * The apps list is only read here; BaseMainActivity.getAppList writes it under KEY_JALNOTIA_APPS,
 * so the picker shows whatever was kept last. gotoAppMarket is the shared fallback for both the
 * picker and startComboTranslate.
 */
package com.jalnotia.koreanwriting.awabeapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.ui.utils.SharedPrefsUtils;

public class UtilFunction {

    /**
     * The maker's apps list, as BaseMainActivity.getAppList keeps it.
     */
    public static final String KEY_JALNOTIA_APPS = "KEY_JALNOTIA_APPS";
    private static final String PACKAGE_COMBO_TRANSLATE = "com.jalnotia.combotranslate";

    public static void sendFeedback(Activity activity, String subject, String email) {
        // The address rides in the mailto URI, so only apps that handle mailto links answer
        // ACTION_SENDTO.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(intent);
    }

    public static void share(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The subject doubles as the chooser's title.
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    /**
     * The package's store page, or its web page where no store app answers.
     */
    public static void gotoAppMarket(Activity activity, String packageName) {
        try {
            // The fallback relies on startActivity throwing ActivityNotFoundException when nothing
            // handles the market scheme.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Lists the kept apps by name; choosing one opens its store page.
     */
    public static void startOtherJalnotiaAppActivity(Activity activity) {
        JsonArray apps = SharedPrefsUtils.getObject(activity, KEY_JALNOTIA_APPS, JsonArray.class);
        // With nothing kept yet, the empty array gives a dialog with a title and no items.
        if (apps == null) {
            apps = new JsonArray();
        }
        String[] names = new String[apps.size()];
        String[] packages = new String[apps.size()];
        // names and packages are filled at the same index, so the dialog's which position picks
        // the matching package. Each entry needs string name and package fields, which getAppList
        // checks before keeping a list.
        for (int i = 0; i < apps.size(); i++) {
            JsonObject app = apps.get(i).getAsJsonObject();
            names[i] = app.get("name").getAsString();
            packages[i] = app.get("package").getAsString();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.menu_other_app)
                .setItems(names, (dialog, which) -> gotoAppMarket(activity, packages[which]))
                .show();
    }

    /**
     * Starts the maker's translate app where it is installed, else opens its store page.
     */
    public static void startComboTranslate(Activity activity) {
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity, and that case goes to the store page.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PACKAGE_COMBO_TRANSLATE);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            gotoAppMarket(activity, PACKAGE_COMBO_TRANSLATE);
        }
    }
}

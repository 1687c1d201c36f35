/*
 * Preference helper for the app's language code, which setLangCodeFirstOpenApp seeds from
 * Locale.getDefault().
 */
package com.jalnotia.koreanwriting.awabeapp;

import android.content.Context;
import android.text.TextUtils;

import com.jalnotia.koreanwriting.ui.utils.SharedPrefsUtils;

import java.util.Locale;

public class UtilLanguage {

    private static final String KEY_LANG_CODE = "KEY_LANG_CODE";

    /**
     * On the first open, stores the device's language code.
     */
    public static void setLangCodeFirstOpenApp(Context context) {
        // An empty value counts as unset, so a code stored once is not replaced when the device
        // locale changes later.
        if (TextUtils.isEmpty(SharedPrefsUtils.getStringPreference(context, KEY_LANG_CODE))) {
            SharedPrefsUtils.setStringPreference(context, KEY_LANG_CODE, Locale.getDefault().getLanguage());
        }
    }
}

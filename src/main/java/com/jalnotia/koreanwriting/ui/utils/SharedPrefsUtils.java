/*
 * Reads and writes typed values in the app's default SharedPreferences, plus two app keys: a
 * current-item integer and a slash-separated history of ids. Each setter writes with commit and
 * returns whether the write succeeded, and each getter falls back to its default. Objects are
 * stored as Gson JSON strings under a key.
 */
package com.jalnotia.koreanwriting.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Arrays;

/**
 * utils for {@link SharedPreferences}
 */
public class SharedPrefsUtils {

    /**
     * Holds an int read and written by the IDDataCurrent pair.
     */
    private static final String DATA_TEXT_CURRENT = "DATA_TEXT_CURRENT";
    /**
     * Holds a String of ids joined by "/".
     */
    private static final String ARRAY_ID_HISTORY = "ARRAY_ID_HISTORY";

    private SharedPrefsUtils() {
        // This utility class is not publicly instantiable
    }

    /*--------------------------------------------------------------------------------------------*/

    public static int getIDDataCurrent(Context context) {
        // Returns 0 when nothing has been stored yet.
        return getIntegerPreference(context, DATA_TEXT_CURRENT, 0);
    }

    public static void setIDDataCurrent(Context context, int index) {
        setIntegerPreference(context, DATA_TEXT_CURRENT, index);
    }

    /**
     * Returns "" when no history has been stored, because the one-argument getter defaults to "".
     */
    public static String getIdHistory(Context context) {
        return getStringPreference(context, ARRAY_ID_HISTORY);
    }

    /**
     * Appends id only if it is not already a segment: history "3/7" with id "7" stays unchanged,
     * and with id "12" becomes "3/7/12". Segments are matched exactly, so "7" does not match "17".
     */
    public static void setIdHistory(Context context, String id) {
        String idHistory = getIdHistory(context);
        if(TextUtils.isEmpty(idHistory)){
            setStringPreference(context, ARRAY_ID_HISTORY, id);
        }else {
            if(!Arrays.asList(idHistory.split("/")).contains(id)){
                setStringPreference(context, ARRAY_ID_HISTORY, idHistory + "/"+id);
            }
        }
    }

    /*--------------------------------------------------------------------------------------------*/

    public static String getStringPreference(Context context, String key) {
        // Stays null only when no prefs object is returned; otherwise a missing key yields "".
        String value = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            value = prefs.getString(key, "");
        }
        return value;
    }

    /**
     * defValue may be null, which getObject relies on to tell a missing key apart.
     */
    public static String getStringPreference(Context context, String key, String defValue) {
        String value = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            value = prefs.getString(key, defValue);
        }
        return value;
    }

    public static boolean setStringPreference(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A null or empty key writes nothing and returns false.
        if (prefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit writes synchronously on the calling thread and returns false if the write
            // fails.
            return editor.commit();
        }
        return false;
    }

    /*--------------------------------------------------------------------------------------------*/

    public static float getFloatPreference(Context context, String key, float defValue) {
        float value = defValue;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            // SharedPreferences getters throw ClassCastException when the key holds a value of
            // another type, and the same applies to the long, int and boolean getters.
            value = prefs.getFloat(key, defValue);
        }
        return value;
    }

    public static boolean setFloatPreference(Context context, String key, float value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, value);
            return editor.commit();
        }
        return false;
    }

    /*--------------------------------------------------------------------------------------------*/

    public static long getLongPreference(Context context, String key, long defValue) {
        long value = defValue;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            value = prefs.getLong(key, defValue);
        }
        return value;
    }

    public static boolean setLongPreference(Context context, String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            return editor.commit();
        }
        return false;
    }

    /*--------------------------------------------------------------------------------------------*/

    public static int getIntegerPreference(Context context, String key, int defValue) {
        int value = defValue;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            value = prefs.getInt(key, defValue);
        }
        return value;
    }

    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            return editor.commit();
        }
        return false;
    }

    /*--------------------------------------------------------------------------------------------*/

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        boolean value = defValue;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            value = prefs.getBoolean(key, defValue);
        }
        return value;
    }

    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            return editor.commit();
        }
        return false;
    }

    /*--------------------------------------------------------------------------------------------*/

    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        // A null default makes a missing key return null instead of passing "" to Gson.
        String json = SharedPrefsUtils.getStringPreference(context, key, null);

        if (json == null) {
            return null;
        } else {
            return new Gson().fromJson(json, clazz);
        }
    }

    public static <T> void putObject(Context context, String key, T object) {
        // Gson turns a null object into the string "null", which getObject reads back as null.
        String json = new Gson().toJson(object);
        SharedPrefsUtils.setStringPreference(context, key, json);
    }
}

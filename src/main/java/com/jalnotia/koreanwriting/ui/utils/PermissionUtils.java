/*
 * Thin wrappers to check, request and read the result of runtime permissions for an Activity.
 */
package com.jalnotia.koreanwriting.ui.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission utils
 */

public class PermissionUtils {

    /**
     * Below API 23 permissions are granted at install, so this returns true without checking.
     */
    public static boolean isPermissionGranted(Activity context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The results arrive later in the Activity's permission callback, where isGranted can read
     * them.
     */
    public static void requestPermission(Activity context, int requestCode, String... permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityCompat.requestPermissions(context, permission, requestCode);
        }
    }

    /**
     * Looks only at the first result; an empty array, as when a request is cancelled, gives false.
     */
    public static boolean isGranted(int[] grantResult) {
        return grantResult.length > 0
                && grantResult[0] == PackageManager.PERMISSION_GRANTED;
    }
}

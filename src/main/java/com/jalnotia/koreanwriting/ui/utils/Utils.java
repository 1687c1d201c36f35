/*
 * Static helpers: a fixed external-storage database path, a bounded random integer, and building
 * and splitting "id/index" keys.
 */
package com.jalnotia.koreanwriting.ui.utils;

import android.content.Context;
import android.os.Environment;

/**
 * Class for utility for whole app
 */
public final class Utils {

    /*--------------------------------------------------------------------------------------------*/

    public static String getDBPath(Context context) {
        // Produces the same path as FileHelper.getDefaultDBPath.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() +"/databases/";
    }

    /*--------------------------------------------------------------------------------------------*/

    public static int randInt(int min, int max) {
        // Returns 0 at once for a 0..0 range, skipping the loop below.
        if (min == 0 && max == 0) {
            return 0;
        }
        // Skip a time-dependent number of values in the random sequence
        for (int i = 0; i < System.currentTimeMillis() % 100; i++) {
            Math.random();
        }

        // Add 1 so the top value is inclusive
        int randomNum = (int) (Math.random() * ((max - min) + 1) + min);

        // For min 1 and max 6, Math.random() * 6 + 1 lies in [1, 7) and the cast gives 1 to 6;
        // these clamps keep the result inside the range.
        if (randomNum > max) {
            randomNum = max;
        }

        if (randomNum < min) {
            randomNum = min;
        }

        return randomNum;

    }

    /*--------------------------------------------------------------------------------------------*/

    public static String getPrimaryKey(String id, String index){
        // For example "12" and "3" give "12/3".
        return id + "/" + index;
    }

    public static String getIdFromPrimaryKey(String primaryKey){
        // "12/3" gives "12", and a key without "/" comes back whole.
        String[] split = primaryKey.split("/");
        return split[0];
    }

}

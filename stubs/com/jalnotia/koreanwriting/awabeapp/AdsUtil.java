/* Stand-in for the app's ad helper; the ad service is not rebuilt here, so it shows no ad. */
package com.jalnotia.koreanwriting.awabeapp;

import android.app.Activity;

public class AdsUtil {

    public static void addAdMod(Activity activity) {
    }
}

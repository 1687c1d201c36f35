/*
 * Stand-in for the networking library (com.amitshekhar.android:android-networking), which no
 * registry here serves: only the calls the app makes, written from those calls.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url, null, null);
    }

    public static ANRequest.Builder download(String url, String dirPath, String fileName) {
        return new ANRequest.Builder("GET", url, dirPath, fileName);
    }
}

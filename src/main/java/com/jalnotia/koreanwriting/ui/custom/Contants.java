/*
 * Shared static constants and settings; the fields that are not final can be reassigned at
 * runtime.
 */
package com.jalnotia.koreanwriting.ui.custom;

public class Contants {
    public static int NUM_DAY_ALARM_LEARN_DAILY = 1;
    public static final String DEVICE_TEST_AD_ID="CE8A8655A1B010C27A989CE900EDA7E3";
    public static final String KEY_EVENT="KEY_EVENT";
    public static int DELAY = 300;
    public static int DUR = 700;
    public static int DELAY_CLOSE = 2000;
}

/*
 * setIdHistory adds a lesson id to a slash-separated history only if that id is not already an
 * entry. A repeated 12 is therefore kept once, while 2 is added even though 12 contains it.
 */
package com.jalnotia.koreanwriting.ui.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsUtilsTest {

    @Test
    public void theHistoryKeepsEachLearnedLessonOnceEvenWhenItsIdIsPartOfAnother() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsUtils.setIdHistory(app, "12");
        SharedPrefsUtils.setIdHistory(app, "12");
        SharedPrefsUtils.setIdHistory(app, "2");
        assertEquals("12/2", SharedPrefsUtils.getIdHistory(app));
    }
}

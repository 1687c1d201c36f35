package com.jalnotia.koreanwriting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.jalnotia.koreanwriting.ui.utils.FileHelper;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.function.Supplier;

import standin.StandInServer;

/** What the tests and the start share: the stand-in server, mounted storage and the sample data. */
public final class TestSupport {

    public static final String SAMPLE_ZIP = "stubs/www/data/app/koreanwrite/kowriting.zip";

    private TestSupport() {
    }

    /** Starts the stand-in server over stubs/www and mounts the external storage. */
    public static StandInServer startServerAndStorage() throws Exception {
        return startServerAndStorage(new File("stubs/www"));
    }

    public static StandInServer startServerAndStorage(File root) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return StandInServer.start(root);
    }

    /** Puts the sample lesson data where the splash screen would have unzipped it. */
    public static void installSampleData(Context context) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileHelper.unZip(SAMPLE_ZIP, FileHelper.getDBPath(context) + "kowriting");
    }

    /** Runs the main looper, letting background threads work, until the value is there. */
    public static <T> T idleUntil(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        T result;
        while ((result = value.get()) == null || Boolean.FALSE.equals(result)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }
}

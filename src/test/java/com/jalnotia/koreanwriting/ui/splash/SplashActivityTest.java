/*
 * Robolectric tests for the start screen's data check. With no data it downloads and unzips the
 * data archive; with all data in place it goes straight to MainActivity; with a file missing it
 * fetches the data again. A failed download or a broken archive still opens MainActivity after an
 * Error toast, while a missing network keeps the start screen up. Tests that need the network
 * start a server through TestSupport, and tearDown stops it.
 */
package com.jalnotia.koreanwriting.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ProgressBar;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.TestSupport;
import com.jalnotia.koreanwriting.ui.home.MainActivity;
import com.jalnotia.koreanwriting.ui.utils.FileHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder emptyServerRoot = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private static Intent openedScreen(SplashActivity splash) throws InterruptedException {
        // The download reports back through the main looper, so the started screen is awaited with
        // TestSupport.idleUntil instead of being read after a single idle.
        return TestSupport.idleUntil(() -> shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstStartDownloadsAndUnzipsTheDataThenOpensTheLessonList() throws Exception {
        server = TestSupport.startServerAndStorage();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), openedScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The archive unpacks into a kowriting folder under getDBPath, and the zip itself is gone
        // once it is unpacked.
        String data = FileHelper.getDBPath(app) + "kowriting/";
        assertTrue(new File(data + "image/pop_1_0.png").isFile());
        assertTrue(new File(data + "audio/sound_7_21.mp3").isFile());
        assertFalse(new File(data + "kowriting.zip").exists());
        ProgressBar progress = splash.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(100, progress.getProgress());
    }

    @Test
    public void dataInPlaceOpensTheListAtOnceAndIncompleteDataIsFetchedAgain() throws Exception {
        TestSupport.installSampleData(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), openedScreen(splash).getComponent().getClassName());
        // With all data in place no download runs and the bar stays hidden; no server is started
        // for this part.
        assertEquals(View.GONE, splash.findViewById(R.id.progress).getVisibility());

        File sound = FileHelper.getAudio(app, "sound_7_21");
        // Removing one audio file is enough for the next start to treat the data as incomplete and
        // download it again, which brings the file back.
        assertTrue(sound.delete());
        server = TestSupport.startServerAndStorage();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), openedScreen(again).getComponent().getClassName());
        assertTrue(sound.isFile());
    }

    @Test
    public void aFailedDownloadOrUnzipSaysErrorAndOpensTheListButNoNetworkKeepsTheSplashScreen() throws Exception {
        server = TestSupport.startServerAndStorage(emptyServerRoot.getRoot());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), openedScreen(splash).getComponent().getClassName());
        // The empty root has no archive to serve, so the download fails, yet the list still opens
        // after an Error toast.
        assertEquals("Error", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no active network the screen shows its toast and starts nothing. The toast is
        // awaited first, so the null check below runs after the network check has happened.
        TestSupport.idleUntil(() -> "Xin hãy kiểm tra internet".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(offline).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        File zip = new File(emptyServerRoot.getRoot(), "data/app/koreanwrite/kowriting.zip");
        assertTrue(zip.getParentFile().mkdirs());
        byte[] sample = Files.readAllBytes(new File(TestSupport.SAMPLE_ZIP).toPath());
        // Keeping only the first half of the sample archive drops the zip central directory, which
        // sits at the end of the file. The download then succeeds but unzipping fails.
        Files.write(zip.toPath(), Arrays.copyOf(sample, sample.length / 2));
        SplashActivity corrupt = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), openedScreen(corrupt).getComponent().getClassName());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }
}

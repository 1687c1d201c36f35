/*
 * Drives one launch end to end under Robolectric. It starts StandInServer over stubs/www with
 * storage mounted, builds the splash screen from the package's launcher intent, waits for the
 * intent the splash starts next, and builds that intent as MainActivity. Each screen is drawn into
 * a PNG under target/, and one line sums up the main list. The server stops in finally, so a
 * failing step does not leave it running.
 */
package com.jalnotia.koreanwriting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.koreanwriting.ui.home.MainActivity;
import com.jalnotia.koreanwriting.ui.model.Lesson;
import com.jalnotia.koreanwriting.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The start (README): launches the app as the launcher does, over the stand-in server, and writes a
 * PNG of each screen under target/. Not a suite test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = TestSupport.startServerAndStorage();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // idleUntil drains the main looper until the splash has started something. peek leaves
            // that intent in the queue.
            Intent next = TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity());
            screenshot(splash, "target/start-1-splash.png");
            // The started intent is fed to MainActivity's controller. The printed line reports the
            // class that intent actually named.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            RecyclerView rv = main.findViewById(R.id.rv);
            screenshot(main, "target/start-2-main.png");
            int lessons = 0;
            for (Lesson lesson : main.getLessons()) {
                // Only CONTENT_TYPE rows count as lessons. The adapter count also includes other
                // rows, such as the section title at position 0.
                if (lesson.getType() == Lesson.CONTENT_TYPE) lessons++;
            }
            // replaceAll strips everything up to the last dot, so a.b.MainActivity prints as
            // MainActivity.
            System.out.println("Reached " + next.getComponent().getClassName().replaceAll(".*\\.", "") + ": its list holds "
                    + rv.getAdapter().getItemCount() + " entries (" + lessons + " lesson rows), "
                    + rv.getChildCount() + " rows on screen; screens in target/start-*.png");
        } finally {
            server.stop();
        }
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its width and height size the bitmap. Native
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Robolectric tests for FileHelper and UtilStorage. unZip must reject an archive whose entry path
 * climbs out of the target folder. The data folder follows the external storage state and falls
 * back to getDefaultDBPath when storage is removed.
 */
package com.jalnotia.koreanwriting.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Environment;

import com.jalnotia.koreanwriting.awabeapp.UtilStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unZipRefusesAnEntryThatWouldLandOutsideTheFolder() throws Exception {
        File zip = folder.newFile("evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("kowriting/../../escaped.txt"));
            out.write(1);
        }
        File target = folder.newFolder("data", "kowriting");
        // The .. parts of the entry name lead above the target folder, and unZip is expected to
        // return false for such an archive.
        assertFalse(FileHelper.unZip(zip.getPath(), target.getPath()));
        assertFalse(new File(folder.getRoot(), "escaped.txt").exists());
    }

    @Test
    public void theDataFolderIsOnTheFirstStorageWithRoomElseOnTheFallbackPath() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File storage = Environment.getExternalStorageDirectory();
        assertEquals(new File(storage, "com.jalnotia").getPath() + File.separator, FileHelper.getDBPath(app));
        // No storage has Long.MAX_VALUE bytes free, so the folder name finds nothing. The
        // temporary folder's full path is still expected back as given.
        assertNull(UtilStorage.getStorageDirByMinFreeSpace(app, "com.jalnotia", Long.MAX_VALUE, false));
        assertEquals(folder.getRoot(), UtilStorage.getStorageDirByMinFreeSpace(app, folder.getRoot().getPath(), Long.MAX_VALUE, false));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Removed storage gives the default path, and with no data there getAudio returns null.
        assertEquals(FileHelper.getDefaultDBPath(app), FileHelper.getDBPath(app));
        assertNull(FileHelper.getAudio(app, "sound_1_0"));
    }
}

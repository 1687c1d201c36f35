package com.jalnotia.koreanwriting.awabeapp;

import android.content.Context;

import com.jalnotia.koreanwriting.ui.utils.ExternalStorage;

import java.io.File;

public class UtilStorage {

    /**
     * The folder name on the first writable storage with at least minFreeBytes free, made when
     * create is true, or null when no storage fits. A name that is already an absolute path is that
     * folder itself.
     */
    public static File getStorageDirByMinFreeSpace(Context context, String name, long minFreeBytes, boolean create) {
        File dir = null;
        if (new File(name).isAbsolute()) {
            dir = new File(name);
        } else {
            for (File storage : ExternalStorage.getExternalFilesDirs()) {
                if (storage.getUsableSpace() >= minFreeBytes) {
                    dir = new File(storage, name);
                    break;
                }
            }
        }
        if (dir != null && create && !dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file when it exists, else null.
     */
    public static File getCacheFile(Context context, String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        return file.exists() ? file : null;
    }
}

/*
 * Lists storage mount points by reading /proc/mounts, placing the device's primary external
 * storage first when present. getStorageList keeps the primary path and vold-backed mounts,
 * skipping duplicates and system mount areas. getExternalFilesDirs then keeps only entries that
 * are not mounted read-only and that the process can write to.
 */
package com.jalnotia.koreanwriting.ui.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

public class ExternalStorage {
    private final static String TAG = "StorageUtils";

    /**
     * Returns an empty list when the mount table cannot be read or nothing qualifies.
     */
    public static ArrayList<File> getExternalFilesDirs() {
        ArrayList<File> results = new ArrayList<>();
        List<StorageInfo> storageList = getStorageList();
        for (StorageInfo storageInfo : storageList) {
            if (!storageInfo.readonly) {
                File file = new File(storageInfo.path);
                if (file.canWrite())
                    results.add(file);
            }
        }
        return results;
    }

    private static List<StorageInfo> getStorageList() {
        String def_path = Environment.getExternalStorageDirectory().getPath();
        String def_path_state = Environment.getExternalStorageState();
        boolean def_path_removable = Environment.isExternalStorageRemovable();
        boolean def_path_available = def_path_state.equals(Environment.MEDIA_MOUNTED)
                || def_path_state.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        boolean def_path_readonly = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);

        List<StorageInfo> list = new ArrayList<>();
        int cur_display_number = 1;

        BufferedReader bufferedReader = null;
        try {
            HashSet<String> paths = new HashSet<>();
            bufferedReader = new BufferedReader(new FileReader("/proc/mounts"));
            String line;
            Log.d(TAG, "/proc/mounts");
            while ((line = bufferedReader.readLine()) != null) {
                Log.d(TAG, line);
                // Only vfat lines or lines mentioning /mnt are parsed. For a line
                // "/dev/block/vold/x /mnt/ext vfat rw,nosuid 0 0", the path is /mnt/ext and
                // readonly is false.
                if (line.contains("vfat") || line.contains("/mnt")) {
                    StringTokenizer tokens = new StringTokenizer(line, " ");
                    // The fields are the device, the mount point (taken as path), the file system
                    // type and a comma-separated flag list checked for "ro".
                    tokens.nextToken();
                    String path = tokens.nextToken();
                    // A path already added is skipped, so the first line for a mount point wins.
                    if (paths.contains(path))
                        continue;
                    tokens.nextToken();
                    String flags = tokens.nextToken();
                    List<String> flagList = Arrays.asList(flags.split(","));
                    boolean readonly = flagList.contains("ro");

                    // The primary path goes to index 0 with display number -1, and counts as
                    // internal when it is not removable.
                    if (path.equals(def_path)) {
                        paths.add(def_path);
                        list.add(0, new StorageInfo(def_path, !def_path_removable, readonly, -1));
                    } else if (line.contains("/dev/block/vold")) {
                        if (!line.contains("/mnt/secure")
                                && !line.contains("/mnt/asec")
                                && !line.contains("/mnt/obb")
                                && !line.contains("/dev/mapper")
                                && !line.contains("tmpfs")) {
                            paths.add(path);
                            list.add(new StorageInfo(path, false, readonly, cur_display_number++));
                        }
                    }
                }
            }

            // If the mount table never listed the primary path but it is mounted, it is still put
            // first, with read-only taken from the storage state rather than from mount flags.
            if (!paths.contains(def_path) && def_path_available)
                list.add(0, new StorageInfo(def_path, !def_path_removable, def_path_readonly, -1));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return list;
    }

    public static class StorageInfo {
        public final String path;
        public final boolean internal;
        public final boolean readonly;
        public final int display_number;

        StorageInfo(String path, boolean internal, boolean readonly, int display_number) {
            this.path = path;
            this.internal = internal;
            this.readonly = readonly;
            this.display_number = display_number;
        }
    }
}

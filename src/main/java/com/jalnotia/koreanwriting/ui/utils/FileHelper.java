/*
 * Makes sure a data archive is present in app storage, and downloads and extracts it when it is
 * not. checkFile tests on an IO thread for the cached "kowriting" entry and one marker audio file,
 * then on the main thread either calls onDone or, if the network is connected, starts
 * downAndUnZipFile. The download is saved as <dbPath><name>/<name>.zip with progress reports,
 * unZip extracts it on an IO thread into that folder, and unzipComplete deletes the zip. The
 * optional FileListener set through add hears the start, progress and end of a download, and every
 * download outcome ends in onDone.
 */
package com.jalnotia.koreanwriting.ui.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.jalnotia.koreanwriting.awabeapp.UtilStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileHelper {
    private static String TAG = FileHelper.class.getName();
    private Context mContext;
    /**
     * Size of the chunk used to copy each zip entry to disk.
     */
    private static final int BUFFER_SIZE = 8192;
    /**
     * Appended to the name for the download URL, the saved file and the file unzipComplete
     * deletes, so these paths stay in step.
     */
    private String FILE_TYPE =".zip";

    /**
     * May be null; each callback site checks before calling it.
     */
    private FileListener fileListener;

    public FileHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces any earlier listener and returns this, so the call can be chained with checkFile.
     */
    public FileHelper add(FileListener fileListener){
        this.fileListener = fileListener;
        return this;
    }

    /**
     * Extracts every entry under location and returns true. Any IOException, including the path
     * checks below, gives false, and entries already written stay on disk.
     */
    public static Boolean unZip(String zipFile, String location) {
        ZipInputStream zin = null;
        try {
            zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            byte[] buffer = new byte[BUFFER_SIZE];
            String baseDir = new File(location).getCanonicalPath();
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                String path = ze.getName();
                // Drop the archive's top-level folder
                path = path.substring(path.indexOf("/") + 1);
                // With the first folder dropped, "kowriting/audio/a.mp3" resolves to
                // location/audio/a.mp3; a name with no slash is kept whole because indexOf gives
                // -1 and substring(0) returns it unchanged.
                File unzipFile = new File(location, path);
                // Refuse entries that would land outside the destination folder
                String target = unzipFile.getCanonicalPath();
                // The equals case admits the top-level folder entry, which becomes an empty path
                // and resolves to location itself; the separator suffix stops a sibling folder
                // such as "base2" from matching "base" as a prefix.
                if (!target.equals(baseDir) && !target.startsWith(baseDir + File.separator))
                    throw new FileNotFoundException("Invalid path: " + unzipFile.getAbsolutePath());
                // A directory entry needs itself created, and a file entry needs its parent
                // created; if mkdirs fails, the whole unzip returns false.
                File dirs = ze.isDirectory() ? unzipFile : unzipFile.getParentFile();
                if (!dirs.isDirectory() && !dirs.mkdirs())
                    throw new FileNotFoundException("Invalid path: " + dirs.getAbsolutePath());
                if (ze.isDirectory()) continue;
                // An existing file at this path is overwritten.
                FileOutputStream fout = new FileOutputStream(unzipFile);
                try {
                    int count;
                    // read returns -1 at the end of the current entry, not the end of the archive.
                    while ((count = zin.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, e.getMessage());
            return false;
        } finally {
            // Closing in finally covers both the true and the false return.
            if(zin != null){
                try {
                    zin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Removes the cached "kowriting" entry before a new download; any exception is swallowed so
     * the download still starts.
     */
    private void deleteFile(){
        try{
            File f = UtilStorage.getCacheFile(mContext, getDBPath(mContext), "kowriting");
            if(f.exists()){
                f.delete();
            }
        }catch (Exception e){
        }
    }

    /**
     * The caller must keep the returned Disposable and dispose it to stop the callbacks; each emit
     * first checks isDisposed. The data counts as present only when both the cache entry and the
     * "sound_7_21" audio file exist.
     */
    public Disposable checkFile(){

        return Observable.create(e -> {
            try {
                // An exception from the storage lookup emits false, which leads to a fresh
                // download rather than to the error consumer.
                boolean isOk = UtilStorage.getCacheFile(mContext, getDBPath(mContext),"kowriting").exists();
                if(isOk){
                    File audioFile = getAudio(mContext, "sound_7_21");
                    if(audioFile.exists()){
                        if(!e.isDisposed())
                        {
                            e.onNext(true);
                            e.onComplete();
                        }

                    }else{
                        if(!e.isDisposed())
                        {
                            e.onNext(false);
                            e.onComplete();
                        }
                    }
                }else{
                    if(!e.isDisposed())
                    {
                        e.onNext(false);
                        e.onComplete();
                    }
                }
            }catch (Exception er){
                if(!e.isDisposed())
                {
                    e.onNext(false);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok->{
            if((Boolean) ok){
                if(fileListener != null){
                    fileListener.onDone();
                }
            }else{
                // With no network, only a toast is shown and the listener gets no onDone.
                if(NetworkUtils.isNetworkConnected(mContext)){
                    downAndUnZipFile("http://203.0.113.10/data/app/koreanwrite/kowriting"+FILE_TYPE,"kowriting");
                }else{
                    Toast.makeText(mContext,"Xin hãy kiểm tra internet",Toast.LENGTH_LONG).show();
                }

            }
        }, errr->{
            // Still calls onDone so a waiting caller is released.
            Toast.makeText(mContext,"Error",Toast.LENGTH_SHORT).show();
            if(fileListener != null){
                fileListener.onDone();
            }

        });

    }

    /**
     * Fixed fallback under the external storage root, ending in "/".
     */
    public static String getDefaultDBPath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() +"/databases/";
    }

    /**
     * Asks UtilStorage for a storage dir with at least 5 * 1024 * 1024 = 5,242,880 bytes free.
     * Every path in this class is built from this result, so the check and the download must
     * resolve the same dir. The trailing separator lets callers append names directly.
     */
    public static String getDBPath(final Context context) {
        File file = UtilStorage.getStorageDirByMinFreeSpace(context, "com.jalnotia",5 * 1024 * 1024, true);
        if(file == null){
            return getDefaultDBPath(context);
        }
        return file.getAbsolutePath()+File.separator;
    }

    /**
     * For example "sound_7_21" resolves to <dbPath>kowriting/audio/sound_7_21.mp3.
     */
    public static File getAudio(Context context, String nameFile) {
        return UtilStorage.getCacheFile(context, getDBPath(context)+"kowriting"+File.separator +"audio"+File.separator, nameFile+".mp3");
    }

    /**
     * For example "a" resolves to <dbPath>kowriting/image/pop_a.png.
     */
    public static File getImage(Context context, String nameFile) {
        return UtilStorage.getCacheFile(context, getDBPath(context)+"kowriting"+File.separator +"image"+File.separator , "pop_"+nameFile+".png");
    }

    /**
     * Deletes the old entry, announces the start to the listener, downloads the zip and extracts
     * it. Every outcome ends in onDone.
     */
    public void downAndUnZipFile(String url, final String fileName){

        deleteFile();
        Toast.makeText(mContext,"Tải Dữ Liệu",Toast.LENGTH_LONG).show();

        if(fileListener != null){
            fileListener.onStartDown();
        }

        // The zip is saved as <dbPath><fileName>/<fileName>.zip, the same path the unzip step
        // reads and unzipComplete deletes.
        AndroidNetworking.download(url,getDBPath(mContext)+fileName+ File.separator,fileName+FILE_TYPE)
                .setTag("downdatabase")
                .setPriority(Priority.HIGH)
                .build()
                .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                    if(fileListener != null){
                        // Percent of bytes received: 512 of 2048 gives 0.25 * 100 = 25, sent with
                        // a fixed total of 100.
                        fileListener.onProgress((int) ((bytesDownloaded / (float) totalBytes)*100),100);
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Toast.makeText(mContext,"Setting Data",Toast.LENGTH_SHORT).show();

                        // Extraction runs on an IO thread so the file work stays off the main
                        // thread, and the result comes back on the main thread.
                        Observable.create(e -> {
                            try{
                                String zipFile = getDBPath(mContext)+fileName+File.separator+fileName+FILE_TYPE;
                                // The unzip target is resolved through UtilStorage with the same 5
                                // MiB minimum, and its absolute path becomes the extraction
                                // location.
                                File f = UtilStorage.getStorageDirByMinFreeSpace(mContext, getDBPath(mContext)+fileName+File.separator, 5 * 1024 * 1024, true);
                                if(!e.isDisposed()) {
                                    e.onNext(unZip(zipFile, f.getAbsolutePath()));
                                    e.onComplete();
                                }
                            }catch (Exception err){
                                if(!e.isDisposed()) {
                                    e.onError(err);
                                    e.onComplete();
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok -> {
                            unzipComplete(ok, fileName);
                        }, er -> {
                            // On an extraction error the listener is only told onDone, with no
                            // toast.
                            if(fileListener != null){
                                fileListener.onDone();
                            }

                        });
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(mContext,"Error",Toast.LENGTH_SHORT).show();
                        if(fileListener != null){
                            fileListener.onDone();
                        }
                    }
                });
    }

    /**
     * o is the Boolean from unZip, and equals(true) compares it after autoboxing. The zip is
     * deleted only on success, so after a failure it stays on disk.
     */
    public void unzipComplete(Object o, String fileName){
        if (o.equals(true)) {
            try{
                File zipFile = UtilStorage.getCacheFile(mContext, getDBPath(mContext)+fileName+File.separator,fileName+FILE_TYPE);
                if(zipFile.exists()){
                    zipFile.delete();
                }
            }catch (Exception er){
            }

            if(fileListener != null){
                fileListener.onDone();
            }

        } else {
            Toast.makeText(mContext,"Error",Toast.LENGTH_SHORT).show();
            if(fileListener != null){
                fileListener.onDone();
            }
        }
    }

    /**
     * onProgress receives a percent from 0 to 100 as current and 100 as total.
     */
    public interface FileListener {
        void onStartDown();
        void onProgress(int current, long total);
        void onDone();
    }

}

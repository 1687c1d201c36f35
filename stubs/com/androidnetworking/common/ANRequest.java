/*
 * Stand-in for the networking library's request (the library is not served). It does the real
 * HTTP with HttpURLConnection on a background thread and calls the listeners back on the main
 * thread; an HTTP error status or an I/O failure reaches onError.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each call runs open(), which sends the builder's method, headers and body and turns a status of
 * 400 or more into an ANError, then streams the response through copy(), which also reports
 * progress.
 */
public class ANRequest {

    private final Builder builder;
    private DownloadProgressListener progressListener;

    private ANRequest(Builder builder) {
        this.builder = builder;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = open();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    copy(in, body, -1);
                }
                JSONArray response = new JSONArray(body.toString(StandardCharsets.UTF_8.name()));
                onMainThread(() -> listener.onResponse(response));
            } catch (Exception e) {
                onMainThread(() -> listener.onError(asError(e)));
            }
        }).start();
    }

    public void startDownload(DownloadListener listener) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = open();
                File dir = new File(builder.dirPath);
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot make " + dir);
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
                    copy(in, out, connection.getContentLengthLong());
                }
                onMainThread(listener::onDownloadComplete);
            } catch (Exception e) {
                onMainThread(() -> listener.onError(asError(e)));
            }
        }).start();
    }

    private HttpURLConnection open() throws IOException, ANError {
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
        connection.setRequestMethod(builder.method);
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (builder.body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(builder.body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            connection.disconnect();
            // Unlike the library's ANError, which also gives onError the status code and the
            // response body, this one holds only this message.
            throw new ANError("HTTP " + status + " for " + builder.url);
        }
        return connection;
    }

    private void copy(InputStream in, OutputStream out, long total) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            done += count;
            if (progressListener != null) {
                long bytesDownloaded = done;
                onMainThread(() -> progressListener.onProgress(bytesDownloaded, total));
            }
        }
    }

    private static ANError asError(Exception e) {
        return e instanceof ANError ? (ANError) e : new ANError(e);
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private final String method;
        private final String url;
        private final String dirPath;
        private final String fileName;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String body;

        public Builder(String method, String url, String dirPath, String fileName) {
            this.method = method;
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Builder addJSONObjectBody(JSONObject jsonObject) {
            body = jsonObject.toString();
            return this;
        }

        public Builder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        /** Tags only serve cancelling, which the app never does. */
        public Builder setTag(Object tag) {
            return this;
        }

        /** Every request gets its own thread, so the priority orders nothing. */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}

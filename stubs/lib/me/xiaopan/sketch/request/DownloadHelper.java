/*
 * Stand-in for Sketch's download request builder (the library is not served here): commit() fetches the URL
 * with HttpURLConnection on a worker thread into the disk cache and reports on the main thread.
 */
package me.xiaopan.sketch.request;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.xiaopan.sketch.cache.DiskCache;

public class DownloadHelper {

    private final DiskCache diskCache;
    private final String uri;
    private final DownloadListener listener;

    public DownloadHelper(DiskCache diskCache, String uri, DownloadListener listener) {
        this.diskCache = diskCache;
        this.uri = uri;
        this.listener = listener;
    }

    /**
     * This returns nothing and never calls onCanceled, so a download here can't be cancelled,
     * unlike the request that Sketch's commit returns.
     */
    public void commit() {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStarted();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This downloads again even when the file is already in the cache, whereas
                // Sketch's helper checks its disk cache first.
                final File file = diskCache.fileOf(uri);
                boolean ok = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(20000);
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        File part = new File(file.getPath() + ".part");
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        }
                        ok = part.renameTo(file);
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    ok = false;
                }
                final boolean done = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done) {
                            listener.onCompleted(new DownloadResult(new DiskCache.Entry(file)));
                        } else {
                            listener.onError(ErrorCause.DOWNLOAD_FAIL);
                        }
                    }
                });
            }
        }).start();
    }
}

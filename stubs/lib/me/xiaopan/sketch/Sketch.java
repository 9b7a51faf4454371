/* Stand-in for the Sketch image library's entry point (not served here): downloads a URL into its disk cache. */
package me.xiaopan.sketch;

import android.content.Context;

import me.xiaopan.sketch.cache.DiskCache;
import me.xiaopan.sketch.request.DownloadHelper;
import me.xiaopan.sketch.request.DownloadListener;

public class Sketch {

    private static Sketch instance;
    private final DiskCache diskCache;

    private Sketch(Context context) {
        diskCache = new DiskCache(context.getApplicationContext());
    }

    public static synchronized Sketch with(Context context) {
        if (instance == null) {
            instance = new Sketch(context);
        }
        return instance;
    }

    public DownloadHelper download(String uri, DownloadListener listener) {
        return new DownloadHelper(diskCache, uri, listener);
    }
}

/* Stand-in for Sketch's disk cache (the library is not served here): one file per URL under the app's cache folder. */
package me.xiaopan.sketch.cache;

import android.content.Context;

import java.io.File;

public class DiskCache {

    private final File dir;

    public DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "sketch");
    }

    public File fileOf(String uri) {
        dir.mkdirs();
        return new File(dir, Integer.toHexString(uri.hashCode()) + "_" + uri.length());
    }

    public static class Entry {

        private final File file;

        public Entry(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }
}

/* Stand-in for Sketch's download result (the library is not served here): the disk cache entry of the file. */
package me.xiaopan.sketch.request;

import me.xiaopan.sketch.cache.DiskCache;

public class DownloadResult {

    private final DiskCache.Entry entry;

    DownloadResult(DiskCache.Entry entry) {
        this.entry = entry;
    }

    public DiskCache.Entry getDiskCacheEntry() {
        return entry;
    }
}

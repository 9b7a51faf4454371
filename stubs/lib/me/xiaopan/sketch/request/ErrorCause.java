/* Stand-in for Sketch's error cause (the library is not served here). */
package me.xiaopan.sketch.request;

public enum ErrorCause {
    DOWNLOAD_FAIL
}

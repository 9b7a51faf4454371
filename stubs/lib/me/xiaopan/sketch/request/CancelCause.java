/* Stand-in for Sketch's cancel cause (the library is not served here). */
package me.xiaopan.sketch.request;

public enum CancelCause {
    NORMAL
}

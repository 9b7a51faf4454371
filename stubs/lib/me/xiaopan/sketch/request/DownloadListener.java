/* Stand-in for Sketch's download listener (the library is not served here); called on the main thread. */
package me.xiaopan.sketch.request;

public interface DownloadListener {

    void onStarted();

    void onError(ErrorCause errorCause);

    void onCanceled(CancelCause cancelCause);

    void onCompleted(DownloadResult downloadResult);
}

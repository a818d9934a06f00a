// Stand-in for NoHttp (com.yanzhenjie.nohttp.download, not served): what a download queue
// reports, on the main thread, for one download: onStart, onProgress as bytes arrive, then one of
// onFinish, onDownloadError or onCancel.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    /**
     * @param isResume        whether an earlier partial download is being continued.
     * @param rangeSize       bytes already on disk when this download started.
     * @param responseHeaders the response headers.
     * @param allCount        the whole file's size, 0 when the server does not say.
     */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    /**
     * @param progress  percent done, 0 to 100 (0 while the size is unknown).
     * @param fileCount bytes of the file on disk so far.
     * @param speed     bytes per second in this download.
     */
    void onProgress(int what, int progress, long fileCount, long speed);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}

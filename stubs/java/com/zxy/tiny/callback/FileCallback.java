// Stand-in for Tiny image compression (com.zxy.tiny.callback, not served): the result of
// compressing one image to a file, delivered on the main thread.
package com.zxy.tiny.callback;

public interface FileCallback {

    /**
     * @param isSuccess whether the compressed file was written.
     * @param outfile   the compressed file's path, null on failure.
     * @param t         why compression failed, null on success.
     */
    void callback(boolean isSuccess, String outfile, Throwable t);
}

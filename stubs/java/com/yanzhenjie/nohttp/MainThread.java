// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): hands results to the Android main
// thread, where every listener of a request or download queue is called.
package com.yanzhenjie.nohttp;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    private static Handler sHandler;

    private MainThread() {
    }

    public static synchronized void post(Runnable runnable) {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        sHandler.post(runnable);
    }
}

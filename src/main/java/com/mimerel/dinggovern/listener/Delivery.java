package com.mimerel.dinggovern.listener;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands runnables to the main thread. A post made on the main thread still runs later, after
 * the current message.
 */
public class Delivery {

    private static volatile Delivery instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Delivery() {
    }

    public static Delivery getInstance() {
        if (instance == null) {
            synchronized (Delivery.class) {
                if (instance == null) {
                    instance = new Delivery();
                }
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

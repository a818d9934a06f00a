// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): the background threads of the request
// and download queues (daemon threads, so they never keep the process alive).
package com.yanzhenjie.nohttp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class Workers {

    private Workers() {
    }

    public static ExecutorService newPool(int threadCount, final String namePrefix) {
        final AtomicInteger count = new AtomicInteger();
        return Executors.newFixedThreadPool(threadCount, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, namePrefix + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }
}

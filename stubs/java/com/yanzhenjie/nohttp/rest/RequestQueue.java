// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest, not served): runs requests on a pool of
// background threads and reports each to its listener on the main thread. A request cancelled
// before its result is delivered gets no onSucceed or onFailed.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.MainThread;
import com.yanzhenjie.nohttp.Workers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class RequestQueue {

    private final int mThreadPoolSize;
    private final Set<Request<?>> mRequests = new LinkedHashSet<>();
    private ExecutorService mExecutor;

    public RequestQueue(int threadPoolSize) {
        this.mThreadPoolSize = threadPoolSize;
    }

    public synchronized <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        // Threads are made here on the first add, since this stub has no start(); a NoHttp
        // RequestQueue runs requests only after start(), which NoHttp.newRequestQueue calls.
        if (mExecutor == null) {
            mExecutor = Workers.newPool(mThreadPoolSize, "NoHttp-Request-");
        }
        mRequests.add(request);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                execute(what, request, listener);
            }
        });
    }

    private <T> void execute(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (request.isCanceled()) {
            request.markFinished();
            remove(request);
            return;
        }
        request.markStarted();
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        Response<T> response;
        try {
            request.onPreExecute();
            HttpURLConnection connection = request.connect();
            Headers headers = new Headers(connection.getResponseCode(), connection.getHeaderFields());
            byte[] body = BasicRequest.readBody(connection);
            try {
                response = new Response<>(request, request.parseResponse(headers, body), null, headers);
            } catch (Exception e) {
                response = new Response<>(request, null, e, headers);
            }
        } catch (Exception e) {
            response = new Response<>(request, null, BasicRequest.toError(e), new Headers());
        }
        request.markFinished();
        remove(request);
        final Response<T> result = response;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    if (result.isSucceed()) {
                        listener.onSucceed(what, result);
                    } else {
                        listener.onFailed(what, result);
                    }
                }
                listener.onFinish(what);
            }
        });
    }

    private synchronized void remove(Request<?> request) {
        mRequests.remove(request);
    }

    private synchronized ArrayList<Request<?>> snapshot() {
        return new ArrayList<Request<?>>(mRequests);
    }

    public void cancelBySign(Object sign) {
        for (Request<?> request : snapshot()) {
            request.cancelBySign(sign);
        }
    }

    public void cancelAll() {
        for (Request<?> request : snapshot()) {
            request.cancel();
        }
    }

    /**
     * Cancels every waiting and running request and ends the threads; a later add starts new ones.
     */
    public synchronized void stop() {
        cancelAll();
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }
}

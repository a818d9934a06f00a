// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest, not served): the outcome of one request, either
// a result or the exception it failed with.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public class Response<T> {

    private final Request<T> mRequest;
    private final T mResult;
    private final Exception mException;
    private final Headers mHeaders;

    Response(Request<T> request, T result, Exception exception, Headers headers) {
        this.mRequest = request;
        this.mResult = result;
        this.mException = exception;
        this.mHeaders = headers;
    }

    public Request<T> request() {
        return mRequest;
    }

    public boolean isSucceed() {
        return mException == null;
    }

    public T get() {
        return mResult;
    }

    public Exception getException() {
        return mException;
    }

    /**
     * The response headers; empty, with code 0, when no response arrived.
     */
    public Headers getHeaders() {
        return mHeaders;
    }

    public int responseCode() {
        return mHeaders.getResponseCode();
    }
}

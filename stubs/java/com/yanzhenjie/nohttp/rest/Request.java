// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest, not served): a request whose response body is
// turned into a T by parseResponse, on the request queue's thread.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

public abstract class Request<T> extends BasicRequest {

    public Request(String url) {
        this(url, RequestMethod.GET);
    }

    public Request(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    /**
     * Turns the body into the result; an exception thrown here makes the request fail with it.
     */
    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;
}

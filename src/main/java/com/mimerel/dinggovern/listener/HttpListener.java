/*
 * Callback that HttpResponseListener forwards to, receiving the what code and response plus the
 * original request and parameter map on success or failure.
 */
package com.mimerel.dinggovern.listener;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public interface HttpListener<T> {
    void onSucceed(int what, Response<T> response, Request<T> request, Map<String, Object> mHashMap);

    void onFailed(int what, Response<T> response, Request<T> request, Map<String, Object> mHashMap);
}

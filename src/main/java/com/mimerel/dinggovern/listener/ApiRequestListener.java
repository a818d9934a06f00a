/*
 * Request result callback keyed by an integer what: start, success with response, request and
 * parameter map, or error with code and message.
 */
package com.mimerel.dinggovern.listener;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public interface ApiRequestListener<T> extends HttpListenerFather<T>  {
    void onStart(int what);

    void onSuccess(int what, Response<T> response, Request<T> request, Map<String, Object> mHashMap);

    void onError(int what, int responseCode, String exceptionMsg);
}

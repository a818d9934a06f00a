/*
 * Declares the same three callbacks as ApiRequestListener, with identical signatures, plus the
 * inherited addLog, under a separate type name.
 */
package com.mimerel.dinggovern.listener;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public interface ApiRequestListenerUpload<T> extends HttpListenerFather<T>  {
        void onStart(int what);

        void onSuccess(int what, Response<T> response, Request<T> request, Map<String, Object> mHashMap);

        void onError(int what, int responseCode, String exceptionMsg);
    }

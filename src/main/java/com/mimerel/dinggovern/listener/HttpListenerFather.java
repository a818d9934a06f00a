package com.mimerel.dinggovern.listener;

import com.yanzhenjie.nohttp.rest.Request;

import java.util.Map;

/**
 * Base interface declaring addLog, which takes a request's what code, request, parameters and
 * error message.
 */
public interface HttpListenerFather <T>{
    void addLog(int what, Request<T> request, Map<String, Object> mHashMap, String localizedMessage);
}

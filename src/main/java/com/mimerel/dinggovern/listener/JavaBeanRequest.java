/*
 * NoHttp request that decodes the response body as text using its charset and lets fastjson bind
 * it to the class given at construction. It uses GET unless a method is given.
 */
package com.mimerel.dinggovern.listener;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class JavaBeanRequest<T> extends Request<T> {

    /**
     * Needed because T is erased at runtime, and fastjson uses this class to decide which type to
     * build.
     */
    private Class<T> clazz;

    public JavaBeanRequest(String url, Class<T> clazz) {
        this(url, RequestMethod.GET, clazz);
    }

    public JavaBeanRequest(String url, RequestMethod requestMethod, Class<T> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    public T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        String json = StringRequest.parseResponseString(responseHeaders, responseBody);
        // If the JSON cannot be bound to clazz, fastjson throws and the exception propagates out
        // of parseResponse.
        return JSON.parseObject(json, clazz);
    }
}

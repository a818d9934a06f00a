/*
 * NoHttp request that decodes the response body as text using the response's charset, then parses
 * it with fastjson into a JSONObject. It uses GET unless a method is given.
 */
package com.mimerel.dinggovern.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class FastJsonRequest extends Request<JSONObject> {

    public FastJsonRequest(String url) {
        this(url, RequestMethod.GET);
    }

    public FastJsonRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
        // Both constructors end here, so every request of this type sends Accept:
        // application/json.
        setAccept("application/json");
    }

    @Override
    public JSONObject parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        String json = StringRequest.parseResponseString(responseHeaders, responseBody);
        // A body that is not valid JSON makes fastjson throw here, and the exception propagates
        // out of parseResponse.
        return JSON.parseObject(json);
    }
    @Override
    public void onPreExecute() { }
}

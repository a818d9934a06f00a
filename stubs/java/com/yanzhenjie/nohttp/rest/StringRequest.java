// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest, not served): a request whose result is the
// body as text.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.util.Locale;

public class StringRequest extends Request<String> {

    public StringRequest(String url) {
        this(url, RequestMethod.GET);
    }

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        return parseResponseString(responseHeaders, responseBody);
    }

    /**
     * Decodes the body with the charset the Content-Type names, UTF-8 when it names none.
     */
    public static String parseResponseString(Headers responseHeaders, byte[] responseBody) {
        if (responseBody == null || responseBody.length == 0) return "";
        String charset = "utf-8";
        String contentType = responseHeaders == null ? null : responseHeaders.getContentType();
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String item = part.trim();
                if (item.toLowerCase(Locale.ENGLISH).startsWith("charset=")) {
                    charset = item.substring("charset=".length()).replace("\"", "").trim();
                }
            }
        }
        Charset decoder;
        try {
            decoder = Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            decoder = Charset.forName("utf-8");
        }
        return new String(responseBody, decoder);
    }
}

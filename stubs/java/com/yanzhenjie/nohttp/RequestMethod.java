// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): the HTTP methods the app sends.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST;

    /**
     * Whether a request of this method carries a body.
     */
    public boolean allowRequestBody() {
        return this == POST;
    }
}

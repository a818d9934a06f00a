// Stand-in for NoHttp (com.yanzhenjie.nohttp.error, not served): a request failed because the server's host name could not be resolved.
package com.yanzhenjie.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message) {
        super(message);
    }
}

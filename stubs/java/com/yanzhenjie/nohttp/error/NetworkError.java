// Stand-in for NoHttp (com.yanzhenjie.nohttp.error, not served): a request failed because the device has no network.
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }
}

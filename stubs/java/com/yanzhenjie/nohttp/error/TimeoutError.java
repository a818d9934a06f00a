// Stand-in for NoHttp (com.yanzhenjie.nohttp.error, not served): a request failed because connecting or reading timed out.
package com.yanzhenjie.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }
}

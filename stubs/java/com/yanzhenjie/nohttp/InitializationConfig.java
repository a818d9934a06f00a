// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): process-wide settings; its headers go
// out with every request that does not set the same header itself.
package com.yanzhenjie.nohttp;

public class InitializationConfig {

    private final Headers mHeaders = new Headers();
    private int mConnectTimeout = 10 * 1000;
    private int mReadTimeout = 10 * 1000;

    public Headers getHeaders() {
        return mHeaders;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }
}

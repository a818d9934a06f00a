// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest, not served): what a request queue reports, on
// the main thread, for each request: onStart, then onSucceed or onFailed, then onFinish.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}

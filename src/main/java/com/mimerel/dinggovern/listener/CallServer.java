/*
 * Process-wide singleton that wraps one NoHttp request queue and one download queue, each running
 * up to 3 tasks at once. add sets the user agent on a request and queues it with a new
 * HttpResponseListener, which forwards results to the caller's HttpListener. download hands
 * download requests to the separate download queue. Each cancel and stop method acts on one queue
 * only, so the request queue and the download queue have to be stopped separately.
 */
package com.mimerel.dinggovern.listener;

import android.app.Activity;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.UserAgent;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.util.Map;

public class CallServer {
    private static CallServer instance;
    private RequestQueue requestQueue =  NoHttp.newRequestQueue(3);
    private DownloadQueue mDownloadQueue = NoHttp.newDownloadQueue(3);
    private CallServer() {}

    /**
     * The instance is created at most once: the first call builds it, and every later call returns
     * that same object.
     */
    public static synchronized CallServer getInstance() {
        if (instance == null) {
            synchronized (CallServer.class) {
                if(instance == null){
                    instance = new CallServer();
                }
            }
        }
        return instance;
    }

    public <T> void add(Activity activity, int what, Request<T> request, Map<String,Object> params,HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        String commApp = "CommunitySteward";
        // Every request sent through add carries the user agent CommunitySteward/ followed by
        // NoHttp's default user agent string.
        request.setUserAgent(commApp + "/"+ UserAgent.instance());
        // The what code identifies the request in the queue and is passed back unchanged in each
        // callback.
        requestQueue.add(what, request, new HttpResponseListener<>(activity, request, params,callback,canCancel,isLoading));
    }


    /**
     * Cancel the sign by sign.
     *
     * @param sign target sign.
     */
    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }

    /**
     * 所有的请求都取消，自己根据实际情况改。
     */
    public void cancelAll() {
        requestQueue.cancelAll();
    }


    /**
     * Stop the request queue.
     */
    public void stop() {
        requestQueue.stop();
    }

    public void download(int what, DownloadRequest request, DownloadListener downloadListener) {
        mDownloadQueue.add(what, request, downloadListener);
    }

    /**
     * 下载队列中取消掉下载
     */
    public void cancelBySignDown(Object sign) {
        mDownloadQueue.cancelBySign(sign);
    }
    /**
     * 停止下载队列。
     */
    public void stopDown() {
        mDownloadQueue.stop();
    }


}

// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): creates requests and queues. The
// process-wide settings (global headers) exist from the first use, whether initialize was called
// or not; initialize starts them afresh and keeps the application context, which tells a failure
// while the device is offline (NetworkError) from other failures.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.JsonObjectRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.json.JSONObject;

public class NoHttp {

    private static Context sContext;
    private static InitializationConfig sInitializeConfig;
    private static DownloadQueue sDownloadQueue;

    private NoHttp() {
    }

    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext();
        sInitializeConfig = new InitializationConfig();
    }

    /**
     * The application context given to initialize, null before it.
     */
    public static Context getContext() {
        return sContext;
    }

    public static synchronized InitializationConfig getInitializeConfig() {
        if (sInitializeConfig == null) {
            sInitializeConfig = new InitializationConfig();
        }
        return sInitializeConfig;
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        return new DownloadQueue(threadPoolSize);
    }

    /**
     * One shared download queue of 3 threads.
     */
    public static synchronized DownloadQueue getDownloadQueueInstance() {
        if (sDownloadQueue == null) {
            sDownloadQueue = newDownloadQueue(3);
        }
        return sDownloadQueue;
    }

    public static Request<String> createStringRequest(String url, RequestMethod requestMethod) {
        return new StringRequest(url, requestMethod);
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod requestMethod) {
        return new JsonObjectRequest(url, requestMethod);
    }

    public static DownloadRequest createDownloadRequest(String url, RequestMethod requestMethod, String fileFolder, String filename, boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, requestMethod, fileFolder, filename, isRange, isDeleteOld);
    }
}

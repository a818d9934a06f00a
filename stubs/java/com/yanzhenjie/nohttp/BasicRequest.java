// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): what a request and a download request
// share. It builds and sends the HTTP request with HttpURLConnection: parameters go in the query
// string for GET; for POST they form the body (url-encoded, or multipart when multipart is enabled
// or a Binary is among them), unless a JSON body was set, which then is the body and the
// parameters go in the query string.
package com.yanzhenjie.nohttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls go in the order connect, then readBody on the returned connection, with toError mapping
 * any exception. Unlike NoHttp, which runs its own connection stack with caching and cookie
 * handling, this stub opens a fresh uncached HttpURLConnection on each connect. markFinished drops
 * the stored connection, so a later cancel only sets the flag.
 */
public abstract class BasicRequest {

    private final String mUrl;
    private final RequestMethod mRequestMethod;
    private final Headers mHeaders = new Headers();
    private final Map<String, List<Object>> mParams = new LinkedHashMap<>();
    private String mParamsEncoding = "utf-8";
    private String mDefineBody;
    private String mDefineBodyContentType;
    private boolean mMultipartFormEnable;

    private Object mCancelSign;
    private volatile boolean mCanceled;
    private volatile boolean mStarted;
    private volatile boolean mFinished;
    private volatile HttpURLConnection mConnection;

    public BasicRequest(String url, RequestMethod requestMethod) {
        this.mUrl = url;
        this.mRequestMethod = requestMethod;
    }

    public String url() {
        return mUrl;
    }

    public RequestMethod getRequestMethod() {
        return mRequestMethod;
    }

    public Headers getHeaders() {
        return mHeaders;
    }

    public void addHeader(String key, String value) {
        mHeaders.add(key, value);
    }

    public void setHeader(String key, String value) {
        mHeaders.set(key, value);
    }

    public void setUserAgent(String userAgent) {
        mHeaders.set("User-Agent", userAgent);
    }

    public void setAccept(String accept) {
        mHeaders.set("Accept", accept);
    }

    public void setParamsEncoding(String encoding) {
        this.mParamsEncoding = encoding;
    }

    public void add(String key, String value) {
        addParam(key, value);
    }

    public void add(String key, int value) {
        addParam(key, Integer.toString(value));
    }

    public void add(String key, long value) {
        addParam(key, Long.toString(value));
    }

    public void add(String key, boolean value) {
        addParam(key, Boolean.toString(value));
    }

    public void add(String key, double value) {
        addParam(key, Double.toString(value));
    }

    public void add(String key, Binary binary) {
        addParam(key, binary);
    }

    public void add(String key, List<Binary> binaries) {
        if (binaries == null) return;
        for (Binary binary : binaries) {
            addParam(key, binary);
        }
    }

    private void addParam(String key, Object value) {
        if (key == null || value == null) return;
        List<Object> values = mParams.get(key);
        if (values == null) {
            values = new ArrayList<>();
            mParams.put(key, values);
        }
        values.add(value);
    }

    /**
     * The request body becomes this JSON text, sent as application/json.
     */
    public void setDefineRequestBodyForJson(String jsonBody) {
        this.mDefineBody = jsonBody;
        this.mDefineBodyContentType = "application/json; charset=" + mParamsEncoding;
    }

    public void setMultipartFormEnable(boolean enable) {
        this.mMultipartFormEnable = enable;
    }

    public void setCancelSign(Object sign) {
        this.mCancelSign = sign;
    }

    public void cancelBySign(Object sign) {
        if (mCancelSign == sign) {
            cancel();
        }
    }

    /**
     * Marks the request cancelled and drops its connection if one is open: no result of it is
     * delivered afterwards.
     */
    public void cancel() {
        mCanceled = true;
        HttpURLConnection connection = mConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void markStarted() {
        mStarted = true;
    }

    public void markFinished() {
        mFinished = true;
        mConnection = null;
    }

    /**
     * Called on the queue's thread just before the request is sent.
     */
    public void onPreExecute() {
    }

    /**
     * Sends the request and waits for the response status; the caller reads the body.
     */
    public HttpURLConnection connect() throws Exception {
        boolean hasBody = mRequestMethod.allowRequestBody();
        boolean paramsInBody = hasBody && mDefineBody == null;
        String urlString = mUrl;
        if (!paramsInBody) {
            String query = buildQuery();
            if (query.length() > 0) {
                urlString += (urlString.contains("?") ? "&" : "?") + query;
            }
        }
        InitializationConfig config = NoHttp.getInitializeConfig();
        HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
        mConnection = connection;
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(config.getReadTimeout());
        connection.setInstanceFollowRedirects(true);
        connection.setUseCaches(false);
        connection.setRequestMethod(mRequestMethod.name());

        Headers headers = new Headers();
        // Global headers from the NoHttp config are skipped for any key the request sets itself,
        // so a request's Accept replaces the configured one rather than joining it. The request's
        // own headers are added after the global ones.
        for (Map.Entry<String, List<String>> entry : config.getHeaders().entries()) {
            if (!mHeaders.containsKey(entry.getKey())) {
                for (String value : entry.getValue()) {
                    headers.add(entry.getKey(), value);
                }
            }
        }
        headers.addAll(mHeaders);
        if (!headers.containsKey("User-Agent")) {
            headers.set("User-Agent", UserAgent.instance());
        }

        byte[] body = null;
        if (hasBody) {
            String contentType;
            if (mDefineBody != null) {
                body = mDefineBody.getBytes(mParamsEncoding);
                contentType = mDefineBodyContentType;
            } else if (mMultipartFormEnable || hasBinary()) {
                String boundary = "--NoHttpBoundary" + System.currentTimeMillis();
                body = buildMultipart(boundary);
                contentType = "multipart/form-data; boundary=" + boundary;
            } else {
                body = buildQuery().getBytes(mParamsEncoding);
                contentType = "application/x-www-form-urlencoded; charset=" + mParamsEncoding;
            }
            if (!headers.containsKey("Content-Type")) {
                headers.set("Content-Type", contentType);
            }
        }
        for (Map.Entry<String, List<String>> entry : headers.entries()) {
            for (String value : entry.getValue()) {
                connection.addRequestProperty(entry.getKey(), value);
            }
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(body);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        }
        connection.getResponseCode();
        return connection;
    }

    private boolean hasBinary() {
        for (List<Object> values : mParams.values()) {
            for (Object value : values) {
                if (value instanceof Binary) return true;
            }
        }
        return false;
    }

    private String buildQuery() throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, List<Object>> entry : mParams.entrySet()) {
            for (Object value : entry.getValue()) {
                if (value instanceof Binary) continue;
                if (builder.length() > 0) builder.append('&');
                builder.append(URLEncoder.encode(entry.getKey(), mParamsEncoding));
                builder.append('=');
                builder.append(URLEncoder.encode(String.valueOf(value), mParamsEncoding));
            }
        }
        return builder.toString();
    }

    private byte[] buildMultipart(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, List<Object>> entry : mParams.entrySet()) {
            for (Object value : entry.getValue()) {
                StringBuilder head = new StringBuilder();
                head.append("--").append(boundary).append("\r\n");
                head.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
                if (value instanceof Binary) {
                    Binary binary = (Binary) value;
                    head.append("; filename=\"").append(binary.getFileName()).append("\"\r\n");
                    head.append("Content-Type: ").append(binary.getMimeType()).append("\r\n\r\n");
                    out.write(head.toString().getBytes(mParamsEncoding));
                    binary.writeTo(out);
                } else {
                    head.append("\r\n");
                    head.append("Content-Type: text/plain; charset=").append(mParamsEncoding).append("\r\n\r\n");
                    head.append(value);
                    out.write(head.toString().getBytes(mParamsEncoding));
                }
                out.write("\r\n".getBytes(mParamsEncoding));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes(mParamsEncoding));
        return out.toByteArray();
    }

    /**
     * The whole response body; for an error status the error body, empty when there is none.
     */
    public static byte[] readBody(HttpURLConnection connection) throws IOException {
        InputStream inputStream = connection.getResponseCode() >= 400
                ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (inputStream == null) return out.toByteArray();
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            inputStream.close();
        }
        return out.toByteArray();
    }

    /**
     * The exception a listener gets for a failure to talk to the server: timeouts, unknown hosts
     * and failures while the device has no network (known once NoHttp is initialized) get NoHttp's
     * own error types; any other exception is passed on as it is.
     */
    public static Exception toError(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e.getMessage());
        }
        if (e instanceof UnknownHostException) {
            return new UnKnownHostError(e.getMessage());
        }
        // Before NoHttp has a context, isNetworkAvailable assumes a network, so a plain
        // IOException is passed on unchanged.
        if (e instanceof IOException && !isNetworkAvailable()) {
            return new NetworkError(e.getMessage());
        }
        return e;
    }

    private static boolean isNetworkAvailable() {
        Context context = NoHttp.getContext();
        if (context == null) return true;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

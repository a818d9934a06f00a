// Stand-in for NoHttp (com.yanzhenjie.nohttp.download, not served): runs downloads on a pool of
// background threads, writes each to "<name>.nohttp" beside its target and renames it when
// complete, and reports to the listener on the main thread.
package com.yanzhenjie.nohttp.download;

import android.text.TextUtils;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.MainThread;
import com.yanzhenjie.nohttp.Workers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class DownloadQueue {

    private static final long PROGRESS_INTERVAL_MILLIS = 300;

    private final int mThreadPoolSize;
    private final Set<DownloadRequest> mRequests = new LinkedHashSet<>();
    private ExecutorService mExecutor;

    public DownloadQueue(int threadPoolSize) {
        this.mThreadPoolSize = threadPoolSize;
    }

    public synchronized void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        if (mExecutor == null) {
            mExecutor = Workers.newPool(mThreadPoolSize, "NoHttp-Download-");
        }
        mRequests.add(request);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(what, request, listener);
                } finally {
                    request.markFinished();
                    remove(request);
                }
            }
        });
    }

    private void download(final int what, DownloadRequest request, final DownloadListener listener) {
        if (request.isCanceled()) {
            postCancel(what, listener);
            return;
        }
        request.markStarted();
        File folder = new File(request.getFileDir());
        String fileName = request.getFileName();
        File target = null;
        File temp = null;
        HttpURLConnection connection = null;
        try {
            if (!TextUtils.isEmpty(fileName)) {
                target = new File(folder, fileName);
                temp = new File(folder, fileName + ".nohttp");
                if (target.exists()) {
                    if (!request.isDeleteOld()) {
                        postFinish(what, listener, target.getAbsolutePath());
                        return;
                    }
                    target.delete();
                }
                if (!request.isRange() && temp.exists()) {
                    temp.delete();
                }
                if (request.isRange() && temp.exists() && temp.length() > 0) {
                    request.setHeader("Range", "bytes=" + temp.length() + "-");
                }
            }
            request.onPreExecute();
            connection = request.connect();
            int code = connection.getResponseCode();
            final Headers headers = new Headers(code, connection.getHeaderFields());
            if (code >= 400) {
                throw new IOException("Download failed, the server answered " + code + ": " + request.url());
            }
            if (target == null) {
                fileName = fileNameOf(headers, connection.getURL());
                target = new File(folder, fileName);
                temp = new File(folder, fileName + ".nohttp");
                if (target.exists()) {
                    if (!request.isDeleteOld()) {
                        connection.disconnect();
                        postFinish(what, listener, target.getAbsolutePath());
                        return;
                    }
                    target.delete();
                }
            }
            if (!folder.exists() && !folder.mkdirs() && !folder.exists()) {
                throw new IOException("Can not create the folder " + folder.getAbsolutePath());
            }
            final boolean resume = code == HttpURLConnection.HTTP_PARTIAL && temp.exists();
            final long rangeSize = resume ? temp.length() : 0;
            long contentLength = headers.getContentLength();
            final long allCount = contentLength < 0 ? 0 : rangeSize + contentLength;
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(what, resume, rangeSize, headers, allCount);
                }
            });

            long startTime = System.currentTimeMillis();
            long lastReport = 0;
            int lastProgress = -1;
            long written = 0;
            InputStream inputStream = connection.getInputStream();
            OutputStream outputStream = new FileOutputStream(temp, resume);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while (!request.isCanceled() && (len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                    written += len;
                    long fileCount = rangeSize + written;
                    int progress = allCount > 0 ? (int) (fileCount * 100 / allCount) : 0;
                    long now = System.currentTimeMillis();
                    if (progress != lastProgress || now - lastReport >= PROGRESS_INTERVAL_MILLIS) {
                        lastProgress = progress;
                        lastReport = now;
                        long elapsed = Math.max(1, now - startTime);
                        postProgress(what, listener, progress, fileCount, written * 1000 / elapsed);
                    }
                }
            } finally {
                outputStream.close();
                inputStream.close();
            }
            if (request.isCanceled()) {
                if (!request.isRange()) temp.delete();
                postCancel(what, listener);
                return;
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Can not move the download to " + target.getAbsolutePath());
            }
            postFinish(what, listener, target.getAbsolutePath());
        } catch (Exception e) {
            if (request.isCanceled()) {
                postCancel(what, listener);
                return;
            }
            if (temp != null && !request.isRange()) temp.delete();
            final Exception error = BasicRequest.toError(e);
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadError(what, error);
                }
            });
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * The file name from Content-Disposition's filename, else the last segment of the URL path,
     * else the current time.
     */
    private static String fileNameOf(Headers headers, URL url) throws IOException {
        String disposition = headers.getFirstValue("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                String item = part.trim();
                if (item.toLowerCase().startsWith("filename=")) {
                    String name = item.substring("filename=".length()).replace("\"", "").trim();
                    name = new File(URLDecoder.decode(name, "utf-8")).getName();
                    if (!TextUtils.isEmpty(name)) return name;
                }
            }
        }
        String path = url.getPath();
        if (path != null) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (!TextUtils.isEmpty(name)) return URLDecoder.decode(name, "utf-8");
        }
        return Long.toString(System.currentTimeMillis());
    }

    private static void postProgress(final int what, final DownloadListener listener, final int progress, final long fileCount, final long speed) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(what, progress, fileCount, speed);
            }
        });
    }

    private static void postFinish(final int what, final DownloadListener listener, final String filePath) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(what, filePath);
            }
        });
    }

    private static void postCancel(final int what, final DownloadListener listener) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(what);
            }
        });
    }

    private synchronized void remove(DownloadRequest request) {
        mRequests.remove(request);
    }

    private synchronized ArrayList<DownloadRequest> snapshot() {
        return new ArrayList<>(mRequests);
    }

    public void cancelBySign(Object sign) {
        for (DownloadRequest request : snapshot()) {
            request.cancelBySign(sign);
        }
    }

    /**
     * Cancels every waiting and running download and ends the threads; a later add starts new
     * ones.
     */
    public synchronized void stop() {
        for (DownloadRequest request : snapshot()) {
            request.cancel();
        }
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }
}

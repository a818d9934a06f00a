package com.mimerel.dinggovern.downLoad;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;

/**
 * Process-wide download queue for pictures and attachments, created by NoHttp with a pool of 3
 * threads and kept apart from CallServer's queues.
 */
public class Download {
    private static Download instance;
    private DownloadQueue mDownloadQueue = NoHttp.newDownloadQueue(3);

    private Download() {}

    public static synchronized Download getInstance() {
        if (instance == null) {
            instance = new Download();
        }
        return instance;
    }

    /**
     * The what value is passed back in the listener's callbacks to tell downloads apart.
     */
    public void download(int what, DownloadRequest request, DownloadListener downloadListener) {
        mDownloadQueue.add(what, request, downloadListener);
    }

    /**
     * 取消这个标记的所有下载
     */
    public void cancelBySign(Object sign) {
        mDownloadQueue.cancelBySign(sign);
    }
}

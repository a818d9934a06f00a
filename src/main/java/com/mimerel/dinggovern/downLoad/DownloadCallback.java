package com.mimerel.dinggovern.downLoad;

import android.content.Context;

import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

/**
 * Download listener of the picture-saving screens: a failed download reaches onException as a
 * message that can be shown to the user.
 */
public abstract class DownloadCallback implements DownloadListener {

    /**
     * The screen that started the download.
     */
    protected final Context mContext;

    public DownloadCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public void onDownloadError(int what, Exception exception) {
        String message;
        if (exception instanceof NetworkError) {// 网络不好
            message = "网络不给力，请稍后重试";
        } else if (exception instanceof TimeoutError) {// 请求超时
            message = "请求超时，请稍后重试";
        } else if (exception instanceof UnKnownHostError) {// 找不到主机
            message = "连接失败，请稍后重试";
        } else {
            message = "下载失败，请稍后重试";
        }
        onException(message);
    }

    /**
     * 下载失败
     *
     * @param message 失败的说明
     */
    public abstract void onException(String message);
}
